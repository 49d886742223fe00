/*
 * Wires an OtherFragment to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's fields and hooks the retry button to onRetryClick, and unbind
 * reverses that. A required id absent from the layout makes the lookup throw, so the layout must
 * contain all five ids.
 */
package com.zalnelin.bluebird.info.others;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class OtherFragment_ViewBinding implements Unbinder {
  private OtherFragment target;

  private View retryButton;

  public OtherFragment_ViewBinding(final OtherFragment target, View source) {
    this.target = target;

    View view;
    target.clFallbackError = Utils.findRequiredView(source, R.id.cl_fallback_error, "field 'clFallbackError'");
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.srlInfo = Utils.findRequiredViewAsType(source, R.id.srl_info, "field 'srlInfo'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
    retryButton = view;
    // A debouncing listener ignores rapid repeat taps, so one burst of clicks does not start
    // several reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    OtherFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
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
