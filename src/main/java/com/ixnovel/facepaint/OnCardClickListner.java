/*
 * Callback that receives a tapped card's view and its adapter position.
 */
package com.ixnovel.facepaint;

import android.view.View;

public interface OnCardClickListner {
    void OnCardClicked(View v, int position);
}
