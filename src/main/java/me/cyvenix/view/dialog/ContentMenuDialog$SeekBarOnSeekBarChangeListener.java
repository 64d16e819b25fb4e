package me.cyvenix.view.dialog;

import android.widget.SeekBar;

public class ContentMenuDialog$SeekBarOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        final ContentMenuDialog dialog;

        private ContentMenuDialog$SeekBarOnSeekBarChangeListener(ContentMenuDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Only delegates; the byte argument is unused.
         */
        public ContentMenuDialog$SeekBarOnSeekBarChangeListener(ContentMenuDialog dialog, byte ignored) {
            this(dialog);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Updates the label on every step while dragging, so the user sees the target page
            // live.
            dialog.updateProgress(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only on release, so the callback gets one final position instead of one call
            // per step.
            dialog.callback.onSeek(seekBar.getProgress());
        }
    }
