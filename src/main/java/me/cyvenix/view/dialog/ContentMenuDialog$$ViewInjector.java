package me.cyvenix.view.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.Sora.SLNovel.R;

public class ContentMenuDialog$$ViewInjector {

    /**
     * Binds the views from the inflated layout. findRequiredView throws, quoting the description
     * string, if an id is missing.
     */
    public static void inject(ButterKnife.Finder finder, final ContentMenuDialog target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.illustration_text, "field 'illustrationText' and method 'onIllustrationTextClick'");
        target.illustrationText = (TextView) view;
        // The illustration label is both a stored field and a click target.
        view.setOnClickListener(new ContentMenuDialog$$ViewInjector$1(target));
        target.progressSeekBar = (SeekBar) finder.findRequiredView(source, R.id.progress_seek_bar, "field 'progressSeekBar'");
        target.progressText = (TextView) finder.findRequiredView(source, R.id.progress_text, "field 'progressText'");
        // The settings label gets only a click listener. No field keeps a reference to it.
        view = finder.findRequiredView(source, R.id.setting_text, "method 'onSettingTextClick'");
        view.setOnClickListener(new ContentMenuDialog$$ViewInjector$2(target));
    }

    /**
     * Clears only the view fields. Listeners stay attached to the views.
     */
    public static void reset(ContentMenuDialog target) {
        target.illustrationText = null;
        target.progressSeekBar = null;
        target.progressText = null;
    }
}
