package com.ixnovel.facepaint;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * The host's part, played by Robolectric: puts the photo named by -Dphoto on the device, starts the
 * screen named by -Dscreen with that copy as its "path" extra, lets it lay out and writes the window
 * to target/<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "SaveActivity");
        // A device's public Pictures folder exists in its external storage, and so do its photos;
        // Robolectric's storage is laid out here as a device would have it, with the photo in DCIM.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        File given = new File(System.getProperty("photo"));
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), given.getName());
        Files.copy(given.toPath(), photo.toPath());
        Class<? extends Activity> type = Class.forName("com.ixnovel.facepaint." + screen).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("path", photo.getPath());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target", screen + ".png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
    }
}
