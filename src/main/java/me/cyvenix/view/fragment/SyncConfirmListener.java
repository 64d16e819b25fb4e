/*
 * OK handler of the upload confirm dialog. It reads every local Favourite, joins their book ids
 * with commas, and sends them with the owner's id and token to the backend sync endpoint. The
 * response goes to UploadCallback. With no favourites, it only shows a toast and sends nothing.
 */
package me.cyvenix.view.fragment;

import android.content.DialogInterface;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;

import java.util.Iterator;
import java.util.List;

import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.db.DbManager;
import me.cyvenix.model.prefs.OwnerPrefs;

/**
 * 上传收藏确定监听
 */
final class SyncConfirmListener implements DialogInterface.OnClickListener {
    private final AccountPreferenceFragment fragment;

    SyncConfirmListener(final AccountPreferenceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final List favourites = DbManager.getInstance().findAll(Selector.from(Favourite.class));
        if (favourites.size() == 0) {
            ToastUtil.showToast(fragment.getActivity().getApplicationContext(), R.string.activity_account_nolocal);
        } else {
            final Iterator iterator = favourites.iterator();
            // Each id is prefixed with a comma, so ids 3, 8 and 15 give ",3,8,15". substring(1)
            // below drops the first comma to give "3,8,15". The empty case is handled above, so
            // bids always starts with a comma here.
            String bids = "";
            while (iterator.hasNext()) {
                bids += "," + ((Favourite) iterator.next()).getBookID();
            }
            // The owner id and token are read from OwnerPrefs at click time, so they reflect
            // whoever is signed in when OK is pressed.
            CacheController.getInstance(fragment.getActivity().getApplicationContext()).sendGet("http://novel-api.example/haru/SyncCol2/" + OwnerPrefs.getInstance(fragment.getActivity().getApplicationContext()).getOwnerId() + "/" + OwnerPrefs.getInstance(fragment.getActivity().getApplicationContext()).getOwnerToken() + "/" + bids.substring(1), new UploadCallback(fragment));
        }
    }

}
