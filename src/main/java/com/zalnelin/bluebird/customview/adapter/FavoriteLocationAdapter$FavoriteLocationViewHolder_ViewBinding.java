/*
 * Butter Knife binding for the favourite-location row. The constructor looks up the icon, text and
 * container views by id in the row view and assigns them to the holder's fields, failing if any is
 * missing or of the wrong type. unbind clears those fields again and may run only once.
 */
package com.zalnelin.bluebird.customview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class FavoriteLocationAdapter$FavoriteLocationViewHolder_ViewBinding implements Unbinder {
  private FavoriteLocationAdapter.FavoriteLocationViewHolder target;

  /**
   * findRequiredViewAsType throws when the id is absent or the view has a different type; the
   * quoted field name is used in that error.
   */
  public FavoriteLocationAdapter$FavoriteLocationViewHolder_ViewBinding(
      FavoriteLocationAdapter.FavoriteLocationViewHolder target, View source) {
    this.target = target;

    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.item_location_icon, "field 'iconImageView'", ImageView.class);
    target.itemLocationText = Utils.findRequiredViewAsType(source, R.id.item_location_text, "field 'itemLocationText'", TextView.class);
    target.locationItemContainer = Utils.findRequiredViewAsType(source, R.id.location_item_container, "field 'locationItemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteLocationAdapter.FavoriteLocationViewHolder target = this.target;
    // A second unbind throws here because the target reference is set to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.itemLocationText = null;
    target.locationItemContainer = null;
  }
}
