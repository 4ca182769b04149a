// Stand-in for the colour picker library's ColorEnvelope: no registry here serves that version.
package com.skydoves.colorpickerpreference;

public class ColorEnvelope {
    private final int color;

    public ColorEnvelope(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
