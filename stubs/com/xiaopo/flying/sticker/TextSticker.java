// Stand-in for the sticker canvas library: no registry here serves it. Draws text in a box of
// fixed size; resizeText() fits the text to the box, no larger than the max text size.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int width;
    private final int height;
    private String text = "";
    private float maxTextSize;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;

    public TextSticker(Context context) {
        this.context = context;
        width = (int) toPixels(TypedValue.COMPLEX_UNIT_DIP, 240);
        height = (int) toPixels(TypedValue.COMPLEX_UNIT_DIP, 96);
    }

    private float toPixels(int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setMaxTextSize(int maxTextSize) {
        this.maxTextSize = toPixels(TypedValue.COMPLEX_UNIT_SP, maxTextSize);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
    }

    /** Takes the largest text size, from the max size down, at which the text fits the box. */
    public void resizeText() {
        float size = maxTextSize;
        do {
            paint.setTextSize(size);
            layout = new StaticLayout(text, paint, width, alignment, 1f, 0f, false);
            size--;
        } while (size > 0 && layout.getHeight() > height);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (layout == null) {
            resizeText();
        }
        paint.setAlpha(alpha);
        canvas.translate(0, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
    }
}
