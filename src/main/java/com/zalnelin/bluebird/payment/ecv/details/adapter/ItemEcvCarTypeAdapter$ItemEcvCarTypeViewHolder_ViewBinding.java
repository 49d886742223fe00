/*
 * Binds the check mark, icon and title views of one car-type row to its view holder's fields by
 * id, and nulls those fields again on unbind.
 */
package com.zalnelin.bluebird.payment.ecv.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class ItemEcvCarTypeAdapter$ItemEcvCarTypeViewHolder_ViewBinding implements Unbinder {
  private ItemEcvCarTypeAdapter.ItemEcvCarTypeViewHolder target;

  public ItemEcvCarTypeAdapter$ItemEcvCarTypeViewHolder_ViewBinding(
      ItemEcvCarTypeAdapter.ItemEcvCarTypeViewHolder target, View source) {
    this.target = target;

    // The check, icon and title views must all exist in the row layout with these ids and types,
    // or the lookup throws.
    target.ivItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_item_check, "field 'ivItemCheck'", ImageView.class);
    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_option_item_title, "field 'tvItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemEcvCarTypeAdapter.ItemEcvCarTypeViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCheck = null;
    target.ivItemIcon = null;
    target.tvItemTitle = null;
  }
}
