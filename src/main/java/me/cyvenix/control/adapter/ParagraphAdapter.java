/*
 * Shows a volume's paragraphs in a RecyclerView, each as either indented text or an illustration.
 * Reading settings (text size, line spacing, script and day or night color) are read once in the
 * constructor and applied at every bind, so a changed setting only shows in a new adapter.
 * onCreateViewHolder sets the row margins and the shared click listener, and onBindViewHolder
 * switches each recycled row between text and image.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Sora.SLNovel.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.chinese.ChineseUtil;
import me.cyvenix.control.util.UnitUtil;
import me.cyvenix.model.bean.Paragraph;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.prefs.SettingsPrefs;

/**
 * 正文段落Adapter
 */
public final class ParagraphAdapter extends RecyclerView.Adapter {

    private Context context = null;
    private View.OnClickListener clickListener = null;
    private Volume volume = null;
    private List paragraphs = null;

    // prefs
    private int textSize = 1;
    /**
     * Pixels, converted from the dp setting. It is used both as extra space between lines and as
     * the top and bottom margin of every row.
     */
    private int lineSpacing = 1;
    private boolean traditional = false;
    /**
     * A color resource ID, not a color value. It is resolved at each bind.
     */
    private int textColorRes = 1;

    public ParagraphAdapter(Context context, Volume volume, List paragraphs, View.OnClickListener clickListener) {
        this.context = context;
        this.volume = volume;
        this.clickListener = clickListener;
        this.paragraphs = paragraphs;

        // prefs
        textSize = SettingsPrefs.getInstance(context).getTextSize();
        lineSpacing = UnitUtil.dpToPx(context, SettingsPrefs.getInstance(context).getLineSpace());
        traditional = SettingsPrefs.getInstance(context).isTraditional();
        textColorRes = SettingsPrefs.getInstance(context).isNightMode() ? R.color.content_night : R.color.content_day;
    }

    public Paragraph getParagraph(int position) {
        return (Paragraph) paragraphs.get(position);
    }

    @Override public int getItemCount() {
        return paragraphs.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ParagraphViewHolder paragraphHolder = ((ParagraphViewHolder) holder);
        Paragraph paragraph = getParagraph(position);

        // 类型为1则是插图
        if (paragraph.getType() == 1) {
            TextView contentText = paragraphHolder.contentText;
            CardView imageCard = paragraphHolder.imageCard;

            // Rows are recycled, so both views get their visibility set on every bind. A row that
            // last showed text must hide it here.
            contentText.setVisibility(View.GONE);
            imageCard.setVisibility(View.VISIBLE);

            // The URL comes from CacheController for this volume and paragraph. The image goes
            // into the card's first child, which must be an ImageView.
            String imageUrl = CacheController.getInstance(context).getParagraphUrl(volume, paragraph);
            ImageLoader.getInstance().displayImage(imageUrl, (ImageView) imageCard.getChildAt(0));
        } else {
            TextView contentText = paragraphHolder.contentText;
            CardView imageCard = paragraphHolder.imageCard;

            imageCard.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);

            // 选择是否显示繁体
            if (!traditional) {
                // Two full-width spaces give the first-line indent before the script conversion.
                String indentedText = "　　" + paragraph.getContent();
                contentText.setText(ChineseUtil.toSimplified(indentedText));
            } else {
                String indentedText = "　　" + paragraph.getContent();
                contentText.setText(ChineseUtil.toTraditional(indentedText));
            }
        }

        // 设置文字字号、行距
        paragraphHolder.contentText.setLineSpacing(lineSpacing, 1.0f);
        // These also apply to the text view on image rows, where it is hidden. The size is treated
        // as dp, so a setting of 18 draws 18dp text.
        paragraphHolder.contentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        paragraphHolder.contentText.setTextColor(context.getResources().getColor(textColorRes));
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_paragraph, parent, false);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // With a lineSpacing of 8px, each row gets 8px above and below it, so two neighbouring
        // paragraphs sit 16px apart.
        params.setMargins(0, lineSpacing, 0, lineSpacing);
        view.setLayoutParams(params);

        // The listener is set once per created holder, not per bind, and all rows share it.
        view.setOnClickListener(clickListener);

        return new ParagraphViewHolder(view);
    }
}
