/*
 * Shows a book's volumes as a list in which the reader ticks volumes to download or deletes ones
 * already on disk. After creation, onPostCreate requests the volume list through
 * ExtVolumesCallback, which hands it to the adapter and switches between empty and content views.
 * Row clicks return through DownloadItemAdapterCallback. The download menu item passes the ticked
 * volumes to the shared DownloadHelper, whose DownloadHelperCallback drives the progress dialog
 * and the downloading flag. Each download callback, row toggle and confirmed delete calls
 * adapter.refresh so the rows follow the files on disk.
 */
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
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.cyvenix.Constants;
import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.DownloadItemAdapter;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.api.VolumesCallback;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.dao.DBHelper;
import me.cyvenix.module.download.DownloadHelper;
import me.cyvenix.module.error.ErrorHelper;
import me.cyvenix.view.dialog.DownloadDeleteDialog;
import me.cyvenix.view.dialog.DownloadProgressDialog;
import org.apache.commons.io.FileUtils;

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
     * Set true when DownloadHelper reports a volume start or progress, false after it finishes or
     * fails; onResume uses it to bring the progress dialog back.
     */
    boolean downloading;

    // 供回调类访问加载视图
    static void showLoadError(DownloadActivity activity) {
        // These static helpers let the nested callback classes switch the base activity's state
        // views; a failed load and an empty list both end on the empty view.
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
        // onPostCreate and onResume dereference adapter, progressDialog and book, so they must be
        // assigned here before those run.
        super.setupStateViews(savedInstanceState);

        // 初始化
        adapter = new DownloadItemAdapter(getApplicationContext());
        progressDialog = DownloadProgressDialog.newInstance(this);
        // The launching intent must carry a Serializable Book under the key "book".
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // 下载按钮
        menu.add(Menu.NONE, 1, Menu.NONE,
                R.string.activity_download_start)
                .setIcon(R.drawable.icon_done)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The item added above with ID 1 is matched by case 1 in onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 关闭对话框
        if (progressDialog.dialog != null) {
            // Clearing the reference keeps later callbacks away from a dismissed dialog; every
            // direct use of progressDialog.dialog in this class checks it for null first.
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
                // Walks adapter.volumes rather than selectedIds, so the download order follows the
                // list order; a null list selects nothing and leads to the toast.
                if (adapter.volumes != null) {
                    for (Object object : adapter.volumes) {
                        Volume volume = (Volume) object;
                        if (adapter.selectedIds.contains(volume.getVolumeID())) {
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
                    DownloadHelper.ICallback callback = new DownloadHelperCallback(this);
                    // The helper is a shared instance, so its book, volume list, callback and
                    // folder are overwritten on each run.
                    helper.book = book;
                    helper.volumes = selected;
                    helper.callback = callback;
                    // This is the folder the adapter scans: bookDir/bookID, with one
                    // subfolder per volume ID.
                    helper.bookDirectory = new File(Constants.bookDir + "/" + book.getBookID());
                    // The run starts at the first entry of selected.
                    helper.currentIndex = 0;
                    helper.startDownload();

                } else {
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
        // The loading view stays until ExtVolumesCallback switches to the empty or content view.
        VolumesCallback callback = new ExtVolumesCallback(this);
        ApiHelper.getInstance(getApplicationContext()).loadVolumes(book, callback);

        // 列表事件
        adapter.callback = new DownloadItemAdapterCallback(this);

        // 下载对话框回调
        DialogInterface.OnCancelListener listener = new DialogInterfaceOnCancelListener(this);
        // Only a dialog that already exists gets the listener; cancelling it clears the selection
        // and sets the downloader's stopped flag.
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
            // Rereads the script setting and rescans the download folder on each return, so files
            // changed while away show up.
            adapter.refresh();
        }

        // 显示对话框
        if (downloading) {
            // Shows the dialog again if a download was still reporting when the activity was left.
            progressDialog.show();
        }

    }

    // 实现：对话框的回调接口
    static class DialogInterfaceOnCancelListener
            implements
            DialogInterface.OnCancelListener {

        final DownloadActivity activity;

        DialogInterfaceOnCancelListener(
                DownloadActivity activity) {
            this.activity = activity;
        }

        /**
         * Cancelling the progress dialog drops the selection and sets the stopped flag on the
         * downloader of the helper from getInstance.
         */
        @Override
        public void onCancel(DialogInterface dialog) {

            // 清除所有选择
            activity. adapter.clearSelection ();

            // 取消下载
            DownloadHelper helper = DownloadHelper.getInstance(activity.getApplicationContext());
            helper. downloader.stopped = true;

        }

    }

    // 实现：分卷下载提供者的回调接口
    static class DownloadHelperCallback implements
            DownloadHelper.ICallback {

        final DownloadActivity activity;
        private DecimalFormat percentFormat;
        /**
         * One-based number of the volume being fetched, used in the progress message; it is 1
         * until onVolumeStarted reports a position.
         */
        private int currentVolume;

         DownloadHelperCallback(DownloadActivity activity) {
            this.activity = activity;
            currentVolume = 1;
            // "##%" multiplies by 100 and keeps no fraction digits: page 3 of count 12 gives 0.25,
            // shown as 25%, and 1 of 3 shows 33%.
            percentFormat = new DecimalFormat("##%");
        }

        @Override
        public void onFinished() {

            // 清除选择
            activity. downloading = false;

            // 强制刷新
            activity. progressDialog.hide();
            // Selection is dropped after the run so finished volumes are not queued again; refresh
            // then rescans the folder and redraws the rows.
            activity. adapter.clearSelection ();
            activity. adapter.refresh();

        }

        @Override
        public void onVolumeStarted(int position) {

            // 更新视图
            activity. downloading = true;
            // position is zero-based: the first volume reported as 0 shows as 1.
            currentVolume = position + 1;

            // 强制刷新
            activity. adapter.refresh();

        }

        @Override
        public void onProgress(int page, int count) {

            // 计算百分比
            String progress = percentFormat.format((float) page / count);

            // 更新进度
            activity. downloading = true;
            // The text is kept on progressDialog.message as well as pushed to the live dialog,
            // since no dialog may exist at this moment.
            activity.progressDialog.message = activity.getString(R.string.activity_download_progress,
                    currentVolume, progress);
            if (activity.progressDialog.dialog != null) {
                activity.progressDialog.dialog.setMessage(activity.progressDialog.message);
            }

            // 强制刷新
            activity. adapter.refresh();

        }

        /**
         * Ends the run the same way as onFinished, then reports the exception.
         */
        @Override
        public void onError(Exception e) {

            // 清除选择
            activity. downloading = false;

            // 强制刷新
            activity. progressDialog.hide();
            activity. adapter.clearSelection ();
            activity. adapter.refresh();

            // 显示错误信息
            ErrorHelper.showError(activity.getApplicationContext(), e);

        }

    }

    // 事件类：卷选择
    static class DownloadItemAdapterCallback implements
            DownloadItemAdapter.ICallback {

        final DownloadActivity activity;

         DownloadItemAdapterCallback(DownloadActivity activity) {
            this.activity = activity;
        }

        /**
         * Taps on volumes in downloadedIds are ignored; any other tap toggles the volume's ID in
         * selectedIds and redraws.
         */
        @Override
        public void onItemClick(int position) {

            // 选择操作
            Volume volume = activity.adapter.getVolume(position);
            // Stamps the book ID on the volume, as onItemDeleteClick does, because the delete
            // callback builds the folder path from volume.getBookID().
            volume.setBookID(activity. book.getBookID());

            // 无法选择
            if (!activity.adapter. downloadedIds.contains(volume.getVolumeID())) {

                // 切换选择状态
                boolean selected = !activity.adapter.selectedIds
                        .contains(activity.adapter.getVolume(position).getVolumeID());
                // selected is the new state: an ID not yet in the set is added, one already there
                // is removed, so tapping volume 7 twice leaves the set as before.
                int id = activity.adapter.getVolume(position).getVolumeID();
                if (selected) {
                    activity.adapter.selectedIds.add(id);
                } else {
                    activity.adapter.selectedIds.remove(id);
                }

                // 刷新UI
                activity. adapter.refresh();

            }

        }

        @Override
        public void onItemDeleteClick(int position) {

            // 删除下载好的文件
            Volume volume = activity.adapter.getVolume(position);
            volume.setBookID(activity. book.getBookID());
            // Nothing is deleted until the dialog confirms; the volume travels with the callback.
            DownloadDeleteDialog dialog = DownloadDeleteDialog.newInstance
                    ( new VolumeDeleteDialogCallback( activity, volume));
            dialog.show(activity.getFragmentManager(),
                    "DownloadDeleteDialog");

        }

    }

    // 实现：分卷回调接口
    static class ExtVolumesCallback extends VolumesCallback {

        final DownloadActivity activity;

         ExtVolumesCallback(DownloadActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Exception e) {
            // A failed load ends on the empty view and shows the error.
            super.onFailure(e);

            // 加载完成
            DownloadActivity.showLoadError(activity);

            // 显示错误信息
            ErrorHelper.showError(activity.getApplicationContext(), e);

        }

        @Override
        public void onVolumes(List volumes) {
            super.onVolumes(volumes);

            // 更新UI
            if (volumes.isEmpty()) {
                // An empty list shows the empty view and leaves the adapter's data unset.
                DownloadActivity.showNoVolumes(activity);
            } else {
                DownloadActivity.showVolumes(activity);
                // book and downloadDir must be set before refresh, which skips the folder scan
                // while book is null.
                activity. adapter.volumes = volumes;
                activity. adapter.book = activity.book;
                activity. adapter.downloadDir = new File(Constants.bookDir
                        + "/" + activity.book.getBookID());
                activity. adapter.refresh();
                // The loaded volumes are also saved to the database.
                DBHelper.getInstance().saveOrUpdateList(volumes);
            }

        }

    }

    // 实现：分卷对话框的回调接口
    static class VolumeDeleteDialogCallback implements
            DownloadDeleteDialog.ICallback {

        final DownloadActivity activity;
        private Volume volume;

         VolumeDeleteDialogCallback(DownloadActivity activity, Volume volume) {
            this.activity = activity;
            this.volume = volume;
        }

        /**
         * forceDelete removes the folder with everything in it and throws if it is missing or
         * cannot be removed, in which case the success toast is skipped.
         */
        @Override
        public void onConfirm() {

            // 删除目录
            try {

                // 文件夹
                File dir = new File(Constants.bookDir + "/"
                        + volume.getBookID() + "/"
                        + volume.getVolumeID());
                // The folder is bookDir/bookID/volumeID, the same digit-named folder the
                // adapter scans.
                FileUtils.forceDelete(dir);

                // 消息
                ToastUtil.showToast(activity.getApplicationContext(),
                        R.string.activity_download_delete_success);

            } catch (Exception e) {
                // Failures are only printed; the finally block still refreshes so the row matches
                // what is left on disk.
                e.printStackTrace();
            } finally {

                // 更新UI
                activity. adapter.refresh();

            }

        }

    }
}
