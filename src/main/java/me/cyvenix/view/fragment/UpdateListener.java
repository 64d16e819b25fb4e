/*
 * Reports the result of the manual update check started from the settings page, choosing its
 * action by the status the update agent returns.
 */
package me.cyvenix.view.fragment;

import android.widget.Toast;

import com.Sora.SLNovel.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 更新事件
 */
final class UpdateListener implements UmengUpdateListener {
    private final SettingsFragment owner;

    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    UpdateListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onUpdateReturned(final int updateStatus, UpdateResponse updateInfo) {
        // Status 0 opens the agent's update dialog with the response. Statuses 1 and 3 show a
        // short toast from the update_no and update_timeout strings. Any other status shows
        // nothing.
        switch (updateStatus) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(owner.getActivity().getApplicationContext(), updateInfo);
                break;
            case 1:
                Toast.makeText(owner.getActivity().getApplicationContext(), owner.getString(R.string.umeng_update_no), Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(owner.getActivity().getApplicationContext(), owner.getString(R.string.umeng_update_timeout), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
