/*
 * Connects the activity's add button, refresh layout and list fields to views from the inflated
 * layout and attaches the button's click handler. unbind undoes both, and the base class binds and
 * unbinds the shared views.
 */
package com.zalnelin.bluebird.payment.method;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class PaymentMethodActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentMethodActivity target;

  private View addPaymentBtnView;

  /**
   * Each lookup fails at once if the id is missing or the view has the wrong type. The click
   * listener is debounced, so a rapid second tap does not call onAddPaymentBtnClick again.
   */
  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_payment_btn, "field 'addPaymentBtn' and method 'onAddPaymentBtnClick'");
    target.addPaymentBtn = Utils.castView(view, R.id.add_payment_btn, "field 'addPaymentBtn'", Button.class);
    addPaymentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPaymentBtnClick();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_view, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.rv_payment_method, "field 'rvPaymentMethod'", RecyclerView.class);
  }

  /**
   * A second call throws because target is cleared first. The listener is removed so the button no
   * longer references the activity, and the base class is unbound last.
   */
  @Override
  public void unbind() {
    PaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.addPaymentBtn = null;
    target.refreshLayout = null;
    target.rvPaymentMethod = null;

    addPaymentBtnView.setOnClickListener(null);
    addPaymentBtnView = null;

    super.unbind();
  }
}
