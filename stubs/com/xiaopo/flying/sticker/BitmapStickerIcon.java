// Stand-in for the sticker canvas library: no registry here serves it. An icon drawn at one
// corner of the selected sticker; a touch on it runs its event.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTOM = 3;

    private final Drawable drawable;
    final int position;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Draws the icon centred on the given corner of the selected sticker. */
    void draw(Canvas canvas, float x, float y) {
        int half = drawable.getIntrinsicWidth() / 2;
        drawable.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
        drawable.draw(canvas);
    }

    float getRadius() {
        return drawable.getIntrinsicWidth() / 2f;
    }
}
