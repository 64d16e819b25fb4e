/*
 * Loads an image into an ImageView with Picasso from a non-empty String path or URI, a File, a Uri
 * or a drawable resource id, and always decodes it as RGB_565. Any other source type, including
 * null or an empty string, is skipped. One shared instance keeps the Context it was first created
 * with. That context is used for Picasso and to wipe the app's cache directories.
 */
package me.cyvenix.control.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import org.apache.commons.io.FileUtils;

public class ImageHelper
{
    /**
     * Created by the first getInstance call and kept from then on, so later calls get this object
     * and their context argument is ignored.
     */
    private static ImageHelper instance;
    public                      Context context;

    private ImageHelper(Context context)
    {
        this.context = context;
    }

    public static synchronized ImageHelper getInstance(Context context)
    {
        if (ImageHelper.instance == null)
        {
            ImageHelper.instance = new ImageHelper(context);
        }
        return ImageHelper.instance;
    }

    /**
     * Deletes the app's whole internal and external cache directories, not only Picasso's files;
     * deleteQuietly reports no errors and does nothing for a null directory.
     */
    public final void clearCache()
    {
        FileUtils.deleteQuietly(context.getCacheDir());
        FileUtils.deleteQuietly(context.getExternalCacheDir());
    }

    public final void load(Object source, ImageView imageView, Callback callback)
    {
        RequestCreator requestCreator;
        Picasso picasso;
        // An empty string skips this branch and ends in the final return, but a whitespace-only
        // string such as "  " passes here and is then rejected because its trimmed length is 0.
        if (source instanceof String && !TextUtils.isEmpty((String) source))
        {
            picasso = Picasso.with(this.context);
            String path = (String) source;

            if (path == null)
            {
                requestCreator = picasso.load((Uri) null);
            }
            else
            {
                if (path.trim().length() == 0)
                {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                requestCreator = picasso.load(Uri.parse(path));
            }
        }
        else if (source instanceof File)
        {
            picasso = Picasso.with(this.context);
            File imgFile = (File) source;

            if (imgFile == null)
            {
                requestCreator = picasso.load((Uri) null);
            }
            else
            {
                requestCreator = picasso.load(Uri.fromFile(imgFile));
            }
        }
        else if (source instanceof Uri)
        {
            requestCreator = Picasso.with(context).load((Uri) source);
        }
        else if (source instanceof Integer)
        {
            picasso = Picasso.with(context);
            int resourceId = (Integer) source;

            // Zero is never a valid resource id, so it is rejected here instead of being handed to
            // Picasso.
            if (resourceId == 0)
            {
                throw new IllegalArgumentException("Resource ID must not be zero.");
            }
            requestCreator = picasso.load(resourceId);
        }
        else
        {
            // Unsupported or empty sources return without starting a request, so the view keeps
            // whatever it showed before.
            return;
        }

        //设置配置
        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha channel, so transparent
        // areas do not stay transparent.
        requestCreator.config(Bitmap.Config.RGB_565);
        if (callback == null)
        {
            requestCreator.into(imageView, null);
        }
        else
        {
            requestCreator.into(imageView, callback);
        }
    }
}
