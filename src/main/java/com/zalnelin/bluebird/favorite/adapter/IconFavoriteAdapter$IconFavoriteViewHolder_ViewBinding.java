/*
 * Binds one grid cell's icon image and toggle button into IconFavoriteViewHolder, failing if the
 * inflated layout lacks either id. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.zalnelin.bluebird.favorite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class IconFavoriteAdapter$IconFavoriteViewHolder_ViewBinding implements Unbinder {
  private IconFavoriteAdapter.IconFavoriteViewHolder target;

  public IconFavoriteAdapter$IconFavoriteViewHolder_ViewBinding(IconFavoriteAdapter.IconFavoriteViewHolder target,
      View source) {
    this.target = target;

    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFavorite'", ImageView.class);
    target.toggleBtnFavorite = Utils.findRequiredViewAsType(source, R.id.toggle_btn_fav, "field 'toggleBtnFavorite'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    IconFavoriteAdapter.IconFavoriteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFavorite = null;
    target.toggleBtnFavorite = null;
  }
}
