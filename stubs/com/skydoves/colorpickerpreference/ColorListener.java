// Stand-in for the colour picker library's ColorListener: no registry here serves that version.
package com.skydoves.colorpickerpreference;

public interface ColorListener {
    void onColorSelected(ColorEnvelope envelope);
}
