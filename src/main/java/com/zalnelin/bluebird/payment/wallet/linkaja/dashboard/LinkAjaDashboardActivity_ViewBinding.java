/*
 * Binds LinkAjaDashboardActivity's views by id into its fields and wires the top-up button to
 * topUpClicked, and unbind undoes all of it. The constructor runs the base binding first.
 * ButterKnife's findRequiredViewAsType and findRequiredView throw if an id is missing or the view
 * has the wrong type. The click listener is a DebouncingOnClickListener, so rapid repeated taps
 * count as one click.
 */
package com.zalnelin.bluebird.payment.wallet.linkaja.dashboard;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class LinkAjaDashboardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LinkAjaDashboardActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View topUpButton;

  public LinkAjaDashboardActivity_ViewBinding(LinkAjaDashboardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.pbBalanceLoading = Utils.findRequiredViewAsType(source, R.id.pb_balance_loading, "field 'pbBalanceLoading'", ProgressBar.class);
    target.rvTopUpLinkAja = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvTopUpLinkAja'", RecyclerView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvYourBalance = Utils.findRequiredViewAsType(source, R.id.tv_your_balance, "field 'tvYourBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_top_up, "method 'topUpClicked'");
    topUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topUpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LinkAjaDashboardActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.pbBalanceLoading = null;
    target.rvTopUpLinkAja = null;
    target.tvBalance = null;
    target.tvYourBalance = null;

    topUpButton.setOnClickListener(null);
    topUpButton = null;

    // Base bindings are released last, after this class's own fields and listener.
    super.unbind();
  }
}
