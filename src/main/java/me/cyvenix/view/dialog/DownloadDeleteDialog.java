package me.cyvenix.view.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.Sora.SLNovel.R;

public class DownloadDeleteDialog extends DialogFragment
{
    public interface ICallback
    {
        public void onConfirm();
    }

    /**
     * Set only by newInstance; the Yes button calls it. A dialog recreated without it closes.
     */
    DownloadDeleteDialog.ICallback callback;

    /**
     * Use this instead of the constructor so the confirmation action is attached.
     */
    public static synchronized DownloadDeleteDialog newInstance(ICallback callback)
    {
        DownloadDeleteDialog instance = new DownloadDeleteDialog();
        instance.callback = callback;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Recreated by the system (rotation, process restart), the dialog has lost its callback:
        // it closes rather than confirm nothing.
        if (callback == null)
        {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return new AlertDialog.Builder(getActivity())
            .setTitle(R.string.common_confirm)
            .setMessage(R.string.dialog_download_delete_confirm)
            .setPositiveButton(
                R.string.common_yes,
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // Runs only for Yes; the dialog closes itself after either button.
                        callback.onConfirm();
                    }
                }
            )
            .setNegativeButton(
                R.string.common_no,
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        // ignore, just dismiss
                    }
                }
            )
            .create();
    }
}
