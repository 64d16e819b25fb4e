/*
 * Lists the books saved on the device and lets the user open or delete one. Each time the activity
 * resumes, loadBooks scans one folder per book under Constants.bookDir and parses a book.json from
 * it into the adapter shared with the recycler. It then shows either the empty view or the content
 * view. Tapping a row passes the Book to DownloadVolumeActivity, while the delete icon opens a
 * confirmation dialog whose callback removes the whole book folder and reloads the list. The
 * adapter and its callback are built in setupStateViews, which must have run before the first
 * load.
 */
package me.cyvenix.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.Sora.SLNovel.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.File;
import java.io.IOException;

import me.cyvenix.Constants;
import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.DownloadBookItemAdapter;
import me.cyvenix.control.helper.IntentHelper;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.sp.SettingSP;
import me.cyvenix.view.dialog.ItemDeleteDialog;

import org.apache.commons.io.FileUtils;

/**
 * 描述：下载管理书籍界面
 */

public class DownloadBookActivity extends BaseActivity {

    //--------------------------------------------------------------------------------
    // 属性
    //--------------------------------------------------------------------------------
    @InjectView(R.id.download_recycler)
    public RecyclerView downloadRecycler;

    //--------------------------------------------------------------------------------
    // 成员变量
    //--------------------------------------------------------------------------------
    DownloadBookItemAdapter bookAdapter;

    //--------------------------------------------------------------------------------
    // 生命周期方法
    //--------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 间接调用
        super.onCreate(savedInstanceState);

        // 设置布局
        setContentView(R.layout.activity_download_book);
    }

    /**
     * Loading here rather than in onCreate rebuilds the list every time the screen returns to the
     * front. This covers a return after volumes were deleted in DownloadVolumeActivity or after
     * the traditional-script setting changed.
     */
    @Override
    protected void onResume() {

        // 间接调用
        super.onResume();

        // 开始加载
        loadBooks();
    }

    /**
     * Creates bookAdapter and wires the recycler to it. loadBooks dereferences bookAdapter, so
     * this must have run before the first onResume.
     */
    @Override
    protected final void setupStateViews(Bundle savedInstanceState) {

        // 初始化布局容器
        super.setupStateViews(savedInstanceState);

        // 初始化操作栏
        if (getActionBar() != null) {
            // Shows the up arrow while hiding the app icon in the action bar.
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }

        // 初始化书籍列表适配器
        Context context = getApplicationContext();
        bookAdapter = new DownloadBookItemAdapter(context);
        // The callback keeps a reference to the activity so row clicks can reach bookAdapter and
        // the fragment manager.
        bookAdapter.callback = new DownloadBookItemAdapterCallback(this);

        // 初始化书籍列表
        downloadRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Tells the recycler that adapter changes never alter its own size, so it need not
        // re-measure on each notifyDataSetChanged.
        downloadRecycler.setHasFixedSize(true);
        downloadRecycler.setAdapter(bookAdapter);
    }

    //--------------------------------------------------------------------------------
    // 菜单
    //--------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // 设置菜单

        int order = 1;
        // The variable order is used both as the item id and as its order, so the id is 1.
        // onOptionsItemSelected matches that same id to open the settings screen.
        menu.add(Menu.NONE, order, order, R.string.activity_download_book_setting)
                .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_NEVER);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // 点击设置
            case 1:
                IntentHelper.startActivityByClass(this, SettingActivity.class);

                break;

            default:
                break;
        }

        // Every selection, including id 1, still reaches the base implementation.
        return super.onOptionsItemSelected(item);
    }

    //--------------------------------------------------------------------------------
    // 加载
    //--------------------------------------------------------------------------------
    final void loadBooks() {

        // 显示加载菊花图
        showLoadingView();

        // 加载书籍
        // Cleared before the scan so a reload does not duplicate entries from the previous load.
        bookAdapter.books.clear();
        // listFiles returns null when bookDir is missing or is not a readable directory. In that
        // case the adapter stays empty and the empty view is shown.
        File[] bookFiles = new File(Constants.bookDir).listFiles();
        if (bookFiles != null) {

            // 遍历书籍文件夹
            for (File oneBookFile : bookFiles) {

                // 遍历每一本书籍文件夹
                File[] volumeFiles = oneBookFile.listFiles();
                // Each child of bookDir is treated as one book. Plain files, for which listFiles
                // gives null, and empty folders are skipped.
                if (volumeFiles != null && volumeFiles.length > 0) {

                    // 找出书籍的 json 描述文件
                    File bookJsonFile = new File(volumeFiles[0] + "/info/book.json");
                    // The metadata is read from info/book.json inside whichever entry listFiles
                    // returns first. For a book folder bookDir/123 holding volume folders, the
                    // path tried is bookDir/123/<first entry>/info/book.json. A book without that
                    // file is skipped silently.
                    if (bookJsonFile.exists()) {

                        // 解析书籍的 json 描述文件
                        try {

                            // An unreadable or corrupt file is just left out.
                            Book book = JSON.parseObject(FileUtils.readFileToString(bookJsonFile), Book.class);
                            bookAdapter.books.add(book);
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // 是否繁体列表
        bookAdapter.traditional = SettingSP.getInstance(bookAdapter.context).isTraditional();
        // The traditional flag is read again on every load, so a change made in settings shows up
        // when the screen resumes. A single redraw follows once both the list and the flag are
        // set.
        bookAdapter.notifyDataSetChanged();

        // 显示数据(数据为空或有数据)
        if (bookAdapter.getItemCount() == 0) {

            // This is also reached when bookDir does not exist or every book was skipped.
            showEmptyView();
        } else {

            showContentView();
        }
    }

    //--------------------------------------------------------------------------------
    // 书籍列表点击接口回调
    //--------------------------------------------------------------------------------
    class DownloadBookItemAdapterCallback implements DownloadBookItemAdapter.ICallback {

        /**
         * The activity whose adapter the callbacks read and from which they start screens and
         * dialogs.
         */
        final DownloadBookActivity activity;

        private DownloadBookItemAdapterCallback(DownloadBookActivity activity) {

            this.activity = activity;
        }

        /**
         * getBook maps the adapter position to its Book. The whole Book is sent as a Serializable
         * extra under "book", the key that DownloadVolumeActivity reads back.
         */
        @Override
        public final void onItemClick(int position) {

            // 获取书籍
            Book book = activity.bookAdapter.getBook(position);

            // 跳转界面传递信息
            Bundle data = new Bundle();
            data.putSerializable("book", book);
            IntentHelper.startActivityWithBundle(activity, DownloadVolumeActivity.class, data);
        }

        @Override
        public final void onItemDeleteClick(int position) {

            // 弹出提示框
            Book book = activity.bookAdapter.getBook(position);
            // The Book is captured in the dialog callback when the dialog opens. Confirming
            // therefore deletes that book, whatever the list holds by then.
            ItemDeleteDialog.newInstance(new ItemDeleteDialogCallback(activity, book))
                    .show(activity.getFragmentManager(), "ItemDeleteDialog");
        }
    }

    //--------------------------------------------------------------------------------
    // 删除对话框点击接口回调
    //--------------------------------------------------------------------------------
    class ItemDeleteDialogCallback implements ItemDeleteDialog.ICallback {

        /**
         * The book to delete. Only its ID is used, to build the folder path.
         */
        private Book book;
        final DownloadBookActivity activity;

        private ItemDeleteDialogCallback(DownloadBookActivity activity, Book book) {

            this.activity = activity;
            this.book = book;
        }

        /**
         * Deletes bookDir/<bookID> and everything under it. Any failure, including a folder that
         * is already gone, is only logged and skips the success toast. The finally block reloads
         * the list in both cases, so the screen matches what is left on disk.
         */
        @Override
        public final void onConfirm() {

            try {

                File bookFile = new File(Constants.bookDir + "/" + book.getBookID());
                FileUtils.forceDelete(bookFile);
                ToastUtil.showToast(activity.getApplicationContext(),
                        R.string.activity_download_book_delete_success);
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                activity.loadBooks();
            }
        }
    }
}
