/*
 * ButterKnife binding for FavoriteLocationBar. The constructor finds the loading layout and the
 * grid by id in the source view and assigns them to the target's fields, failing if either is
 * missing or of the wrong type. unbind clears those fields.
 */
package com.zalnelin.bluebird.customview;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.zalnelin.bluebird.R;

public class FavoriteLocationBar_ViewBinding implements Unbinder {
  private FavoriteLocationBar target;

  public FavoriteLocationBar_ViewBinding(FavoriteLocationBar target, View source) {
    this.target = target;

    target.favoriteLoadingLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.favorite_loading_layout, "field 'favoriteLoadingLayout'", RelativeLayout.class);
    target.rvLocation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoriteLocationBar target = this.target;
    // Clearing the target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoriteLoadingLayout = null;
    target.rvLocation = null;
  }
}
