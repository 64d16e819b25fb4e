/*
 * Lists the downloaded volumes of one book and lets the user open or delete them. The Book arrives
 * as the "book" extra and is read in setupStateViews, which also builds the adapter. onPostCreate
 * then runs loadVolumes, which reads info/volume.json from each folder under bookDir/<bookID>,
 * sorts the volumes by subtitle and shows the list or the empty view. Opening a volume forwards
 * this screen's extras plus the volume to ChapterActivity. Deleting a volume removes its folder
 * and reloads the list.
 */
package me.cyvenix.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.InjectView;

import com.Sora.SLNovel.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;

import me.cyvenix.Constants;
import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.DownloadVolumeItemAdapter;
import me.cyvenix.control.helper.IntentHelper;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.sp.SettingSP;
import me.cyvenix.view.dialog.ItemDeleteDialog;

import org.apache.commons.io.FileUtils;

/**
 * 描述：下载管理卷界面
 */

public class DownloadVolumeActivity extends BaseActivity {

    //--------------------------------------------------------------------------------
    // 属性
    //--------------------------------------------------------------------------------
    @InjectView(R.id.download_recycler)
    public RecyclerView downloadRecycler;

    //--------------------------------------------------------------------------------
    // 成员变量
    //--------------------------------------------------------------------------------
    Book book;
    /**
     * The adapter shared by loading, sorting and both click callbacks. It is created in
     * setupStateViews.
     */
    DownloadVolumeItemAdapter volumeAdapter;

    //--------------------------------------------------------------------------------
    // 生命周期方法
    //--------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 间接调用
        super.onCreate(savedInstanceState);

        // 设置布局
        setContentView(R.layout.activity_download_volume);
    }

    /**
     * Loading runs here, after setupStateViews has supplied book and the adapter. Unlike the book
     * list it is not repeated on resume, so afterwards only a confirmed delete reloads it.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {

        // 间接调用
        super.onPostCreate(savedInstanceState);

        // 开始加载
        loadVolumes();
    }

    /**
     * Must run before loadVolumes. It reads the "book" extra that DownloadBookActivity puts in the
     * intent and then creates the adapter and its callback.
     */
    @Override
    protected final void setupStateViews(Bundle savedInstanceState) {

        // 初始化布局容器
        super.setupStateViews(savedInstanceState);

        // 恢复 Intent
        book = (Book) getIntent().getExtras().getSerializable("book");

        // 初始化操作栏
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }

        // 初始化卷列表适配器
        Context context = getApplicationContext();
        volumeAdapter = new DownloadVolumeItemAdapter(context);
        // The callback holds the activity so clicks can reach volumeAdapter, book and the intent
        // extras.
        volumeAdapter.callback = new DownloadVolumeItemAdapterCallback(this);

        // 初始化卷列表
        downloadRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Adapter changes never change the recycler's own size, so it skips re-measuring on each
        // full redraw.
        downloadRecycler.setHasFixedSize(true);
        downloadRecycler.setAdapter(volumeAdapter);
    }

    //--------------------------------------------------------------------------------
    // 菜单
    //--------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // 设置菜单

        int order = 1;
        // The item id and order are both 1, and onOptionsItemSelected matches id 1 to open
        // settings.
        menu.add(Menu.NONE, order, order, R.string.activity_download_volume_setting)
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

        // Every selection still reaches the base implementation after the switch.
        return super.onOptionsItemSelected(item);
    }

    //--------------------------------------------------------------------------------
    // 加载
    //--------------------------------------------------------------------------------
    final void loadVolumes() {

        // 显示加载菊花
        showLoadingView();

        // 加载卷
        // The adapter keeps its own book reference, and the folder path below is read through it.
        volumeAdapter.book = book;
        // The traditional flag is refreshed on each load, which in this screen happens when it
        // opens and after each delete.
        volumeAdapter.traditional = SettingSP.getInstance(volumeAdapter.context).isTraditional();

        // 清除原有卷信息
        volumeAdapter.volumes.clear();

        // 遍历所有卷文件夹
        File[] volumeFiles = new File(Constants.bookDir + "/" + volumeAdapter.book.getBookID()).listFiles();
        // A missing book folder gives null, which leaves the list empty and shows the empty view.
        // Each child folder is one volume, for example bookDir/123/45/info/volume.json.
        if (volumeFiles != null) {

            for (File oneVolumeFile : volumeFiles) {

                // 找出卷的 json 描述文件
                File volumeJsonFile = new File(oneVolumeFile + "/info/volume.json");
                // Folders without a volume.json are skipped silently.
                if (volumeJsonFile.exists()) {

                    // 解析卷的 json 描述文件
                    try {

                        // An unreadable or corrupt file is just left out.
                        Volume volume = JSON.parseObject(FileUtils.readFileToString(volumeJsonFile), Volume.class);
                        volumeAdapter.volumes.add(volume);
                    } catch (IOException | JSONException e) {

                        e.printStackTrace();
                    }
                }
            }
        }

        // 按卷名进行排序
        Collections.sort(volumeAdapter.volumes, new Comparator<Volume>() {

            // Orders volumes by subtitle, using plain string order unless both subtitles are all
            // digits, in which case numeric order decides. For example, "10" against "9" is
            // negative as strings because '1' < '9', but as numbers 10 > 9 gives 1, so "9" comes
            // first. A mixed pair such as "9" and "Extra" keeps the string order.
            @Override
            public int compare(Volume left, Volume right) {

                // 默认排字符顺序
                int result = left.getSubtitle().compareTo(right.getSubtitle());

                // 如果是数字则按数字大小进行排序，兼容第几卷，十位数字的情况
                if (TextUtils.isDigitsOnly(left.getSubtitle()) && TextUtils.isDigitsOnly(right.getSubtitle())) {

                    // Equal values keep the string order, so "2" and "02" still compare both ways.
                    if (Integer.parseInt(left.getSubtitle()) > Integer.parseInt(right.getSubtitle())) {

                        result = 1;
                    } else if (Integer.parseInt(left.getSubtitle()) < Integer.parseInt(right.getSubtitle())) {

                        result = -1;
                    }
                }

                return result;
            }
        });
        // A single full redraw follows once the list has been rebuilt and sorted.
        volumeAdapter.notifyDataSetChanged();

        // 根据是否有数据来显示列表，或数据为空
        if (volumeAdapter.getItemCount() == 0) {

            // Reached when the book folder is missing or none of its folders had a readable
            // volume.json.
            showEmptyView();
        } else {

            showContentView();
        }
    }

    //--------------------------------------------------------------------------------
    // 卷列表点击接口回调
    //--------------------------------------------------------------------------------
    class DownloadVolumeItemAdapterCallback implements DownloadVolumeItemAdapter.ICallback {

        /**
         * The activity whose adapter, book and intent the callbacks use.
         */
        final DownloadVolumeActivity activity;

        private DownloadVolumeItemAdapterCallback(DownloadVolumeActivity activity) {

            this.activity = activity;
        }

        @Override
        public final void onItemClick(int position) {

            // 获取卷
            Volume volume = activity.volumeAdapter.getVolume(position);
            // Stamps the current book's ID onto the chosen volume before it is passed on.
            volume.setBookID(activity.book.getBookID());

            // 跳转界面传递信息
            Bundle data = activity.getIntent().getExtras();
            // The bundle is this screen's own extras, which already hold "book", so
            // ChapterActivity receives both "book" and "volume".
            data.putSerializable("volume", volume);
            IntentHelper.startActivityWithBundle(activity, ChapterActivity.class, data);
        }

        @Override
        public final void onItemDeleteClick(int position) {

            // 弹出提示框
            Volume volume = activity.volumeAdapter.getVolume(position);
            // The Volume is captured when the dialog opens, so confirming deletes that volume
            // whatever the list holds by then.
            ItemDeleteDialog.newInstance(new ItemDeleteDialogCallback(activity, volume))
                    .show(activity.getFragmentManager(), "ItemDeleteDialog");
        }
    }

    //--------------------------------------------------------------------------------
    // 删除对话框点击接口回调
    //--------------------------------------------------------------------------------
    class ItemDeleteDialogCallback implements ItemDeleteDialog.ICallback {

        /**
         * The volume to delete. Its book ID and volume ID form the folder path.
         */
        private Volume volume;
        final DownloadVolumeActivity activity;

        private ItemDeleteDialogCallback(DownloadVolumeActivity activity, Volume volume) {

            this.activity = activity;
            this.volume = volume;
        }

        /**
         * Deletes bookDir/<bookID>/<volumeID> with everything inside it. Any failure, including a
         * folder that is already gone, is only logged and skips the success toast. The list is
         * reloaded either way through finally.
         */
        @Override
        public final void onConfirm() {

            try {

                File volumeFile = new File(Constants.bookDir + "/" + volume.getBookID() + "/" + volume.getVolumeID());
                FileUtils.forceDelete(volumeFile);
                ToastUtil.showToast(activity.getApplicationContext(),
                        R.string.activity_download_volume_delete_success);
            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                activity.loadVolumes();
            }
        }
    }
}
