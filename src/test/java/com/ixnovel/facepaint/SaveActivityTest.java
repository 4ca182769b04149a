/*
 * Exercises the flag screen as a user would. Each test starts it with a generated magenta photo,
 * then taps cards, buttons, dialogs and the canvas. It checks the StickerView's stickers, the
 * overlay's background and alpha, files in Pictures, broadcasts, toasts and started intents. resId
 * is shared with the other screen's tests.
 */
package com.ixnovel.facepaint;

import static com.ixnovel.facepaint.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.view.View;
import android.widget.SeekBar;

import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveActivityTest {

    /**
     * Takes Object so that sticker fields read by reflection can be passed without a cast at the
     * call site; a non-Drawable argument fails the cast here.
     */
    static int resId(Object drawable) {
        return shadowOf((Drawable) drawable).getCreatedFromResId();
    }

    @Test
    public void opensWithThePhotoAsAQuarterSizeStickerAndTheFlagCards() throws Exception {
        SaveActivity screen = start(SaveActivity.class, photo(400, 200));
        List<Sticker> stickers = stickers(screen.stickerView);
        assertEquals(1, stickers.size());
        // A 400×200 photo becomes a 100×50 sticker, a quarter of each side, and the strip opens
        // with 14 flag cards.
        assertEquals(100, stickers.get(0).getWidth());
        assertEquals(50, stickers.get(0).getHeight());
        assertEquals(14, screen.recycleView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void aFlagCardReplacesTheOverlayAndCardTapsFollowTheListShown() throws Exception {
        SaveActivity screen = start(SaveActivity.class);
        // Position 2 gives flag3 and position 13, the last card, gives flag14, so positions count
        // from zero.
        tapCard(screen.recycleView, 2);
        assertEquals(R.drawable.flag3, resId(screen.mImgFlags.getBackground()));
        tapCard(screen.recycleView, 13);
        assertEquals(R.drawable.flag14, resId(screen.mImgFlags.getBackground()));

        // After showing stickers and then flags again, position 0 must mean flag1 and add no
        // sticker, so taps follow the list now on screen.
        click(screen.mTxtShowStickers);
        click(screen.mTxtShowFlags);
        tapCard(screen.recycleView, 0);
        assertEquals(R.drawable.flag1, resId(screen.mImgFlags.getBackground()));
        assertEquals(1, stickers(screen.stickerView).size());
    }

    @Test
    public void stickerCardsAddTheirStickerOnEveryTap() throws Exception {
        SaveActivity screen = start(SaveActivity.class);
        click(screen.mTxtShowStickers);
        // The sticker strip has 22 cards. The same card tapped twice adds two stickers, and
        // position 21 gives sticker26, so card numbers are not resource numbers.
        assertEquals(22, screen.recycleView.getAdapter().getItemCount());
        tapCard(screen.recycleView, 2);
        tapCard(screen.recycleView, 2);
        tapCard(screen.recycleView, 21);
        List<Sticker> stickers = stickers(screen.stickerView);
        assertEquals(4, stickers.size());
        assertEquals(R.drawable.sticker3, resId(field(stickers.get(1), "drawable")));
        assertEquals(R.drawable.sticker26, resId(field(stickers.get(3), "drawable")));
        assertNull(screen.mImgFlags.getBackground());
    }

    @Test
    public void theSeekBarFadesTheFlagThenTheStickerLastTapped() throws Exception {
        SaveActivity screen = start(SaveActivity.class);
        // The bar runs from 0 to 255 and starts full; 51 of 255 gives the overlay view an alpha of
        // 0.2.
        assertEquals(255, screen.seekbar.getMax());
        assertEquals(255, screen.seekbar.getProgress());
        screen.seekbar.setProgress(51);
        assertEquals(0.2f, screen.mImgFlags.getAlpha(), 0.001f);

        click(screen.mTxtShowStickers);
        tapCard(screen.recycleView, 0);
        Sticker photo = stickers(screen.stickerView).get(0);
        Sticker added = stickers(screen.stickerView).get(1);
        // A sticker just added from a card is not yet current, so 80 changes nothing. After a
        // centre tap selects it, 90 goes to its alpha while the photo stays at 255 and the overlay
        // at 0.2.
        screen.seekbar.setProgress(80);
        assertEquals(255, field(added, "alpha"));
        touch(screen.layout, screen.layout.getWidth() / 2f, screen.layout.getHeight() / 2f);
        screen.seekbar.setProgress(90);
        assertEquals(90, field(added, "alpha"));
        assertEquals(255, field(photo, "alpha"));
        assertEquals(0.2f, screen.mImgFlags.getAlpha(), 0.001f);
    }

    @Test
    public void theCanvasSelectsDragsFlipsZoomsAndDeletesAStickerWithinItsBounds() throws Exception {
        SaveActivity screen = start(SaveActivity.class);
        Sticker photo = stickers(screen.stickerView).get(0);
        // Touches go to layout, the canvas's parent, at points mapped from the sticker's own box,
        // so they follow the sticker as it moves and scales.
        float[] center = point(photo, .5f, .5f);
        touch(screen.layout, center[0], center[1]);
        assertSame(photo, screen.currentSticker);

        touch(screen.layout, center[0], center[1], center[0] + 30, center[1] + 20);
        assertArrayEquals(new float[]{center[0] + 30, center[1] + 20}, point(photo, .5f, .5f), 0.01f);

        float[] zoom = point(photo, 1, 1);
        center = point(photo, .5f, .5f);
        float width = zoom[0] - point(photo, 0, 1)[0];
        // The target is centre + 1.5 × (corner − centre), so dragging the bottom-right corner
        // there must make the sticker 1.5 times as wide.
        touch(screen.layout, zoom[0], zoom[1], 1.5f * zoom[0] - center[0] / 2, 1.5f * zoom[1] - center[1] / 2);
        assertEquals(1.5f * width, point(photo, 1, 1)[0] - point(photo, 0, 1)[0], 0.01f);

        float[] rightTop = point(photo, 1, 0);
        // A tap on the top-right corner flips the sticker horizontally, so that corner ends up
        // left of the top-left one.
        touch(screen.layout, rightTop[0], rightTop[1]);
        assertTrue(point(photo, 1, 0)[0] < point(photo, 0, 0)[0]);

        // A drag far past the lower-left edge must leave the centre at (0, view height), the
        // canvas corner.
        touch(screen.layout, center[0], center[1], center[0] - 5000, center[1] + 5000);
        assertArrayEquals(new float[]{0, screen.stickerView.getHeight()}, point(photo, .5f, .5f), 0.01f);

        float[] leftTop = point(photo, 0, 0);
        // A tap on the top-left corner deletes the sticker and leaves the canvas empty.
        touch(screen.layout, leftTop[0], leftTop[1]);
        assertTrue(stickers(screen.stickerView).isEmpty());
    }

    @Test
    public void confirmingAColourAddsTheTextAsAStickerInThatColourAndFont() throws Exception {
        SaveActivity screen = start(SaveActivity.class);
        click(screen.mTxtAddText);
        assertEquals(View.VISIBLE, screen.mContainerText.getVisibility());
        screen.mEdtText.setText("Eid");
        click(screen.mBtnSave);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Colour bar progress 120 is expected to give green, with a typeface set on the text
        // paint.
        find(dialog.getWindow().getDecorView(), SeekBar.class).setProgress(120);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));

        Sticker text = stickers(screen.stickerView).get(1);
        assertTrue(text instanceof TextSticker);
        TextPaint paint = (TextPaint) field(text, "paint");
        assertEquals(Color.GREEN, paint.getColor());
        assertNotNull(paint.getTypeface());
        assertEquals("", screen.mEdtText.getText().toString());
    }

    @Test
    public void theTextButtonDoesNothingWhenEmptyAndCancelKeepsTheText() throws Exception {
        SaveActivity screen = start(SaveActivity.class);
        click(screen.mTxtAddText);
        // A second click on the text button hides its container again, and Save with an empty box
        // shows no dialog.
        click(screen.mTxtAddText);
        assertEquals(View.GONE, screen.mContainerText.getVisibility());
        click(screen.mBtnSave);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        screen.mEdtText.setText("Eid");
        click(screen.mBtnSave);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("Eid", screen.mEdtText.getText().toString());
        assertEquals(1, stickers(screen.stickerView).size());
    }

    @Test
    public void saveWritesTheCanvasToPicturesAndAnnouncesIt() throws Exception {
        SaveActivity screen = start(SaveActivity.class);
        click(screen.mTxtSaveImage);
        File saved = onlySavedFile();
        // Expected name: EDITED_IMG_, eight digits, an underscore, six digits, then .jpg.
        assertTrue(saved.getName().matches("EDITED_IMG_\\d{8}_\\d{6}\\.jpg"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(screen.layout.getWidth(), picture.getWidth());
        assertEquals(screen.layout.getHeight(), picture.getHeight());
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // The photo sticker covers the centre, so that pixel must stay close to magenta; the loose
        // ranges leave room for small colour shifts.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60 && Color.blue(middle) > 200);

        // The first broadcast must be a media scan of exactly that file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertEquals("Image Saved to Pictures", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheFileItJustWroteToTheMatchingApps() throws Exception {
        install("com.whatsapp", Intent.ACTION_SEND, "text/plain");
        SaveActivity screen = start(SaveActivity.class);
        click(screen.mTxtShareImage);
        // The chooser's main intent targets the one installed package and streams the file that
        // share just wrote.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent whatsapp = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", whatsapp.getComponent().getPackageName());
        assertHandsOver(onlySavedFile(), whatsapp.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareListsEveryMatchingAppInOneChooserOrSaysThereIsNone() throws Exception {
        SaveActivity screen = start(SaveActivity.class);
        click(screen.mTxtShareImage);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("No apps to share !", ShadowToast.getTextOfLatestToast());

        install("com.facebook.katana", Intent.ACTION_SEND, "text/plain");
        install("com.whatsapp", Intent.ACTION_SEND, "text/plain");
        install("org.mail", Intent.ACTION_SEND, "text/plain");
        click(screen.mTxtShareImage);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Of three installed apps, the chooser carries one as its main intent and one in its
        // initial intents, from different packages, and no second activity starts.
        Intent rest = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(1, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
        assertNotEquals(first.getComponent().getPackageName(), rest.getComponent().getPackageName());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void savePicOpensTheSavedFileInAViewerOrSaysThereIsNoneAndFinishes() throws Exception {
        SaveActivity screen = start(SaveActivity.class);
        screen.savePic();
        // Without a viewer, savePic shows a toast and still finishes. A fresh screen is started
        // for the second case because the first one is finishing.
        assertEquals("No Receiver", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        install("org.viewer", Intent.ACTION_VIEW, "image/*");
        screen = start(SaveActivity.class);
        screen.savePic();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // finalImagePath names the file savePic wrote, which the viewer must be able to read
        // through the provider.
        assertHandsOver(new File(screen.finalImagePath), view.getData());
        assertTrue(screen.isFinishing());
    }
}
