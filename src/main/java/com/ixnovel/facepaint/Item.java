package com.ixnovel.facepaint;

/**
 * One card of the strip: the drawable resource it shows, and puts on the canvas when tapped.
 */
public class Item {
    private final int stickerDrawable;

    public Item(int stickerDrawable) {
        this.stickerDrawable = stickerDrawable;
    }

    public int getStickerDrawable() {
        return stickerDrawable;
    }
}
