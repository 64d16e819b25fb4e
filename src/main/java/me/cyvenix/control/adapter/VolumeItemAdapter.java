/*
 * Feeds a RecyclerView that shows one book and then its volumes. Three header rows come from the
 * same Book (cover and details, a favourite/share menu, the introduction), followed by one row per
 * Volume. The owner sets book, volumes, downloadDir and callback, then calls reloadData.
 * reloadData caches the last-read volume from AutoMark rows, the traditional-Chinese setting and
 * the downloaded volume ids on disk, then redraws. onBindViewHolder uses that cached state plus
 * mode to decide what each volume row shows, and setMode switches modes while dropping the
 * selection.
 */
package me.cyvenix.control.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.db.sqlite.Selector;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.cyvenix.control.helper.ImageHelper;
import me.cyvenix.control.util.I18NUtil;
import me.cyvenix.model.api.ApiHelper;
import me.cyvenix.model.bean.Book;
import me.cyvenix.model.bean.Favourite;
import me.cyvenix.model.bean.Volume;
import me.cyvenix.model.bean.AutoMark;
import me.cyvenix.model.dao.DBHelper;
import me.cyvenix.model.sp.SettingSP;

public class VolumeItemAdapter extends RecyclerView.Adapter {

    /**
     * Source of all three header rows. reloadData skips its database and disk work while this is
     * null.
     */
    public Book book;
    /**
     * Raw list of Volume objects; while it is null the adapter reports zero rows, headers
     * included.
     */
    public List volumes;
    private Context context;
    /**
     * 258 is browsing and 257 is editing, as the bind switch handles them; any other value leaves
     * the row icons as the view last had them.
     */
    public int mode;
    /**
     * Cached copy of the setting, refreshed only by reloadData; every bound text is converted
     * through I18NUtil in the direction it selects.
     */
    private boolean traditionalChinese;

    /**
     * Volume id taken from the AutoMark row that reloadData picks, or -1 when the book has none.
     */
    private int lastVolumeId;
    /**
     * Volume ids whose checkbox shows ticked in editing mode; emptied by setMode.
     */
    public Set selectedVolumes;
    /**
     * Ids of volumes that reloadData found on disk. It chooses whether the download icon shows in
     * browsing mode, and whether the delete icon or the checkbox shows in editing mode.
     */
    public Set downloadedVolumes;
    public ICallback callback;

    /**
     * Its subfolders with all-digit names are read as volume ids; it must be set before reloadData
     * runs with a non-null book.
     */
    public File downloadDir;

    public VolumeItemAdapter(Context context) {
        this.context = context;
        // Starts in browsing mode.
        this.mode = 258;
        this.selectedVolumes = new HashSet();
        this.downloadedVolumes = new HashSet();
    }

    @Override
    public final int getItemCount() {
        // Three header rows come before the volumes, e.g. five volumes give eight rows.
        return volumes != null ? volumes.size() + 3 : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions 0, 1 and 2 are the book, menu and intro headers; every later position is a
        // volume row.
        switch (position) {
            case 0: return VIEW_BOOK;
            case 1: return VIEW_MENU;
            case 2: return VIEW_INTO;
            default: return VIEW_VOLUME;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Only the four values from getItemViewType arrive here; any other value would return
        // null.
        switch (viewType) {

            case VolumeItemAdapter.VIEW_BOOK:
                View bookView = inflater.inflate(R.layout.item_book, parent, false);
                holder = new BookViewHolder(this, bookView);
                break;
            case VolumeItemAdapter.VIEW_MENU:
                View menuView = inflater.inflate(R.layout.item_menu, parent, false);
                holder = new MenuViewHolder(this, menuView);
                break;
            case VolumeItemAdapter.VIEW_INTO:
                View introView = inflater.inflate(R.layout.item_intro, parent, false);
                holder = new IntroViewHolder(this, introView);
                break;
            case VolumeItemAdapter.VIEW_VOLUME:
                View volumeView = inflater.inflate(R.layout.item_volume, parent, false);
                holder = new VolumeViewHolder(this, volumeView);
                break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, which matches the view type chosen for the position.
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        if (baseHolder instanceof BookViewHolder) {
            BookViewHolder bookViewHolder = (BookViewHolder) baseHolder;
            Book book = (Book) getItem(position);
            // Header holders are marked non-recyclable, so RecyclerView does not reuse them for
            // another position.
            bookViewHolder.setIsRecyclable(false);
            bookViewHolder.titleText.setText(
                    !traditionalChinese ?
                            I18NUtil.toSimplified(book.getTitle()) : I18NUtil.toTraditional(book.getTitle()));
            bookViewHolder.idText.setText(
                    !traditionalChinese ?
                            I18NUtil.toSimplified(context.getString(R.string.item_book_id, book.getBookID())) :
                            I18NUtil.toTraditional(context.getString(R.string.item_book_id, book.getBookID())));
            bookViewHolder.pressText.setText(
                    !traditionalChinese ?
                            I18NUtil.toSimplified(context.getString(R.string.item_book_press, book.getPress())) :
                            I18NUtil.toTraditional(context.getString(R.string.item_book_press, book.getPress())));
            bookViewHolder.authorText.setText(
                    !traditionalChinese ?
                            I18NUtil.toSimplified(context.getString(R.string.item_book_author, book.getAuthor())) :
                            I18NUtil.toTraditional(context.getString(R.string.item_book_author, book.getAuthor())));
            // The cover URL comes from ApiHelper.getDownloadUrl applied to the book's cover value.
            ImageHelper.getInstance(context).load(ApiHelper.getDownloadUrl(book.getCover()), bookViewHolder.coverImage, null);
        } else if (baseHolder instanceof MenuViewHolder) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) baseHolder;
            Book book = (Book) getItem(position);
            // At most one Favourite row for this book decides the menu label and icon.
            List list = DBHelper.getInstance().queryAll(
                    Selector.from(Favourite.class)
                            .where("bookid", "=", book.getBookID()).limit(1));
            menuViewHolder.setIsRecyclable(false);
            if (list.isEmpty()) {
                menuViewHolder.favouriteText.setText(R.string.activity_volume_no_favourite);
                menuViewHolder.favouriteImage.setImageResource(R.drawable.icon_no_favourite);
            } else {
                // Binding the menu row of a favourite book also stamps its lastTime with the
                // current date and saves it, so every rebind of this row writes to the database.
                Favourite favourite = (Favourite) list.get(0);
                favourite.setLastTime(new Date());
                DBHelper.getInstance().saveOrUpdate(favourite);
                menuViewHolder.favouriteText.setText(R.string.activity_volume_in_favourite);
                menuViewHolder.favouriteImage.setImageResource(R.drawable.icon_in_favourite);
            }
        } else if (baseHolder instanceof IntroViewHolder) {
            IntroViewHolder introViewHolder = (IntroViewHolder) baseHolder;
            Book book = (Book) getItem(position);
            introViewHolder.setIsRecyclable(false);
            // A null or empty introduction falls back to the item_intro string; both branches add
            // the same two-character prefix before conversion.
            if (!TextUtils.isEmpty(book.getIntroduction())) {
                introViewHolder.introText.setText(
                        !traditionalChinese ?
                                I18NUtil.toSimplified("\u3000\u3000" + book.getIntroduction()) :
                                I18NUtil.toTraditional("\u3000\u3000" + book.getIntroduction()));
            } else {
                introViewHolder.introText.setText(
                        !traditionalChinese ?
                                I18NUtil.toSimplified("\u3000\u3000" + context.getString(R.string.item_intro)) :
                                I18NUtil.toTraditional("\u3000\u3000" + context.getString(R.string.item_intro)));
            }
        } else if (baseHolder instanceof VolumeViewHolder) {
            VolumeViewHolder volumeViewHolder = (VolumeViewHolder) baseHolder;
            Volume volume = (Volume) getItem(position);
            // Mode affects only icon and checkbox visibility; title, time and cover below are set
            // the same way in every mode.
            switch (mode) {
                // browsing: show download state and the last read volume
                case 258: {
                    int volumeID = volume.getVolumeID();
                    if (downloadedVolumes.contains(volumeID)) {
                        volumeViewHolder.downloadImage.setVisibility(View.VISIBLE);
                    } else if (!downloadedVolumes.contains(volumeID)) {
                        volumeViewHolder.downloadImage.setVisibility(View.GONE);
                    }

                    volumeViewHolder.deleteImage.setVisibility(View.GONE);
                    volumeViewHolder.downloadCheck.setVisibility(View.GONE);
                    // Only the row whose id equals lastVolumeId shows the marker; reloadData sets
                    // -1 when the book has no AutoMark.
                    volumeViewHolder.lastImage.setVisibility(volumeID == lastVolumeId ? View.VISIBLE : View.GONE);
                    break;
                }
                // editing: delete downloaded volumes, select others for download
                case 257: {
                    int volumeID = volume.getVolumeID();
                    // A downloaded volume shows the delete icon instead of a checkbox; any other
                    // volume shows a checkbox whose state is taken from selectedVolumes on each
                    // bind.
                    if (downloadedVolumes.contains(volumeID)) {
                        volumeViewHolder.deleteImage.setVisibility(View.VISIBLE);
                        volumeViewHolder.downloadCheck.setVisibility(View.GONE);
                    } else if (!downloadedVolumes.contains(volumeID)) {
                        volumeViewHolder.deleteImage.setVisibility(View.GONE);
                        volumeViewHolder.downloadCheck.setVisibility(View.VISIBLE);
                        volumeViewHolder.downloadCheck.setChecked(selectedVolumes.contains(volumeID));
                    }

                    volumeViewHolder.lastImage.setVisibility(View.GONE);
                    volumeViewHolder.downloadImage.setVisibility(View.GONE);
                    break;
                }
            }
            volumeViewHolder.createTimeText.setText(
                    !traditionalChinese ?
                            I18NUtil.toSimplified(context.getString(R.string.item_volume_createtime, volume.getCreateTime())) :
                            I18NUtil.toTraditional(context.getString(R.string.item_volume_createtime, volume.getCreateTime())));
            volumeViewHolder.titleText.setText(
                    !traditionalChinese ?
                            I18NUtil.toSimplified(context.getString(R.string.item_volume_title, volume.getTitle() + " " + volume.getSubtitle())) :
                            I18NUtil.toTraditional(context.getString(R.string.item_volume_title, volume.getTitle() + " " + volume.getSubtitle())));
            ImageHelper.getInstance(context).load(ApiHelper.getDownloadUrl(volume.getCover()), volumeViewHolder.coverImage, null);
        }
    }

    public final Object getItem(int position) {
        // Positions 0 to 2 all map to the same Book, and position p from 3 up maps to
        // volumes.get(p - 3), e.g. position 4 gives the second volume.
        if (position < 3)
            return book;
        if (volumes != null)
            return volumes.get(position - 3);
        // Reached only when a volume position is asked for while volumes is null; getItemCount
        // reports zero rows in that case.
        return null;
    }

    public final void reloadData() {
        if (book != null) {
            // Takes the one AutoMark row for this book that the updateTime ordering places first.
            List lastAutoMarks = DBHelper.getInstance().queryAll(
                    Selector.from(AutoMark.class)
                            .where("bookID", "=", book.getBookID())
                            .orderBy("updateTime", true)
                            .limit(1));
            lastVolumeId = lastAutoMarks.size() > 0 ?
                    ((AutoMark) lastAutoMarks.get(0)).getVolumeID() : -1;
        }

        // Read on every reload, even without a book, so a changed setting shows at the next
        // redraw.
        traditionalChinese = SettingSP.getInstance(context).isTraditional();
        if (book != null) {
            // Rebuilt from scratch each time, so volumes removed from disk drop out.
            downloadedVolumes.clear();
            File[] files = downloadDir.listFiles();
            // listFiles returns null when the directory is missing or unreadable, which leaves the
            // set empty.
            if (files != null) {
                for (File file : files) {
                    String dirName = file.getName();
                    // Only folders with all-digit names are considered. One counts as downloaded
                    // only if ApiHelper finds its volume info files for this book.
                    if (TextUtils.isDigitsOnly(dirName)) {
                        int volumeID = Integer.parseInt(dirName);
                        if (ApiHelper.hasVolumeInfoFiles(book.getBookID(), volumeID))
                            downloadedVolumes.add(volumeID);
                    }
                }
            }
        }
        // Always redraws, even when book is null and only the language setting was refreshed.
        notifyDataSetChanged();
    }

    /**
     * Clears the selection but does not redraw; rows change only after the caller notifies the
     * adapter or calls reloadData.
     */
    public final void setMode(int mode) {
        this.mode = mode;
        selectedVolumes.clear();
    }

    /**
     * Row type values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int VIEW_BOOK = 1;
    private static final int VIEW_MENU = 2;
    private static final int VIEW_INTO = 3;
    private static final int VIEW_VOLUME = 4;

    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

      /**
       * Owning adapter, through which the click listeners reach its callback.
       */
      final VolumeItemAdapter adapter;

      public BaseViewHolder(VolumeItemAdapter volumeItemAdapter,
          View itemView) {
        super(itemView);
        adapter = volumeItemAdapter;
      }
    }

    public static class BookViewHolder extends BaseViewHolder {

      @InjectView(R.id.id_text)
      public TextView idText;
      @InjectView(R.id.title_text)
      public TextView titleText;
      @InjectView(R.id.press_text)
      public TextView pressText;
      @InjectView(R.id.author_text)
      public TextView authorText;
      @InjectView(R.id.cover_image)
      public ImageView coverImage;

      public BookViewHolder(VolumeItemAdapter volumeItemAdapter,
          View itemView) {
        super(volumeItemAdapter, itemView);
        // ButterKnife fills the annotated fields from the item view after the base constructor has
        // stored the adapter.
        ButterKnife.inject(this, itemView);
      }
    }

    /**
     * Receives clicks from the menu and volume rows. The positions it gets are adapter positions,
     * which include the three header rows.
     */
    public interface ICallback {

      void onShareClick();

      void onFavouriteClick();

      void onItemClick(int position);

      void onItemDeleteClick(int position);
    }

    public static class IntroViewHolder extends BaseViewHolder {

      @InjectView(R.id.intro_text)
      public TextView introText;

      public IntroViewHolder(VolumeItemAdapter volumeItemAdapter,
          View itemView) {
        super(volumeItemAdapter, itemView);
        ButterKnife.inject(this, itemView);
      }
    }

    public static class MenuViewHolder extends BaseViewHolder {

      @InjectView(R.id.favourite_text)
      public TextView favouriteText;
      @InjectView(R.id.favourite_image)
      public ImageView favouriteImage;

      public MenuViewHolder(VolumeItemAdapter volumeItemAdapter,
          View itemView) {
        super(volumeItemAdapter, itemView);
        ButterKnife.inject(this, itemView);
      }
    }

    /**
     * Volume row; the adapter's mode decides which of lastImage, downloadImage, downloadCheck and
     * deleteImage are visible.
     */
    public static class VolumeViewHolder extends BaseViewHolder {

      @InjectView(R.id.title_text)
      public TextView titleText;
      @InjectView(R.id.createtime_tv)
      public TextView createTimeText;
      @InjectView(R.id.last_image)
      public ImageView lastImage;
      @InjectView(R.id.download_image)
      public ImageView downloadImage;
      @InjectView(R.id.cover_image)
      public ImageView coverImage;
      @InjectView(R.id.download_check)
      public CheckBox downloadCheck;
      @InjectView(R.id.delete_image)
      public ImageView deleteImage;

      public VolumeViewHolder(VolumeItemAdapter volumeItemAdapter,
          View itemView) {
        super(volumeItemAdapter, itemView);
        ButterKnife.inject(this, itemView);
      }
    }
}
