package me.cyvenix.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.List;

import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.bean.Chapter;

/**
 * Chapter dialog click listener.
 * <p/>
 * The positive button opens the chapter at the auto-marked paragraph; any other button opens it with the extras as they are.
 */
final class ChapterDialogListener implements DialogInterface.OnClickListener {

    final ChapterActivity activity;
    final List marks;
    final Chapter chapter;

    ChapterDialogListener(ChapterActivity activity, final List marks, final Chapter chapter) {
        this.activity = activity;
        this.marks = marks;
        this.chapter = chapter;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The activity's own intent extras, so values put here persist for later clicks.
        Bundle bundle = activity.getIntent().getExtras();

        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // 用户点击确定按钮则从自动书签记录的段落继续阅读
                // When user click the positive button, reading continues from the auto-marked paragraph.
                AutoMark autoMark = (AutoMark) marks.get(0);
                bundle.putInt("paragraphid", autoMark.getParagraphID());
                break;
            // Other buttons leave any "paragraphid" already in the extras as it is.
            case DialogInterface.BUTTON_NEGATIVE:
            default:
                break;
        }

        // 携带章节信息并打开相应 内容 页面
        // Bring chapter information and open corresponding content activity.
        bundle.putSerializable("chapter", chapter);
        Navigator.openPageWithExtras(ChapterActivity.getContext(activity), ContentActivity.class, bundle);
    }
}
