/*
 * Last step of the favourites download. It turns the fetched books into favourite rows stamped
 * with the current time and replaces the whole favourite table with them. It also saves the books,
 * then closes the shared loading dialog and reports success.
 */
package me.cyvenix.view.fragment;

import android.widget.Toast;

import com.Sora.SLNovel.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.cyvenix.control.cache.BookCallBack;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.db.DbManager;

/**
 * 收藏保存回调
 */
final class FavouriteSaveCallback extends BookCallBack {
    /**
     * 构造函数
     *
     * @param owner 所示者
     */
    FavouriteSaveCallback(AccountPreferenceFragment owner) {
        this.owner = owner;
    }

    private final AccountPreferenceFragment owner;

    @Override
    public void onComplete() {
        super.onComplete();

        owner.progressDialog.dismiss();
    }

    @Override
    public void onError(String message) {
        super.onError(message);

        ToastUtil.showToastText(owner.getActivity().getApplicationContext(), message);
    }

    @Override
    public void onBooks(List books) {
        super.onBooks(books);

        // 输入收藏
        List<Favourite> favourites = new ArrayList<Favourite>();

        for (Book book : (List<Book>) books) {
            Favourite favourite = new Favourite();
            favourite.setLastTime(new Date());
            favourite.setBookID(book.getBookID());

            favourites.add(favourite);
        }

        // 清空收藏表
        DbManager dbManager = DbManager.getInstance();
        try {
            dbManager.dbUtils.dropTable(Favourite.class);
            dbManager.dbUtils.createTableIfNotExist(Favourite.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 写入数据
        DbManager.getInstance().saveOrUpdateAll(books);
        DbManager.getInstance().saveOrUpdateAll(favourites);

        // 显示消息框
        owner.progressDialog.dismiss();
        Toast.makeText(owner.getActivity().getApplicationContext(), owner.getString(R.string.activity_account_download_success), Toast.LENGTH_SHORT).show();
    }
}
