/*
 * Binds the content menu's views into a ContentMenuDialog's public fields and wires its two tap
 * handlers. inject looks up each view by id in the source through the finder, casts it into the
 * matching field and attaches debounced click listeners that hold the dialog. reset clears the
 * three view fields again. The illustration handler reads the dialog's pages and pageIndex, so
 * both must be filled before a tap. The setting handler only forwards to the callback.
 */
package me.cyvenix.view.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

public class ContentMenuDialog$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ContentMenuDialog target, Object source) {
        View view;
        // One lookup serves two uses: the view is kept as illustrationText and also becomes the
        // click target.
        view = finder.findRequiredView(source, R.id.illustration_text, "field 'illustrationText' and method 'onIllustrationTextClick'");
        target.illustrationText = (TextView) view;
        view.setOnClickListener(new IllustrationClickListener(target));
        target.progressSeekBar = (SeekBar) finder.findRequiredView(source, R.id.progress_seek_bar, "field 'progressSeekBar'");
        target.progressText = (TextView) finder.findRequiredView(source, R.id.progress_text, "field 'progressText'");
        // setting_text only gets a click handler and no field keeps it, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.setting_text, "method 'onSettingTextClick'");
        view.setOnClickListener(new SettingClickListener(target));
    }

    /**
     * Drops only the view references; callback, pages and pageIndex on the target stay as they
     * are.
     */
    public static void reset(ContentMenuDialog target) {
        target.illustrationText = null;
        target.progressSeekBar = null;
        target.progressText = null;
    }

    static final class IllustrationClickListener extends DebouncingOnClickListener {

        final ContentMenuDialog dialog;

        IllustrationClickListener(ContentMenuDialog dialog) {
                super();
                this.dialog = dialog;
            }

        /**
         * pageIndex is unboxed and used directly as a list index, so it must be set and lie within
         * pages when this runs.
         */
        @Override
        public final void doClick(View v) {
                // Only pages of type 1 carry an illustration
                if (dialog.pages.get(dialog.pageIndex.intValue()).getType() == 1) {
                    dialog.callback.onIllustrationClick();
                }
            }
    }

    static final class SettingClickListener extends DebouncingOnClickListener {

        final ContentMenuDialog dialog;

        SettingClickListener(ContentMenuDialog dialog) {
                super();
                this.dialog = dialog;
            }

        @Override
        public final void doClick(View v) {
                // No page check here; the tap always reaches the callback.
                dialog.callback.onSettingClick();
            }
    }
}
