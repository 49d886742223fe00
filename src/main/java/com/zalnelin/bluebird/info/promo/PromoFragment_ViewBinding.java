/*
 * Connects a PromoFragment to its inflated layout by finding each required view, assigning it to
 * the fragment's field and routing retry clicks to onRetryClick. unbind undoes all of it.
 * Construction throws if any of the five ids cannot be found or has the wrong widget type.
 */
package com.zalnelin.bluebird.info.promo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class PromoFragment_ViewBinding implements Unbinder {
  private PromoFragment target;

  private View retryButton;

  public PromoFragment_ViewBinding(final PromoFragment target, View source) {
    this.target = target;

    View view;
    target.clFallbackError = Utils.findRequiredView(source, R.id.cl_fallback_error, "field 'clFallbackError'");
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.srlInfo = Utils.findRequiredViewAsType(source, R.id.srl_info, "field 'srlInfo'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
    retryButton = view;
    // Debouncing drops rapid repeat taps, so a burst of clicks on retry does not queue several
    // loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    PromoFragment target = this.target;
    // Because target is cleared before the fields, calling unbind twice throws here rather than
    // touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clFallbackError = null;
    target.llNoData = null;
    target.rvInfo = null;
    target.srlInfo = null;

    retryButton.setOnClickListener(null);
    retryButton = null;
  }
}
