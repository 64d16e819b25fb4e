/*
 * A pop-up reading menu that shows the position within a list of pages and lets the user jump to a
 * page, open an illustration or open settings. create sets up the window, inflates its layout,
 * binds the views into the fields and hooks the seek bar before setting the content. The caller
 * then fills pages and pageIndex. Moving the seek bar only rewrites the progress label, and the
 * chosen index reaches the caller through ICallback.onSeek once dragging stops.
 */
package me.cyvenix.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

import java.util.List;

import me.cyvenix.model.bean.Page;

public class ContentMenuDialog extends PopupWindow {

    @InjectView(R.id.illustration_text)
    public TextView illustrationText;
    @InjectView(R.id.progress_seek_bar)
    public SeekBar progressSeekBar;
    @InjectView(R.id.progress_text)
    public TextView progressText;

    public Context context;
    public ICallback callback;

    public List<Page> pages;
    /**
     * Position within pages of the page on screen; the illustration tap handler reads it to check
     * that page's type.
     */
    public Integer pageIndex;

    @SuppressLint("InflateParams")
    public static synchronized ContentMenuDialog create(Context context, ICallback callback) {
        ContentMenuDialog dialog = new ContentMenuDialog();
        dialog.context = context;
        dialog.callback = callback;
        dialog.setFocusable(true);
        dialog.setOutsideTouchable(true);
        dialog.setBackgroundDrawable(new ColorDrawable());
        dialog.setAnimationStyle(R.style.dialog_style);
        dialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_content_menu, null);
        // Binding has to come before the next line, which reads progressSeekBar; until then that
        // field is null.
        ButterKnife.inject(dialog, view);
        dialog.progressSeekBar.setOnSeekBarChangeListener(new SeekBarOnSeekBarChangeListener(dialog));
        dialog.setContentView(view);
        return dialog;
    }

    public final void updateProgress(int progress) {
        // Shows a one-based position against the page count, so progress 0 with 12 pages reads
        // "1/12". pages must be set first.
        this.progressText.setText((progress + 1) + "/" + this.pages.size());
    }

    public interface ICallback {
        void onSeek(int index);

        void onIllustrationClick();

        void onSettingClick();
    }

    public static class SeekBarOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        final ContentMenuDialog dialog;

        private SeekBarOnSeekBarChangeListener(ContentMenuDialog dialog) {
            this.dialog = dialog;
        }


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs on every change, whether the user made it or not, since fromUser is ignored;
            // the label follows the bar step by step.
            dialog.updateProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The position is reported only when a drag ends, so the caller jumps once per drag
            // rather than at every step.
            dialog.callback.onSeek(seekBar.getProgress());
        }
    }
}
