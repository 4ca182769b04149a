/*
 * Binds a ShareActivity's blank layout, image and two share text views from the given root, and
 * wires both share views to the activity's onViewClicked through debounced listeners. The activity
 * calls ButterKnife.bind after setContentView, which reaches the two-argument constructor with the
 * window's decor view as root. unbind, allowed once, nulls the four fields and detaches both
 * listeners.
 */
package com.ixnovel.facepaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Retained so unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View txtShareFacebookView;

  private View txtShareWhatsappView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.mBlank = Utils.findRequiredViewAsType(source, R.id.blank, "field 'mBlank'", LinearLayout.class);
    target.mImgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'mImgPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtShareFacebook, "field 'mTxtShareFacebook' and method 'onViewClicked'");
    target.mTxtShareFacebook = Utils.castView(view, R.id.txtShareFacebook, "field 'mTxtShareFacebook'", TextView.class);
    txtShareFacebookView = view;
    // The listener captures target; clicks go to onViewClicked, which switches on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtShareWhatsapp, "field 'mTxtShareWhatsapp' and method 'onViewClicked'");
    target.mTxtShareWhatsapp = Utils.castView(view, R.id.txtShareWhatsapp, "field 'mTxtShareWhatsapp'", TextView.class);
    txtShareWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBlank = null;
    target.mImgPhoto = null;
    target.mTxtShareFacebook = null;
    target.mTxtShareWhatsapp = null;

    txtShareFacebookView.setOnClickListener(null);
    txtShareFacebookView = null;
    txtShareWhatsappView.setOnClickListener(null);
    txtShareWhatsappView = null;
  }
}
