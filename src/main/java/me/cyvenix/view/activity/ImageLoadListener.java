/*
 * Reports how an image load ends in ImageActivity. On failure it shows an error toast; on success
 * it hides the loading progress and shows the photo view. Other loading events keep
 * SimpleImageLoadingListener's default handling.
 */
package me.cyvenix.view.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.Sora.SLNovel.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Image load listener.
 * <p/>
 * It's used to monitor whether image load successfully or not.
 */
final class ImageLoadListener extends SimpleImageLoadingListener {

    final ImageActivity activity;

    ImageLoadListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Only success hides the progress view, so it stays visible after a failure.
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.activity_image_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        activity.loadingProgress.setVisibility(View.GONE);
        activity.imagePhotoView.setVisibility(View.VISIBLE);
    }
}
