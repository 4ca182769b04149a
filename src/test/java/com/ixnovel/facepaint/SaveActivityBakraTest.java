/*
 * Drives the frame-and-sticker screen as a user would. Each test starts it with a 400×200 photo,
 * then taps cards, buttons and the canvas and checks the background, the sticker list, dialogs,
 * toasts, saved files and started intents. The text, save and share buttons sit in a tools
 * container that starts hidden, and the tests that use them click the arrow first.
 */
package com.ixnovel.facepaint;

import static com.ixnovel.facepaint.SaveActivityTest.resId;
import static com.ixnovel.facepaint.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
public class SaveActivityBakraTest {

    @Test
    public void opensWithTheFirstFrameBehindThePhotoAndTheFrameCards() throws Exception {
        // A 400×200 photo is expected to become a sticker 100 wide, a quarter of its width, and
        // the strip opens with ten frame cards.
        SaveActivityBakra screen = start(SaveActivityBakra.class, photo(400, 200));
        assertEquals(R.drawable.bk_slf2, resId(screen.mImgFlags.getBackground()));
        List<Sticker> stickers = stickers(screen.stickerView);
        assertEquals(1, stickers.size());
        assertEquals(100, stickers.get(0).getWidth());
        assertEquals(10, screen.recycleView.getAdapter().getItemCount());
    }

    @Test
    public void aFrameCardReplacesTheBackgroundAndAStickerCardAddsItsSticker() throws Exception {
        SaveActivityBakra screen = start(SaveActivityBakra.class);
        // Card 1 is the second frame, and tapping it swaps the background for bk_selfie1.
        tapCard(screen.recycleView, 1);
        assertEquals(R.drawable.bk_selfie1, resId(screen.mImgFlags.getBackground()));
        // Once the strip shows stickers, card 9 adds a second sticker while the frame background
        // stays as it was.
        click(screen.mTxtShowStickers);
        tapCard(screen.recycleView, 9);
        assertEquals(R.drawable.sticker_eid_11, resId(field(stickers(screen.stickerView).get(1), "drawable")));
        assertEquals(R.drawable.bk_selfie1, resId(screen.mImgFlags.getBackground()));
    }

    @Test
    public void theSeekBarFadesOnlyTheStickerLastTapped() throws Exception {
        SaveActivityBakra screen = start(SaveActivityBakra.class);
        Sticker photo = stickers(screen.stickerView).get(0);
        // No sticker has been tapped yet, so the bar leaves the photo sticker at alpha 255 and the
        // background view at alpha 1.
        screen.seekbar.setProgress(10);
        assertEquals(255, field(photo, "alpha"));
        assertEquals(1f, screen.mImgFlags.getAlpha(), 0f);

        // A tap at the canvas centre lands on the photo sticker and makes it current, so the next
        // bar value, 20, becomes its alpha.
        touch(screen.layout, screen.layout.getWidth() / 2f, screen.layout.getHeight() / 2f);
        screen.seekbar.setProgress(20);
        assertEquals(20, field(photo, "alpha"));
    }

    @Test
    public void theArrowShowsAndHidesTheTools() throws Exception {
        SaveActivityBakra screen = start(SaveActivityBakra.class);
        assertEquals(View.GONE, screen.mContainerTools.getVisibility());
        click(screen.mBtnHideShow);
        assertEquals(View.VISIBLE, screen.mContainerTools.getVisibility());
        // The arrow shows down while the tools are open and up while they are closed.
        assertEquals(R.drawable.ic_arrow_drop_down_black_24dp, resId(screen.mBtnHideShow.getBackground()));
        click(screen.mBtnHideShow);
        assertEquals(View.GONE, screen.mContainerTools.getVisibility());
        assertEquals(R.drawable.ic_arrow_drop_up_black_24dp, resId(screen.mBtnHideShow.getBackground()));
    }

    @Test
    public void aTapSelectsAStickerAndADragMovesIt() throws Exception {
        SaveActivityBakra screen = start(SaveActivityBakra.class);
        Sticker photo = stickers(screen.stickerView).get(0);
        float[] center = point(photo, .5f, .5f);
        // A drag that starts on the sticker moves its centre by the same (-40, +10) but does not
        // count as a tap, so currentSticker stays null; only the plain tap that follows selects
        // it.
        touch(screen.layout, center[0], center[1], center[0] - 40, center[1] + 10);
        assertArrayEquals(new float[]{center[0] - 40, center[1] + 10}, point(photo, .5f, .5f), 0.01f);
        assertNull(screen.currentSticker);
        touch(screen.layout, center[0] - 40, center[1] + 10);
        assertSame(photo, screen.currentSticker);
    }

    @Test
    public void confirmingAColourAddsTheTextAndCancelKeepsIt() throws Exception {
        SaveActivityBakra screen = start(SaveActivityBakra.class);
        click(screen.mBtnHideShow);
        click(screen.mTxtAddText);
        // With the text box empty, Save shows no colour dialog.
        click(screen.mBtnSave);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        screen.mEdtText.setText("Eid");
        click(screen.mBtnSave);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("Eid", screen.mEdtText.getText().toString());

        click(screen.mBtnSave);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Progress 240 on the dialog's colour bar is expected to give blue. Confirming adds a text
        // sticker and empties the box.
        find(dialog.getWindow().getDecorView(), SeekBar.class).setProgress(240);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        List<Sticker> stickers = stickers(screen.stickerView);
        assertEquals(2, stickers.size());
        assertEquals(Color.BLUE, ((TextPaint) field(stickers.get(1), "paint")).getColor());
        assertTrue(stickers.get(1) instanceof TextSticker);
        assertEquals("", screen.mEdtText.getText().toString());
    }

    @Test
    public void saveWritesTheCanvasThenYesOpensTheShareScreenAndNoStays() throws Exception {
        SaveActivityBakra screen = start(SaveActivityBakra.class);
        click(screen.mBtnHideShow);
        click(screen.mTxtSaveImage);
        File saved = onlySavedFile();
        // The saved image is as wide as the canvas layout, and the first broadcast is a scan of
        // that exact file.
        assertEquals(screen.layout.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved), scan.getData());
        assertEquals("Image Saved to Pictures", ShadowToast.getTextOfLatestToast());

        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to share with your friends?", shadowOf(question).getMessage());
        // Yes starts ShareActivity with the saved file's path in the path extra.
        click(question.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(saved.getPath(), share.getStringExtra("path"));

        click(screen.mTxtSaveImage);
        question = ShadowAlertDialog.getLatestAlertDialog();
        click(question.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(question.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheFileJustWrittenOrSaysThereIsNoApp() throws Exception {
        SaveActivityBakra screen = start(SaveActivityBakra.class);
        click(screen.mBtnHideShow);
        // No app answering the send is installed yet, so share only shows a toast.
        click(screen.mTxtShareImage);
        assertEquals("No apps to share !", ShadowToast.getTextOfLatestToast());

        // Once one package answers ACTION_SEND, the chooser's main intent targets it and streams
        // the file that share just wrote.
        install("com.facebook.katana", Intent.ACTION_SEND, "text/plain");
        click(screen.mTxtShareImage);
        Intent facebook = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.katana", facebook.getComponent().getPackageName());
        assertHandsOver(onlySavedFile(), facebook.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void savePicOpensTheSavedFileInAViewerAndFinishes() throws Exception {
        // The viewer is installed before start so that savePic finds an app for ACTION_VIEW on
        // images. The viewer gets a provider URI to the saved file, and the screen finishes.
        install("org.viewer", Intent.ACTION_VIEW, "image/*");
        SaveActivityBakra screen = start(SaveActivityBakra.class);
        screen.savePic();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertHandsOver(onlySavedFile(), view.getData());
        assertTrue(screen.isFinishing());
    }
}
