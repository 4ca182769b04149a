// Stand-in for the colour picker library's dialog: no registry here serves that version. The
// dialog shows a hue bar and a swatch of the colour picked; the positive button hands that colour
// on, and the preference name keeps it for the next dialog.
package com.skydoves.colorpickerpreference;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog {

    public static class Builder extends AlertDialog.Builder {
        private final SharedPreferences preferences;
        private final SeekBar hueBar;
        private final View swatch;
        private String preferenceName;

        public Builder(Context context, int theme) {
            super(context, theme);
            preferences = context.getSharedPreferences("ColorPickerDialog", Context.MODE_PRIVATE);
            swatch = new View(context);
            hueBar = new SeekBar(context);
            // This stub offers only a hue bar from 0 to 359 at full saturation and brightness, so
            // every pick is a pure hue, unlike the library's dialog, whose palette also gives
            // paler and darker colours.
            hueBar.setMax(359);
            int[] hues = new int[7];
            for (int i = 0; i < hues.length; i++) {
                hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
            }
            hueBar.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, hues));
            hueBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    swatch.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            swatch.setBackgroundColor(getColor());
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.addView(swatch, LinearLayout.LayoutParams.MATCH_PARENT, 96);
            content.addView(hueBar);
            setView(content);
        }

        private int getColor() {
            return Color.HSVToColor(new float[]{hueBar.getProgress(), 1f, 1f});
        }

        public Builder setPreferenceName(String preferenceName) {
            this.preferenceName = preferenceName;
            if (preferences.contains(preferenceName)) {
                float[] hsv = new float[3];
                // A saved colour comes back as its hue alone, and its saturation and brightness
                // are dropped.
                Color.colorToHSV(preferences.getInt(preferenceName, Color.RED), hsv);
                hueBar.setProgress(Math.round(hsv[0]));
            }
            return this;
        }

        public Builder setPositiveButton(CharSequence text, final ColorListener colorListener) {
            super.setPositiveButton(text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    int color = getColor();
                    if (preferenceName != null) {
                        preferences.edit().putInt(preferenceName, color).apply();
                    }
                    colorListener.onColorSelected(new ColorEnvelope(color));
                }
            });
            return this;
        }
    }
}
