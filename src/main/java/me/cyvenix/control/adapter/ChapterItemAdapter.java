/*
 * Shows one volume's chapters in a RecyclerView, with each title in simplified or traditional
 * script and the last-read chapter highlighted. reload must run after chapters is set. It looks up
 * the newest AutoMark for the first chapter's volume, caches that chapter id, reads the night mode
 * and script settings, and redraws every row. onBindViewHolder uses only these cached values, so
 * setting changes appear only after another reload. Row taps reach callback through the view
 * injector.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.List;

import me.cyvenix.control.util.I18NUtil;
import me.cyvenix.model.bean.Chapter;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.dao.DBHelper;
import me.cyvenix.model.sp.SettingSP;

public class ChapterItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private boolean nightMode;
    private boolean traditional;
    /**
     * Starts at 0 until reload runs, and reload sets it to -1 when the volume has no AutoMark.
     */
    private int lastReadChapterId;
    public List chapters;
    public ICallback callback;

    public ChapterItemAdapter(Context context) {
        this.context = context;
    }

    @Override public int getItemCount() {
        return chapters != null ? chapters.size() : 0;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false));
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        // getItemCount is 0 while chapters is null, so binding only happens with a list present
        // and getChapter returns a real element.
        Chapter chapter = getChapter(position);

        // 设置章节标题样式
        if(chapter.getChapterID() != lastReadChapterId) {
            // Both branches put the same full-width space in front of the title, and the span
            // offsets on the last-read row count that space as index 0.
            viewHolder.titleText.setText(!traditional
                    ? I18NUtil.toSimplified("　" + chapter.getTitle())
                    : I18NUtil.toTraditional("　" + chapter.getTitle()));
        } else {
            SpannableString string;
            if(!traditional) {
                string = new SpannableString(I18NUtil.toSimplified("　" + context.getString(R.string.item_chapter_last, chapter.getTitle())));
            } else {
                string = new SpannableString(I18NUtil.toTraditional("　" + context.getString(R.string.item_chapter_last, chapter.getTitle())));
            }
            // Colours characters 1 to 6, the six characters just after the leading space. The
            // converted string must be at least 7 characters long or setSpan throws
            // IndexOutOfBoundsException.
            string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.content_active)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.titleText.setText(string);
        }
        // Sets the base colour for both branches; the ForegroundColorSpan above still wins inside
        // its range.
        viewHolder.titleText.setTextColor(context.getResources().getColor(nightMode ? R.color.content_night : R.color.content_day));
    }

    public Chapter getChapter(int position) {
        return chapters != null ? (Chapter)chapters.get(position) : null;
    }

    public void reload() {
        // Skipped for a null or empty list, which leaves lastReadChapterId at its previous value.
        if(chapters != null && chapters.size() > 0) {
            // Sorting by updatetime descending with limit 1 returns only the most recently updated
            // mark. The volume id comes from the first chapter, on the premise that the list holds
            // a single volume.
            List list = DBHelper.getInstance().queryAll(Selector.from(AutoMark.class)
                    .where("volumeid", "=", ((Chapter)chapters.get(0)).getVolumeID())
                    .orderBy("updatetime", true)
                    .limit(1));
            lastReadChapterId = list.size() > 0 ? ((AutoMark)list.get(0)).getChapterID() : -1;
        }
        nightMode = SettingSP.getInstance(context).isNightMode();
        traditional = SettingSP.getInstance(context).isTraditional();
        // Every row may change, because the mark and both settings affect each title's text and
        // colour.
        notifyDataSetChanged();
    }

    public interface ICallback {
        public abstract void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(ChapterItemAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ButterKnife.inject(this, view);
        }
        final ChapterItemAdapter adapter;
        @InjectView(R.id.title_text) public TextView titleText;
    }
}
