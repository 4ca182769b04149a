/*
 * Connects a SaveActivity's layout to its fields: fourteen views are found under the root view,
 * checked against their declared types and assigned. Six of them get a debounced click listener
 * that forwards to the activity's onViewClicked with the clicked view. Binding must follow
 * inflation of the layout. unbind reverses it exactly once, nulling the activity fields and
 * detaching the six listeners so the views no longer reference the activity.
 */
package com.ixnovel.facepaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.xiaopo.flying.sticker.StickerView;

public class SaveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared signal.
   */
  private SaveActivity target;

  /**
   * These six references exist only so unbind can detach the click listeners it set; the activity
   * fields hold the same views typed as TextView or Button.
   */
  private View txtShowFlagsView;

  private View txtShowStickersView;

  private View txtSaveImageView;

  private View txtShareImageView;

  private View txtAddTextView;

  private View btnSaveView;

  @UiThread
  public SaveActivity_ViewBinding(SaveActivity target) {
    // Uses the decor view as the root, so ids are resolved against the whole window rather than a
    // sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveActivity_ViewBinding(final SaveActivity target, View source) {
    this.target = target;

    View view;
    // A lookup failure throws during construction, so a layout missing any of these ids fails at
    // once instead of leaving a null field to surface later.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.mImgFlags = Utils.findRequiredViewAsType(source, R.id.imgFlags, "field 'mImgFlags'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtShowFlags, "field 'mTxtShowFlags' and method 'onViewClicked'");
    target.mTxtShowFlags = Utils.castView(view, R.id.txtShowFlags, "field 'mTxtShowFlags'", TextView.class);
    txtShowFlagsView = view;
    // Each listener holds the final target parameter, keeping the activity referenced from the
    // view until the listener is removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShowStickers, "field 'mTxtShowStickers' and method 'onViewClicked'");
    target.mTxtShowStickers = Utils.castView(view, R.id.txtShowStickers, "field 'mTxtShowStickers'", TextView.class);
    txtShowStickersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSaveImage, "field 'mTxtSaveImage' and method 'onViewClicked'");
    target.mTxtSaveImage = Utils.castView(view, R.id.txtSaveImage, "field 'mTxtSaveImage'", TextView.class);
    txtSaveImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShareImage, "field 'mTxtShareImage' and method 'onViewClicked'");
    target.mTxtShareImage = Utils.castView(view, R.id.txtShareImage, "field 'mTxtShareImage'", TextView.class);
    txtShareImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAddText, "field 'mTxtAddText' and method 'onViewClicked'");
    target.mTxtAddText = Utils.castView(view, R.id.txtAddText, "field 'mTxtAddText'", TextView.class);
    txtAddTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEdtText = Utils.findRequiredViewAsType(source, R.id.edtText, "field 'mEdtText'", EditText.class);
    // btnSave is cast to Button; if the id points at a widget of another class, castView throws.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mContainerText = Utils.findRequiredViewAsType(source, R.id.containerText, "field 'mContainerText'", LinearLayout.class);
    // The ad banner is bound like the other non-clickable views: a typed field and no listener.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before anything else makes a repeated call throw
    // IllegalStateException.
    SaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stickerView = null;
    target.layout = null;
    target.recycleView = null;
    target.seekbar = null;
    target.mImgFlags = null;
    target.mTxtShowFlags = null;
    target.mTxtShowStickers = null;
    target.mTxtSaveImage = null;
    target.mTxtShareImage = null;
    target.mTxtAddText = null;
    target.mEdtText = null;
    target.mBtnSave = null;
    target.mContainerText = null;
    target.adView = null;

    // Setting each listener to null drops the anonymous listener and with it that view's reference
    // back to the activity.
    txtShowFlagsView.setOnClickListener(null);
    txtShowFlagsView = null;
    txtShowStickersView.setOnClickListener(null);
    txtShowStickersView = null;
    txtSaveImageView.setOnClickListener(null);
    txtSaveImageView = null;
    txtShareImageView.setOnClickListener(null);
    txtShareImageView = null;
    txtAddTextView.setOnClickListener(null);
    txtAddTextView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
