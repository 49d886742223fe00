/*
 * Looks up the four views of an OtherAdapter row by id, stores them in the holder's fields, and
 * clears them again in unbind. An id the row layout lacks makes construction throw.
 */
package com.zalnelin.bluebird.info.others.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class OtherAdapter$OtherAdapterViewHolder_ViewBinding implements Unbinder {
  private OtherAdapter.OtherAdapterViewHolder target;

  public OtherAdapter$OtherAdapterViewHolder_ViewBinding(OtherAdapter.OtherAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks the view's type, so an id bound to another widget class fails here
    // rather than at first use.
    target.btnPromoCode = Utils.findRequiredViewAsType(source, R.id.btn_promo_code, "field 'btnPromoCode'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherAdapter.OtherAdapterViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail with this exception rather
    // than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPromoCode = null;
    target.ivContent = null;
    target.tvContent = null;
    target.tvTitle = null;
  }
}
