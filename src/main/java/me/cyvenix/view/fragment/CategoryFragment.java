/*
 * Category tab: a grid of category names and a search box, both leading to BookActivity. Tapping a
 * name builds a Category whose id is derived from that name and passes it as the "category" extra.
 * Searching builds a Keyword from the trimmed text and passes it as the "keyword" extra. Empty
 * search text only shows a toast.
 */
package me.cyvenix.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;

import me.cyvenix.base.BaseFragment;
import me.cyvenix.control.adapter.CategoryAdapter;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.Category;
import me.cyvenix.model.bean.Keyword;
import me.cyvenix.view.activity.BookActivity;

/**
 * 分类Fragment
 */
public class CategoryFragment extends BaseFragment {
    @ViewInject(R.id.category_grid)
    GridView categoryGird;
    @ViewInject(R.id.search_edit)
    EditText searchEdit;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    protected final void setupStateViews(final Bundle savedInstanceState) {
        super.setupStateViews(savedInstanceState);

        categoryGird.setAdapter(new CategoryAdapter(getActivity().getApplicationContext()));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @OnItemClick(R.id.category_grid)
    public void onCategoryGirdItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // The name is read straight from the adapter's categories array at the tapped position.
        final String categoryName = ((CategoryAdapter) parent.getAdapter()).categories[position];
        final Category category = new Category();
        // The class [^(A-z)] matches anything other than '(' and ')' and the ASCII range A to z, a
        // range that also includes [ \ ] ^ _ and the backtick. Each run of matching characters
        // becomes "-1". For example, "Sci Fi" gives "Sci-1Fi", and a name with no Latin letters at
        // all gives "-1".
        category.setCategoryId(categoryName.replaceAll("[^(A-z)]+", "-1"));
        final Bundle extras = new Bundle();
        // BookActivity looks for the "category" or "keyword" key to decide which list to load.
        extras.putSerializable("category", category);
        Navigator.openPageWithExtras(getActivity(), BookActivity.class, extras);
    }

    @OnClick(R.id.search_image)
    public void onSearchImageClick(final View view) {
        // Trimmed first, so input made only of spaces counts as empty.
        final String keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(getActivity().getApplicationContext(), getString(R.string.activity_main_category_searcherror), Toast.LENGTH_SHORT).show();
        } else {
            final Keyword keywordObject = new Keyword();
            keywordObject.setKeyword(keyword);
            final Bundle extras = new Bundle();
            extras.putSerializable("keyword", keywordObject);
            Navigator.openPageWithExtras(getActivity(), BookActivity.class, extras);
        }
    }

}
