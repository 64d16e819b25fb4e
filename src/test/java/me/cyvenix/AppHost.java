/*
 * Walks the app's start-up chain: it builds SplashActivity, runs its looper, saves the window,
 * then builds whatever activity was started, until one starts none.
 */
package me.cyvenix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import me.cyvenix.view.activity.SplashActivity;

/**
 * The host's part of starting the app: launches SplashActivity, follows the activities it opens,
 * and writes a PNG of each screen shown to target/screens/. Run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost extends AppCase
{
    @Test public void run() throws Exception
    {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // screen counts from 1 and names each file, e.g. 1-SplashActivity.png. The loop ends at
        // the first activity that starts no other within its wait.
        for (int screen = 1; activity != null; screen++)
        {
            // Half a second of looper time lets the screen settle before the picture. The two
            // seconds after it let delayed work, such as a posted start, run before the next
            // intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            save(activity, screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity activity, int screen) throws Exception
    {
        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw paint real pixels. The bitmap takes the decor view's
        // laid-out size, and createBitmap throws if that size is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
