package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

/**
 * Holder for the book details row at position 0. ButterKnife.inject fills the fields in the
 * constructor, so they are set before the first bind.
 */
public class VolumeItemAdapter$BookViewHolder extends VolumeItemAdapter$BaseViewHolder {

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

  public VolumeItemAdapter$BookViewHolder(VolumeItemAdapter volumeItemAdapter,
      View itemView) {
    super(volumeItemAdapter, itemView);
    ButterKnife.inject(this, itemView);
  }
}
