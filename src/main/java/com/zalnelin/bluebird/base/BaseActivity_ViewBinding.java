/*
 * Sets the three views every BaseActivity shares and clears them on unbind. Each lookup is
 * optional, leaving its field null when the layout lacks the view, which is why BaseActivity
 * checks these fields for null.
 */
package com.zalnelin.bluebird.base;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.loadingView = source.findViewById(R.id.loading_view);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLogo = Utils.findOptionalViewAsType(source, R.id.iv_toolbar_logo, "field 'toolbarLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, since the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.toolbar = null;
    target.toolbarLogo = null;
  }
}
