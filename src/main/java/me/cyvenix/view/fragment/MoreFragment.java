/*
 * "More" tab: a menu list plus sign-in and sign-out cards whose visibility follows the login state
 * kept in OwnerPrefs. refreshLoginState runs on every resume and after sign-out, so returning from
 * the login screen updates the cards and the avatar. The first menu row goes to login or to the
 * account screen depending on that state. The other rows open the cache, settings and about
 * screens.
 */
package me.cyvenix.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import me.cyvenix.base.BaseFragment;
import me.cyvenix.control.adapter.MoreAdapter;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.prefs.OwnerPrefs;
import me.cyvenix.view.activity.AboutActivity;
import me.cyvenix.view.activity.AccountActivity;
import me.cyvenix.view.activity.CacheBookActivity;
import me.cyvenix.view.activity.QQAuthActivity;
import me.cyvenix.view.activity.SettingActivity;

/**
 *我的Fragment
 */
public class MoreFragment extends BaseFragment {
    @ViewInject(R.id.more_list)
    ListView mMoreList;
    @ViewInject(R.id.signin_card)
    CardView signinCard;
    @ViewInject(R.id.signout_card)
    CardView signoutCard;
    @ViewInject(R.id.avater_image)
    ImageView avaterImage;

    public static MoreFragment newInstance() {
        return new MoreFragment();
    }

    /**
     * Decides the login state from the owner id. A negative id shows the sign-in card and the
     * default avatar. Any other id shows the sign-out card and loads the avatar URL saved at login
     * under owneravater.
     */
    private void refreshLoginState() {
        // 判断是否登录
        final OwnerPrefs prefs = OwnerPrefs.getInstance(getActivity().getApplicationContext());
        if (prefs.getOwnerId() < 0) {
            signinCard.setVisibility(View.VISIBLE);
            signoutCard.setVisibility(View.GONE);
            avaterImage.setImageResource(R.drawable.image_default_avater);
        } else {
            signinCard.setVisibility(View.GONE);
            signoutCard.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(prefs.preferences.getString("owneravater", ""), avaterImage);
        }
    }

    @Override
    protected final void setupStateViews(final Bundle savedInstanceState) {
        super.setupStateViews(savedInstanceState);
        mMoreList.setAdapter(new MoreAdapter(getActivity().getApplicationContext()));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @OnClick(R.id.signin_card)
    public void onLoginCardClick(final View view) {
        Navigator.openPage(getActivity(), QQAuthActivity.class);

    }

    @OnItemClick(R.id.more_list)
    public void onMoreLVItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // Positions must match MoreAdapter's row order: 0 is account or login, 1 is cache, 2 is
        // settings, 3 is about. Any other position does nothing.
        switch (position) {
            case 0:
                // Uses the same test as refreshLoginState. For example, an owner id of -1 opens
                // QQAuthActivity to sign in, while 7 opens AccountActivity.
                final Class destination = OwnerPrefs.getInstance(getActivity().getApplicationContext()).getOwnerId() < 0 ? QQAuthActivity.class : AccountActivity.class;
                Navigator.openPage(getActivity(), destination);
                break;
            case 1:
                Navigator.openPage(getActivity(), CacheBookActivity.class);
                break;
            case 2:
                Navigator.openPage(getActivity(), SettingActivity.class);
                break;
            case 3:
                Navigator.openPage(getActivity(), AboutActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so that a login finished in QQAuthActivity is shown as soon as this
        // tab returns.
        refreshLoginState();
    }

    @OnClick(R.id.signout_card)
    public void onSignoutCardClick(final View view) {
        // Clears the stored owner data, then redraws the cards and avatar from the cleared prefs.
        OwnerPrefs.getInstance(getActivity().getApplicationContext()).clear();
        refreshLoginState();
        Toast.makeText(getActivity().getApplicationContext(), getString(R.string.activity_main_more_signout_success), Toast.LENGTH_SHORT).show();
    }

}
