/*
 * Checks that ButterKnife finds a generated binding for each of the three screens, that binding
 * wires the views and click listeners, and that unbinding clears the fields and listeners and
 * refuses a second call.
 */
package com.ixnovel.facepaint;

import static com.ixnovel.facepaint.Screens.start;
import static org.junit.Assert.*;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void bindFindsEachScreensBindingAndUnbindReleasesItOnce() throws Exception {
        SaveActivity save = start(SaveActivity.class);
        SaveActivityBakra bakra = start(SaveActivityBakra.class);
        ShareActivity share = start(ShareActivity.class);
        Unbinder[] unbinders = {ButterKnife.bind(save), ButterKnife.bind(bakra), ButterKnife.bind(share)};
        assertTrue(unbinders[0] instanceof SaveActivity_ViewBinding);
        assertTrue(save.mTxtShareImage.hasOnClickListeners());
        assertSame(bakra.findViewById(R.id.containerTools), bakra.mContainerTools);
        assertSame(share.findViewById(R.id.txtShareWhatsapp), share.mTxtShareWhatsapp);

        // The button is kept in a local, since unbind nulls the field and its listener can then
        // only be checked through this reference.
        View shareButton = save.mTxtShareImage;
        for (Unbinder unbinder : unbinders) {
            unbinder.unbind();
        }
        assertNull(save.mTxtShareImage);
        assertFalse(shareButton.hasOnClickListeners());
        assertNull(bakra.mBtnHideShow);
        assertNull(share.mImgPhoto);
        // Each binder is already spent, so a second unbind must throw IllegalStateException.
        for (Unbinder unbinder : unbinders) {
            assertThrows(IllegalStateException.class, unbinder::unbind);
        }
    }
}
