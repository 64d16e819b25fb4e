package me.cyvenix.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.Sora.SLNovel.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import me.cyvenix.Constants;
import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.DownloadItemAdapter;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.api.VolumesCallback;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.module.download.DownloadHelper;
import me.cyvenix.module.download.DownloadHelper$ICallback;
import me.cyvenix.view.dialog.DownloadProgressDialog;

/**
 * Lets the user pick volumes of one book and download them behind a progress dialog. Downloaded
 * volumes can be deleted.
 */
public class DownloadActivity
        extends
        BaseActivity {

    // 视图列表
    @InjectView(R.id.download_recycler)
    public RecyclerView downloadRecycler;

    // UI
    DownloadProgressDialog progressDialog;
    DownloadItemAdapter adapter;

    // 数据
    Book book;
    /**
     * Set by the download callbacks. While it is true, onResume shows the progress dialog again.
     */
    boolean downloading;

    // 供回调类访问加载视图
    static void showLoadError(DownloadActivity activity) {
        activity.showEmptyView();
    }

    static void showNoVolumes(DownloadActivity activity) {
        activity.showEmptyView();
    }

    static void showVolumes(DownloadActivity activity) {
        activity.showContentView();
    }

    // 覆写：初始化
    @Override
    protected void setupStateViews(Bundle savedInstanceState) {
        super.setupStateViews(savedInstanceState);

        // 初始化
        adapter = new DownloadItemAdapter(getApplicationContext());
        progressDialog = DownloadProgressDialog.newInstance(this);
        // The starting intent must carry a serializable Book under "book". Without extras this
        // line throws.
        book = (Book) getIntent().getExtras().getSerializable("book");
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
    }

    /**
     * Item id 1 is the one onOptionsItemSelected handles as start download.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // 下载按钮
        menu.add(0, 1, 0,
                R.string.activity_download_start)
                .setIcon(R.drawable.icon_done)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 关闭对话框
        if (progressDialog.dialog != null) {
            // Dismissed so the dialog does not outlive the activity. The field is nulled so later
            // checks see no dialog.
            progressDialog.dialog.dismiss();
            progressDialog.dialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // 选择项目
        switch (item.getItemId()) {

            // 开始下载事件
            case 1: {

                // 查询下载卷的ID
                List selected = new ArrayList();
                // The selection is stored as IDs and mapped back to volumes in list order, so
                // downloads follow the list.
                Set selectedIds = adapter.selectedIds;
                if (adapter.volumes != null) {
                    for (Object object : adapter.volumes) {
                        Volume volume = (Volume) object;
                        if (selectedIds.contains(volume.getVolumeID())) {
                            selected.add(volume);
                        }
                    }
                }

                // 提交检查
                if (selected.size() > 0) {

                    // 显示对话框
                    progressDialog.show();

                    // 下载
                    DownloadHelper helper = DownloadHelper.getInstance(getApplicationContext());
                    DownloadHelper$ICallback callback = new DownloadActivity$DownloadHelperCallback(this);
                    helper.book = book;
                    helper.volumes = selected;
                    helper.callback = callback;
                    // This is the folder the adapter scans: bookDir/bookID, with one
                    // subfolder per volume ID.
                    helper.bookDirectory = new File(Constants.bookDir + "/" + book.getBookID());
                    // The helper comes from getInstance, so every field is set again before each
                    // start, beginning at the first selected volume.
                    helper.currentIndex = 0;
                    helper.startDownload();

                } else {
                    // When nothing is selected, only a toast is shown and no download starts.
                    ToastUtil.showToast(getApplicationContext(),
                            R.string.activity_download_start_error);
                }

            }
            break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // 分卷数据
        showLoadingView();
        // The load runs while the loading view is shown; ExtVolumesCallback replaces it with
        // content or the empty view.
        VolumesCallback callback = new DownloadActivity$ExtVolumesCallback(this);
        ApiHelper.getInstance(getApplicationContext()).loadVolumes(book, callback);

        // 列表事件
        adapter.callback = new DownloadActivity$DownloadItemAdapterCallback(this);

        // 下载对话框回调
        DialogInterface.OnCancelListener listener = new DownloadActivity$DialogInterfaceOnCancelListener(this);
        // The cancel listener is attached only if the dialog already exists at this point.
        if (progressDialog.dialog != null) {
            progressDialog.dialog.setOnCancelListener(listener);
        }

        // 初始化视图列表
        downloadRecycler.setAdapter(adapter);
        downloadRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getApplicationContext());
        downloadRecycler.setLayoutManager(layoutManager);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // 刷新UI
        if (adapter != null) {
            // Rescans the download folder and settings whenever the screen comes back.
            adapter.refresh();
        }

        // 显示对话框
        if (downloading) {
            // Reopens the dialog when the user returns during a download.
            progressDialog.show();
        }

    }

}
