/*
 * Featured-topics tab. It builds a fixed list of five Special items, each with an id and a banner
 * image from the app's assets, and binds them to the list view. Nothing is fetched, so the topics
 * change only when this list is edited. Tapping a row passes that Special to BookActivity as the
 * "special" extra.
 */
package me.cyvenix.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import me.cyvenix.base.BaseFragment;
import me.cyvenix.control.adapter.SpecialAdapter;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.Special;
import me.cyvenix.view.activity.BookActivity;

/**
 * 专题Fragment
 */
public class SpecialFragment extends BaseFragment {
    @ViewInject(R.id.special_list)
    ListView specialListView;

    public static SpecialFragment newInstance() {
        return new SpecialFragment();
    }

    @Override
    protected final void setupStateViews(final Bundle savedInstanceState) {
        super.setupStateViews(savedInstanceState);

        // 初始化专题对象列表
        final List specials = new ArrayList();
        Special special = new Special();
        special.setSpecialId(1);
        special.setUrl("assets://spec_01.jpg");
        specials.add(special);
        special = new Special();
        special.setSpecialId(2);
        special.setUrl("assets://spec_02.jpg");
        specials.add(special);
        special = new Special();
        special.setSpecialId(3);
        special.setUrl("assets://spec_03.jpg");
        specials.add(special);
        special = new Special();
        // Ids do not follow image order: spec_04 carries id 5 and spec_05 carries id 4, so the
        // fourth row opens special 5 and the fifth opens special 4.
        special.setSpecialId(5);
        special.setUrl("assets://spec_04.jpg");
        specials.add(special);
        special = new Special();
        special.setSpecialId(4);
        special.setUrl("assets://spec_05.jpg");
        specials.add(special);
        specialListView.setAdapter(new SpecialAdapter(getActivity().getApplicationContext(), specials));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special, container, false);
    }

    @OnItemClick(R.id.special_list)
    public void onSpecialListItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // The adapter is read from the list view, and getSpecial maps the tapped position to its
        // item.
        final SpecialAdapter adapter = (SpecialAdapter) specialListView.getAdapter();
        final Special special = adapter.getSpecial(position);
        final Bundle extras = new Bundle();
        extras.putSerializable("special", special);
        Navigator.openPageWithExtras(getActivity(), BookActivity.class, extras);
    }

}
