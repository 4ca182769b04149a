/*
 * Tests the share screen, which shows the picture named in its path extra and offers it to apps.
 * The image must appear at full size, and each share button must send to its own app or show a
 * toast when that app is missing. savePic must save the screen's layout and open it in a viewer.
 */
package com.ixnovel.facepaint;

import static com.ixnovel.facepaint.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void showsThePictureAtItsFullSize() throws Exception {
        ShareActivity screen = start(ShareActivity.class, photo(400, 200));
        // The drawable's bitmap keeps the photo's full 400×200 pixels.
        Bitmap shown = ((BitmapDrawable) screen.mImgPhoto.getDrawable()).getBitmap();
        assertEquals(400, shown.getWidth());
        assertEquals(200, shown.getHeight());
    }

    @Test
    public void eachButtonOffersThePictureToItsOwnAppsOrSaysThereIsNone() throws Exception {
        File picture = photo(40, 20);
        ShareActivity screen = start(ShareActivity.class, picture);
        install("com.whatsapp", Intent.ACTION_SEND, "text/plain");
        // Only the other button's app is installed, so this button finds no target and only shows
        // a toast.
        click(screen.mTxtShareFacebook);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("No apps to share !", ShadowToast.getTextOfLatestToast());

        install("com.facebook.katana", Intent.ACTION_SEND, "text/plain");
        for (View button : new View[]{screen.mTxtShareFacebook, screen.mTxtShareWhatsapp}) {
            click(button);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            // There are no extra initial intents, so each button targets just its own package, and
            // the stream must carry the picture's bytes unchanged.
            assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
            Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            String app = button == screen.mTxtShareFacebook ? "com.facebook.katana" : "com.whatsapp";
            assertEquals(app, target.getComponent().getPackageName());
            assertHandsOver(picture, target.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void savePicSavesThisScreensLayoutAndOpensItInAViewer() throws Exception {
        install("org.viewer", Intent.ACTION_VIEW, "image/*");
        ShareActivity screen = start(ShareActivity.class);
        // savePic must write exactly one file in Pictures, sized like the layout view, and hand it
        // to the viewer installed before start.
        screen.savePic();
        File saved = onlySavedFile();
        View layout = screen.findViewById(R.id.layout);
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(layout.getWidth(), picture.getWidth());
        assertEquals(layout.getHeight(), picture.getHeight());
        assertEquals("Image Saved to Pictures", ShadowToast.getTextOfLatestToast());
        assertHandsOver(saved, shadowOf(screen).getNextStartedActivity().getData());
        assertTrue(screen.isFinishing());
    }
}
