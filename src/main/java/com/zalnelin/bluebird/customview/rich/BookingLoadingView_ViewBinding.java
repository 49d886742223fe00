/*
 * Binds BookingLoadingView's overlay, cancel text and message text from source, and routes
 * tv_cancel clicks, debounced, to onCancelClick. cancelView holds the click target so that unbind
 * can remove its listener after clearing the three fields. unbind can run only once.
 */
package com.zalnelin.bluebird.customview.rich;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class BookingLoadingView_ViewBinding implements Unbinder {
  private BookingLoadingView target;

  private View cancelView;

  public BookingLoadingView_ViewBinding(final BookingLoadingView target, View source) {
    this.target = target;

    View view;
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
    // tv_cancel is found once and serves both as the tvCancel field and as the listener host.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingLoadingView target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.tvCancel = null;
    target.tvLoading = null;

    // Removing the listener drops the captured reference to the BookingLoadingView held by the
    // anonymous listener.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
