package me.cyvenix.view.activity;

import android.view.View;
import android.widget.Toast;

import com.Sora.SLNovel.R;

/**
 * Image load listener.
 * <p/>
 * It's used to monitor whether image load successfully or not.
 */
final class ImageLoadListener implements com.nostra13.universalimageloader.core.d.a {

    final ImageActivity activity;

    ImageLoadListener(ImageActivity a) {
        activity = a;
    }

    @Override
    public void a() {
        // Shows an error toast; the progress view stays visible and the photo stays hidden.
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.activity_image_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b() {
        // Swaps the progress view for the loaded photo.
        activity.loadingProgress.setVisibility(View.GONE);
        activity.imagePhotoView.setVisibility(View.VISIBLE);
    }
}
