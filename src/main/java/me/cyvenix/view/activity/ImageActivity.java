/*
 * Shows one paragraph's image in a zoomable PhotoView, with buttons that rotate it and save it as
 * a JPEG. setupStateViews takes the volume and paragraph from the intent extras, asks
 * CacheController for the image address and starts the image loader, which reports to an
 * ImageLoadListener. Both buttons act on the bitmap the view holds at that moment, so they do
 * nothing until a BitmapDrawable is shown.
 */
package me.cyvenix.view.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Sora.SLNovel.R;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Random;

import me.cyvenix.base.BaseActivity;
import me.cyvenix.control.cache.CacheController;
import me.cyvenix.model.bean.Paragraph;
import me.cyvenix.model.bean.Volume;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片显示界面
 *
 */
public class ImageActivity extends BaseActivity {
	
	private Volume volume;
	private Paragraph paragraph;
	
	@ViewInject(R.id.image_photoview) PhotoView imagePhotoView;
	@ViewInject(R.id.loading_progress) ProgressBar loadingProgress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
	}
	
	/**
	 * 初始化页面数据
	 */
	@Override
	protected final void setupStateViews(Bundle savedInstanceState) {
		super.setupStateViews(savedInstanceState);
		
		// 取出图片的原地址
		this.volume = (Volume) this.getIntent().getExtras().getSerializable("volume");
		this.paragraph = (Paragraph) this.getIntent().getExtras().getSerializable("paragraph");
		ImageLoader imageLoader = ImageLoader.getInstance();
		
		CacheController cacheController = CacheController.getInstance(this.getApplicationContext());
		// The image address is derived from the volume and the paragraph together.
		String url = cacheController.getParagraphUrl(this.volume, this.paragraph);
		
		// 加载图片
		imageLoader.displayImage(url, new ImageViewAware(this.imagePhotoView), new ImageLoadListener(this));
	}
	
	/**
	 * 旋转图片
	 */
	@OnClick({ R.id.close_image }) 
	public void onRotationImageClick(View view) {
		Drawable drawable = this.imagePhotoView.getDrawable();
		// Any other drawable, or none at all, makes the click do nothing.
		if (drawable instanceof BitmapDrawable) {
			
			// 旋转
			Matrix matrix = new Matrix();
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			matrix.setRotate(90);
			// Each click rotates the current bitmap a further 90 degrees, so four clicks restore
			// the original; the new bitmap swaps its sides, so 800x600 becomes 600x800, and the
			// final true enables filtering.
			Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			this.imagePhotoView.setImageBitmap(rotateBitmap);
		}
	}
	
	/**
	 * 保存图片
	 */
	@OnClick({ R.id.save_image }) 
	public void onSaveImageClick(View view) {
		
		// Declared outside both try blocks so that the finally can close it; closeQuietly accepts
		// the null left when no bitmap is shown.
		BufferedOutputStream stream = null;
		
		try {
			
			Drawable drawable = this.imagePhotoView.getDrawable();
			if (drawable instanceof BitmapDrawable) {
				
				// 取出图片
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				
				// 保存
				File imageFile = new File(Environment.getExternalStorageDirectory() + "/" + (new Random().nextInt(100000000)) + ".jpg");
				
				try {
					
					stream = new BufferedOutputStream(FileUtils.openOutputStream(imageFile));
					// JPEG quality 75, closed before the success toast, which shows the full file path.
					if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream)) {
						// A false result from compress becomes an IOException, so the catch shows
						// the save error as a toast.
						throw new IOException(this.getString(R.string.activity_image_save_error));
					}
					stream.close();
					Toast.makeText(this.getApplicationContext(), this.getString(R.string.activity_image_save_seccuss, imageFile), Toast.LENGTH_SHORT).show();
					
				} catch (Exception exception) {
					exception.printStackTrace();
					Toast.makeText(this.getApplicationContext(), exception.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		} finally {
			IOUtils.closeQuietly(stream);
		}
		
	}
}
