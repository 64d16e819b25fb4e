/*
 * Binds a volume row. inject stores seven views on a VolumeViewHolder and attaches debounced click
 * listeners to the delete icon and the click_holder area; reset clears the seven fields. Both
 * listeners pass bindingHolder.getPosition() to the adapter's callback. That is the position in
 * the whole adapter, which counts the three header rows, while getItem subtracts 3 to reach a
 * volume. So a click on position 3 refers to the first volume.
 */
package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

public class VolumeItemAdapter$VolumeViewHolder$$ViewInjector {
  public static void inject(Finder finder, final VolumeItemAdapter.VolumeViewHolder target, Object source) {
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.createTimeText = (TextView) finder.findRequiredView(source, R.id.createtime_tv, "field 'createTimeText'");
    target.lastImage = (ImageView) finder.findRequiredView(source, R.id.last_image, "field 'lastImage'");
    target.downloadImage = (ImageView) finder.findRequiredView(source, R.id.download_image, "field 'downloadImage'");
    target.coverImage = (ImageView) finder.findRequiredView(source, R.id.cover_image, "field 'coverImage'");
    target.downloadCheck = (CheckBox) finder.findRequiredView(source, R.id.download_check, "field 'downloadCheck'");
    View view;
    // The delete icon is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.delete_image, "field 'deleteImage' and method 'onItemDeleteClick'");
    target.deleteImage = (ImageView) view;
    view.setOnClickListener(
      new ItemDeleteClickListener(
        target));
    // click_holder has no field; a click anywhere on it reports the row position.
    view = finder.findRequiredView(source, R.id.click_holder, "method 'onItemClick'");
    view.setOnClickListener(
      new ItemClickListener(
        target));
  }

  public static void reset(VolumeItemAdapter.VolumeViewHolder target) {
    target.titleText = null;
    target.createTimeText = null;
    target.lastImage = null;
    target.downloadImage = null;
    target.coverImage = null;
    target.downloadCheck = null;
    target.deleteImage = null;
  }

    static final class ItemDeleteClickListener extends DebouncingOnClickListener {
      final VolumeItemAdapter.VolumeViewHolder bindingHolder;

      ItemDeleteClickListener(VolumeItemAdapter.VolumeViewHolder holder) {
        bindingHolder = holder;
      }

      @Override
      public final void doClick(View v) {
        // Delete clicks do nothing until the adapter has a callback.
        if (bindingHolder.adapter.callback != null)
          bindingHolder.adapter.callback.onItemDeleteClick(bindingHolder.getPosition());

      }
    }

    static final class ItemClickListener extends DebouncingOnClickListener {
      final VolumeItemAdapter.VolumeViewHolder bindingHolder;

      ItemClickListener(VolumeItemAdapter.VolumeViewHolder holder) {
        bindingHolder = holder;
      }

      @Override
      public final void doClick(View v) {
        // The position is read when the click happens, not stored at inject time.
        if (bindingHolder.adapter.callback != null)
          bindingHolder.adapter.callback.onItemClick(bindingHolder.getPosition());

      }
    }
}
