/*
 * Binds the photo view of IllustrationActivity and attaches click handlers to the save and rotate
 * buttons. inject runs the base activity's binding first and then finds each required view by id.
 * A missing view fails with the quoted field or method description. Both handlers act on the
 * bitmap currently shown in the photo view and do nothing unless it is a BitmapDrawable. reset
 * clears the base bindings and the photo view field.
 */
package me.cyvenix.view.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.Sora.SLNovel.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Random;

import me.cyvenix.base.BaseActivity$$ViewInjector;
import me.cyvenix.control.util.ToastUtil;
import me.cyvenix.module.error.ErrorHelper;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import uk.co.senab.photoview.PhotoView;

public class IllustrationActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final IllustrationActivity illustrationActivity, Object source) {
        BaseActivity$$ViewInjector.inject(finder, illustrationActivity, source);
        illustrationActivity.illustrationPhotoView = (PhotoView) finder.findRequiredView(source, R.id.illustration_photoview, "field 'illustrationPhotoView'");
        // DebouncingOnClickListener filters rapid repeated taps, so one quick double tap does not
        // start two saves.
        finder.findRequiredView(source, R.id.save_image, "method 'onSaveImageClick'").setOnClickListener(new DebouncingOnClickListener() {

            // 保存图片到外部存储
            @Override
            public final void doClick(View v) {
                Drawable drawable = illustrationActivity.illustrationPhotoView.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    // The file name is a random number below 100000000 in the root of external
                    // storage, for example 4821337.jpg. FileUtils.openOutputStream creates the
                    // file along with any missing parent folders.
                    File file = new File(Environment.getExternalStorageDirectory() + "/" + new Random().nextInt(100000000) + ".jpg");
                    BufferedOutputStream bufferedOutputStream = null;
                    try {
                        bufferedOutputStream = new BufferedOutputStream(FileUtils.openOutputStream(file));
                        // Written as JPEG at quality 75 out of 100, and closed before the success
                        // toast, so a failed flush is reported instead.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bufferedOutputStream)) {
                            // A failed compress becomes an IOException with a readable message, so
                            // it takes the same error path as a failed write.
                            throw new IOException(illustrationActivity.getString(R.string.activity_image_save_error));
                        }
                        bufferedOutputStream.close();
                        // The success message is formatted with the file path, which tells the
                        // user where the image was saved.
                        ToastUtil.showToastText(illustrationActivity, illustrationActivity.getString(R.string.activity_illustration_save_seccuss, file));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Every failure is logged and then shown to the user through ErrorHelper.
                        ErrorHelper.showError(illustrationActivity.getApplicationContext(), e);
                    } finally {
                        // Runs even after the explicit close on success. closeQuietly accepts null
                        // and ignores errors from closing again.
                        IOUtils.closeQuietly(bufferedOutputStream);
                    }
                }
            }
        });
        finder.findRequiredView(source, R.id.rotation_image, "method 'onRotationImageClick'").setOnClickListener(new DebouncingOnClickListener() {

            // 图片旋转 90 度
            @Override
            public final void doClick(View v) {
                Drawable drawable = illustrationActivity.illustrationPhotoView.getDrawable();
                // Builds a new bitmap from the shown one, rotated 90 degrees with filtering, and
                // displays it. Each tap rotates the current image, so four taps restore the
                // original. Width and height swap, so an 800×600 bitmap becomes 600×800.
                if (drawable instanceof BitmapDrawable) {
                    Matrix matrix = new Matrix();
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    matrix.setRotate(90.0f);
                    illustrationActivity.illustrationPhotoView.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                }
            }
        });
    }

    /**
     * Clears the base bindings and the photo view field. The click listeners set in inject stay on
     * their views.
     */
    public static void reset(IllustrationActivity illustrationActivity) {
        BaseActivity$$ViewInjector.reset(illustrationActivity);
        illustrationActivity.illustrationPhotoView = null;
    }
}
