package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

/**
 * Holder for each volume row from position 3 on. The adapter's mode and download state decide
 * which of deleteImage, downloadCheck, downloadImage and lastImage shows.
 */
public class VolumeItemAdapter$VolumeViewHolder extends VolumeItemAdapter$BaseViewHolder {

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

  public VolumeItemAdapter$VolumeViewHolder(VolumeItemAdapter volumeItemAdapter,
      View itemView) {
    super(volumeItemAdapter, itemView);
    ButterKnife.inject(this, itemView);
  }
}
