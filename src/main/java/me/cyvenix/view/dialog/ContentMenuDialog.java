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

/**
 * Popup menu for the reader page. The caller must set pages and pageIndex before any click, seek
 * or updateProgress call, because the handlers index into them without null checks.
 */
public class ContentMenuDialog extends PopupWindow {

    @InjectView(R.id.illustration_text)
    public TextView illustrationText;
    @InjectView(R.id.progress_seek_bar)
    public SeekBar progressSeekBar;
    @InjectView(R.id.progress_text)
    public TextView progressText;

    public Context context;
    public ContentMenuDialog$ICallback callback;

    public List<Page> pages;
    public Integer pageIndex;

    @SuppressLint("InflateParams")
    public static synchronized ContentMenuDialog create(Context context, ContentMenuDialog$ICallback callback) {
        ContentMenuDialog dialog = new ContentMenuDialog();
        dialog.context = context;
        dialog.callback = callback;
        dialog.setFocusable(true);
        dialog.setOutsideTouchable(true);
        // A PopupWindow needs a background drawable to handle outside touches and the back key.
        // Without one, setOutsideTouchable has no effect.
        dialog.setBackgroundDrawable(new ColorDrawable());
        dialog.setAnimationStyle(R.style.dialog_style);
        dialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The view is inflated with no parent because a PopupWindow has no container view yet.
        // This is why InflateParams is suppressed.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_content_menu, null);
        ButterKnife.inject(dialog, view);
        dialog.progressSeekBar.setOnSeekBarChangeListener(new ContentMenuDialog$SeekBarOnSeekBarChangeListener(dialog, (byte) 0));
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Shows a 1-based position from a 0-based progress value. For example, progress 0 with 12
     * pages shows "1/12", and progress 11 shows "12/12".
     */
    public final void updateProgress(int progress) {
        this.progressText.setText((progress + 1) + "/" + this.pages.size());
    }
}
