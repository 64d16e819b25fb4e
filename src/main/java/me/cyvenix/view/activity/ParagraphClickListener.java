package me.cyvenix.view.activity;

import android.os.Bundle;
import android.view.View;

import me.cyvenix.control.adapter.ParagraphAdapter;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.Paragraph;

/**
 * Paragraph click listener.
 * <p/>
 * If click text, it will take no effect, but if click image, it will display image.
 */
final class ParagraphClickListener implements View.OnClickListener {

    final ContentActivity activity;

    ParagraphClickListener(ContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Adapter position of the tapped row, used to look up its paragraph.
        int position = activity.paragraphRecycler.getChildPosition(v);
        ParagraphAdapter adapter = (ParagraphAdapter) activity.paragraphRecycler.getAdapter();
        Paragraph paragraph = adapter.getParagraph(position);

        // It's a image paragraph.
        if (paragraph.getType() == 1) {
            // 将段落对象加入Bundle对象并通过Intent打开图片页面
            // Add paragraph object into Bundle , and through Intent open image page
            Bundle bundle = activity.getIntent().getExtras();
            // Goes into this activity's extras, so the book, volume and chapter keys travel with
            // it.
            bundle.putSerializable("paragraph", paragraph);

            // Paragraphs of any other type ignore the tap.
            Navigator.openPageWithExtras(ContentActivity.getContext(activity), ImageActivity.class, bundle);
        }
    }
}
