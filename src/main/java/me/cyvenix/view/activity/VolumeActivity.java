package me.cyvenix.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.adapter.VolumeAdapter;
import me.cyvenix.control.cache.CacheController;
import me.cyvenix.control.volumecache.ProgressListener;
import me.cyvenix.control.util.Navigator;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.db.DbManager;

/**
 * Volume activity.
 * <p/>
 * Display volumes of books accoroding to selected book.
 */
public class VolumeActivity extends BaseActivity {

    // Volume view of current activity.
    @ViewInject(R.id.volume_list)
    ListView volumeLV;

    // Selected book.
    Book book;
    // Is favourite book or not.
    @ViewInject(R.id.favourite_image)
    ImageView favouriteImage;
    // Title text view.
    @ViewInject(R.id.title_text)
    TextView titleTV;
    // Id text view.
    @ViewInject(R.id.id_text)
    TextView idTV;
    // Publish press text view.
    @ViewInject(R.id.press_text)
    TextView pressTV;
    // Author text view.
    @ViewInject(R.id.author_text)
    TextView authorTV;
    // Description text view.
    @ViewInject(R.id.intrdoction_tv)
    TextView introductionTV;
    // Cover image view.
    @ViewInject(R.id.cover_image)
    ImageView coverIV;
    // Dialog for downline volumes.
    private AlertDialog dialog;

    /**
     * Spinner shown on resume while needsProgress is set; every pause dismisses it, so a fresh one
     * is built on each resume.
     */
    ProgressDialog progressDialog;

    /**
     * When true, each onResume shows a spinner that neither back nor an outside touch can close.
     */
    boolean needsProgress;

    // Creates the progress listener used while caching volumes of this activity.
    ProgressListener getVolumeDownloadListener() {
        // A new listener on every call, bound to this activity.
        return new VolumeDownloadListener(this);
    }

    // Exposes the given activity as an Activity.
    static Activity getActivity(VolumeActivity activity) {
        // Lets helper classes pass this activity where a plain Activity is expected.
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
    }

    @Override
    protected final void setupStateViews(Bundle savedInstanceState) {
        super.setupStateViews(savedInstanceState);

        // Get selected book from last activity's intent extras.
        Bundle bundle = getIntent().getExtras();
        // The launching page must put a Book under "book"; every later method reads this field.
        book = (Book) bundle.getSerializable("book");

        // Customize action bar of this activity.
        if (getActionBar() != null) {
            // Shows the up arrow without the app icon.
            getActionBar().setDisplayHomeAsUpEnabled(true);
            getActionBar().setDisplayShowHomeEnabled(false);
        }

        // Evaluate if this book is favourite book.
        DbManager dbManager = DbManager.getInstance();
        // A book counts as favourite when any Favourite row carries its bookid.
        List list = dbManager.findAll(Selector.from(Favourite.class).where("bookid", "=", book.getBookID()));

        // Both branches set the image tag to a Boolean, because the click handler casts it without
        // a check.
        if (list.size() == 0) {
            // Not favourite.
            favouriteImage.setTag(false);
            favouriteImage.setImageResource(R.drawable.icon_no_favourite);
        } else {
            // Yes is favourite and update favourite to new date.
            Favourite favourite = (Favourite) list.get(0);
            // Opening a favourite book refreshes its last-opened time.
            favourite.setLastTime(new Date());
            dbManager.saveOrUpdate(favourite);

            favouriteImage.setTag(true);
            favouriteImage.setImageResource(R.drawable.icon_in_favourite);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The loading view stays until the volume list callback replaces it.
        showLoadingView();

        // Request volumes from server.
        CacheController controller = CacheController.getInstance(getApplicationContext());
        String url = "http://novel.example/haru/GetVolumeById/" + book.getBookID();
        // The header fields below come from the passed Book, so they fill in without waiting for
        // this request.
        controller.sendGet(url, new VolumeListCallback(VolumeActivity.this));

        // Show current book infomration.
        titleTV.setText(book.getTitle());
        idTV.setText("编号：" + book.getBookID());
        pressTV.setText("文库：" + book.getPress());
        authorTV.setText("作者：" + book.getAuthor());
        // trim drops surrounding whitespace so the two full-width spaces always form the same
        // first-line indent.
        introductionTV.setText("　　" + book.getIntroduction().trim());

        // Load book cover.
        ImageLoader.getInstance().displayImage(CacheController.getDownloadUrl(book.getCover()), coverIV);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // refresh volume view when it resume from another activity.
        if (volumeLV.getAdapter() != null) {
            ((VolumeAdapter) volumeLV.getAdapter()).notifyDataSetChanged();
        }

        if (needsProgress) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dialogs are dismissed on pause so none stays attached to a window that is going away.
        if (dialog != null) {
            dialog.dismiss();
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Add or remove favourite book.
     */
    @OnClick(R.id.favourite_image)
    public void onFavouriteImageClick(View view) {
        // The tag mirrors the stored state: setupStateViews sets it and each branch below flips
        // it.
        boolean tag = (boolean) view.getTag();
        DbManager dbManager = DbManager.getInstance();

        // True means the book is a favourite now, so this click removes it.
        if (tag) {
            Favourite favourite = new Favourite();
            favourite.setLastTime(new Date());
            favourite.setBookID(book.getBookID());

            try {
                dbManager.dbUtils.delete(favourite);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Is not favourite book now.
            favouriteImage.setTag(false);
            favouriteImage.setImageResource(R.drawable.icon_no_favourite);

            Toast.makeText(getApplicationContext(), getString(R.string.activity_volume_no_favoutite), Toast.LENGTH_SHORT).show();
        } else {
            Favourite favourite = new Favourite();
            favourite.setLastTime(new Date());
            favourite.setBookID(book.getBookID());

            // Adds or updates this book's favourite row, stamped with the current time.
            dbManager.saveOrUpdate(favourite);

            // Is favourite book now.
            favouriteImage.setTag(true);
            favouriteImage.setImageResource(R.drawable.icon_in_favourite);

            Toast.makeText(getApplicationContext(), getString(R.string.activity_volume_in_favoutite), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Show comments not finished.
     */
    @OnClick(R.id.comment_image)
    public void onCommentImageClick(View view) {
        Toast.makeText(getApplicationContext(), getString(R.string.common_dev), Toast.LENGTH_SHORT).show();
    }

    /**
     * Show the volumes not yet cached, to pick one for caching.
     */
    @OnClick(R.id.cache_image)
    public void onCacheImageClick(View view) {
        // Unfinished downline volumes.
        if (volumeLV.getAdapter() != null) {
            VolumeAdapter adapter = (VolumeAdapter) volumeLV.getAdapter();

            // Keeps only volumes whose ids are not in cachedVolumeIds; if every volume is cached,
            // the dialog lists nothing.
            List volumes = new ArrayList();
            for (Volume volume : (List<Volume>) adapter.volumes) {
                if (!adapter.cachedVolumeIds.contains(volume.getVolumeID())) {
                    volumes.add(volume);
                }
            }

            // items[i] labels volumes.get(i), and the click listener receives the same list, so
            // the two orders must match.
            String[] items = new String[volumes.size()];
            for (int i = 0; i < items.length; i++) {
                Volume volume = (Volume) volumes.get(i);

                items[i] = volume.getTitle() + " " + volume.getSubtitle();
            }

            // Show dialog to downline the selected volume.
            dialog = new AlertDialog.Builder(VolumeActivity.this)
                    .setTitle(getString(R.string.common_select))
                    .setItems(items, new VolumeDownloadClickListener(VolumeActivity.this, volumes))
                    .create();

            // Kept in dialog so onPause can dismiss it.
            dialog.show();
        }
    }

    /**
     * Show setting activity.
     */
    @OnClick(R.id.setting_image)
    public void onSettingImageClick(View view) {
        Navigator.openPage(VolumeActivity.this, SettingActivity.class);
    }

    /**
     * Click item of volume view will show it's chapters.
     */
    @OnItemClick(R.id.volume_list)
    public void onVolumeLVItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Get selected volume and set into current intent extras,and open chapter activity to display it's chapters.
        Volume volume = ((VolumeAdapter) adapterView.getAdapter()).getVolume(position);

        // Reuses this activity's own extras, so "book" travels along; each click overwrites
        // "volume" in the same bundle.
        Bundle bundle = getIntent().getExtras();
        bundle.putSerializable("volume", volume);

        Navigator.openPageWithExtras(VolumeActivity.this, ChapterActivity.class, bundle);
    }
}
