/*
 * Looks up the layout's views under the given root, checks each against its declared type and
 * stores it in a field of the activity. Seven of them also get a debounced click listener, and
 * every one of those listeners forwards to the activity's single onViewClicked method, which
 * receives the clicked view so it can tell the sources apart. The binding keeps its own reference
 * to each clickable view so that unbind can later detach those listeners. Construction must happen
 * after the layout is inflated, and unbind may run only once; afterwards all seventeen view fields
 * of the activity are null.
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

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class SaveActivityBakra_ViewBinding implements Unbinder {
  private SaveActivityBakra target;

  /**
   * Kept separately from the activity's typed field so unbind can still clear the listener after
   * the activity's own reference has been nulled.
   */
  private View txtShowFlagsView;

  private View txtShowStickersView;

  private View txtSaveImageView;

  private View txtShareImageView;

  private View txtAddTextView;

  private View btnSaveView;

  private View btnHideShowView;

  @UiThread
  public SaveActivityBakra_ViewBinding(SaveActivityBakra target) {
    // Binds against the window's decor view, so every id is searched in the whole window content;
    // running this before setContentView leaves the required views unfound and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveActivityBakra_ViewBinding(final SaveActivityBakra target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found untyped first so the same instance can
    // be cast into the activity field and also stored in the binding for unbind.
    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.mImgFlags = Utils.findRequiredViewAsType(source, R.id.imgFlags, "field 'mImgFlags'", ImageView.class);
    // The description names both the field and the click method, since a missing view would break
    // both bindings at once.
    view = Utils.findRequiredView(source, R.id.txtShowFlags, "field 'mTxtShowFlags' and method 'onViewClicked'");
    target.mTxtShowFlags = Utils.castView(view, R.id.txtShowFlags, "field 'mTxtShowFlags'", TextView.class);
    txtShowFlagsView = view;
    // The anonymous listener captures target, so it keeps the activity reachable from this view
    // until unbind removes it; the debouncing base class drops a repeat click that arrives before
    // the previous one has been handled.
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
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.mBlank = Utils.findRequiredViewAsType(source, R.id.blank, "field 'mBlank'", LinearLayout.class);
    // mBtnHideShow is cast to ImageView rather than a text view, so its element in the layout must
    // be an ImageView or a subclass.
    view = Utils.findRequiredView(source, R.id.btnHideShow, "field 'mBtnHideShow' and method 'onViewClicked'");
    target.mBtnHideShow = Utils.castView(view, R.id.btnHideShow, "field 'mBtnHideShow'", ImageView.class);
    btnHideShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mContainerTools = Utils.findRequiredViewAsType(source, R.id.containerTools, "field 'mContainerTools'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears target first, so a second call finds null and throws instead of clearing
    // twice.
    SaveActivityBakra target = this.target;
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
    target.mBlank = null;
    target.mBtnHideShow = null;
    target.mContainerTools = null;

    // Listeners are removed after the activity fields are nulled; this works because the clickable
    // views are reached through the binding's own fields, not the activity's.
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
    btnHideShowView.setOnClickListener(null);
    btnHideShowView = null;
  }
}
