/*
 * Binds the four views of a promo list row into the holder's fields and releases them again. The
 * constructor looks up each view in the source view by id. unbind clears the fields so the holder
 * stops referencing the views.
 */
package com.zalnelin.bluebird.info.promo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class PromoAdapter$PromoAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is how a second unbind call is detected.
   */
  private PromoAdapter.PromoAdapterViewHolder target;

  public PromoAdapter$PromoAdapterViewHolder_ViewBinding(PromoAdapter.PromoAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source or the
    // view is not of the requested class.
    target.btnPromoCode = Utils.findRequiredViewAsType(source, R.id.btn_promo_code, "field 'btnPromoCode'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoAdapter.PromoAdapterViewHolder target = this.target;
    // A second unbind finds null here and fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPromoCode = null;
    target.ivContent = null;
    target.tvContent = null;
    target.tvTitle = null;
  }
}
