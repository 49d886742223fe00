/*
 * Binds the check mark, icon and title views of one day row to its view holder's fields by id, and
 * nulls those fields again on unbind.
 */
package com.zalnelin.bluebird.payment.ecv.details.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class ItemEcvDaysAdapter$ItemEcvCarTypeViewHolder_ViewBinding implements Unbinder {
  private ItemEcvDaysAdapter.ItemEcvCarTypeViewHolder target;

  public ItemEcvDaysAdapter$ItemEcvCarTypeViewHolder_ViewBinding(
      ItemEcvDaysAdapter.ItemEcvCarTypeViewHolder target, View source) {
    this.target = target;

    // Day rows look up the same ids as car-type rows, since both adapters inflate the item_ecv row
    // layout.
    target.ivItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_item_check, "field 'ivItemCheck'", ImageView.class);
    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_option_item_title, "field 'tvItemTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemEcvDaysAdapter.ItemEcvCarTypeViewHolder target = this.target;
    // A cleared target signals a repeated unbind, which throws rather than nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCheck = null;
    target.ivItemIcon = null;
    target.tvItemTitle = null;
  }
}
