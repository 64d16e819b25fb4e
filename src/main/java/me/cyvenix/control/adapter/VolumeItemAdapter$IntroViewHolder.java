package me.cyvenix.control.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.Sora.SLNovel.R;

/**
 * Holder for the introduction row at position 2. Its one view is bound in the constructor.
 */
public class VolumeItemAdapter$IntroViewHolder extends VolumeItemAdapter$BaseViewHolder {

  @InjectView(R.id.intro_text)
  public TextView introText;

  public VolumeItemAdapter$IntroViewHolder(VolumeItemAdapter volumeItemAdapter,
      View itemView) {
    super(volumeItemAdapter, itemView);
    ButterKnife.inject(this, itemView);
  }
}
