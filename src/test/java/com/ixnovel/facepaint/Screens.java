/*
 * Shared test helpers that start a screen as the app would and then act on it as a user: clicks,
 * card taps, multi-point touches and app installs. Clicks drain the main looper so that posted
 * work runs before assertions. Each start lays out storage the same way, with photos in DCIM and
 * results expected in Pictures. Reflection reads private fields of StickerView and of stickers.
 */
package com.ixnovel.facepaint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Starts screens as the app does and acts on them as a user would. */
final class Screens {
    static File pictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Writes a solid magenta PNG of the given size to DCIM under a fresh temp name, so each call
     * gives a new file a screen can load from its path extra.
     */
    static File photo(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.MAGENTA);
        File file = File.createTempFile("photo", ".png", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static <T extends Activity> T start(Class<T> screen, File picture) {
        // As on a device, the public folders lie in external storage. Each test has its own, so
        // FileProvider's cached roots are dropped.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        pictures().mkdirs();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("path", picture.getPath());
        // setup takes the screen through create, start and resume to visible, and idle then runs
        // what it posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * The default 400×200 photo is the one the screen tests expect to see as a sticker 100 wide.
     */
    static <T extends Activity> T start(Class<T> screen) throws Exception {
        return start(screen, photo(400, 200));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void tapCard(RecyclerView strip, int position) {
        // A card's holder may not exist until the strip has scrolled there and laid out again. The
        // strip is therefore scrolled, measured at its current size and laid out before the card's
        // view is clicked.
        strip.scrollToPosition(position);
        strip.measure(View.MeasureSpec.makeMeasureSpec(strip.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(strip.getHeight(), View.MeasureSpec.EXACTLY));
        strip.layout(strip.getLeft(), strip.getTop(), strip.getRight(), strip.getBottom());
        click(strip.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Installs an activity that answers the action for the MIME type. */
    static void install(String packageName, String action, String type) throws Exception {
        // The filter needs the DEFAULT category because implicit activity intents resolve only to
        // filters that carry it.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action, type);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /** Another app is handed the file through the app's provider, and reads all of it. */
    static void assertHandsOver(File file, Uri uri) throws Exception {
        // Checks the authority first, then compares every byte read through the resolver with the
        // file on disk.
        assertEquals("com.app.ProfileDp.provider", uri.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    static List<Sticker> stickers(StickerView canvas) {
        return ReflectionHelpers.getField(canvas, "stickers");
    }

    static Object field(Object object, String name) {
        return ReflectionHelpers.getField(object, name);
    }

    /** A sticker's point in view coordinates, from its own (0..1, 0..1) box. */
    static float[] point(Sticker sticker, float u, float v) {
        // Scales the unit coordinates by the sticker's size, then maps them through its matrix.
        // For a 100×50 sticker, (.5, .5) starts as (50, 25) before its move, scale and flip are
        // applied.
        float[] point = {u * sticker.getWidth(), v * sticker.getHeight()};
        ((Matrix) field(sticker, "matrix")).mapPoints(point);
        return point;
    }

    /** Touches down at the first point, moves through the others and lifts at the last. */
    static void touch(ViewGroup canvasParent, float... xy) {
        long down = SystemClock.uptimeMillis();
        // xy holds x,y pairs, and last is the index of the final pair's x. With four values last
        // is 2: down at the first pair at time +0, a move at the second at +2, then up there at
        // +3. A single pair gives just a down and an up.
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            canvasParent.dispatchTouchEvent(MotionEvent.obtain(down, down + i, action, xy[i], xy[i + 1], 0));
        }
        canvasParent.dispatchTouchEvent(MotionEvent.obtain(down, down + last + 1, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
    }

    /** The first view of the type in the tree, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        // The loop condition also checks for a ViewGroup, so a plain view that doesn't match falls
        // through to null without a cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static File onlySavedFile() {
        File[] files = pictures().listFiles();
        // Fails unless exactly one file is in Pictures, so the check also catches a screen that
        // wrote none or several.
        if (files.length != 1) {
            throw new AssertionError(files.length + " files in Pictures");
        }
        return files[0];
    }
}
