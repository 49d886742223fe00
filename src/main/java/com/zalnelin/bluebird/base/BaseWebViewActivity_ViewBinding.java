/*
 * Adds the required webView to the base binding, so a layout without R.id.web_view fails at bind
 * time. unbind clears webView before the base clears the shared fields.
 */
package com.zalnelin.bluebird.base;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class BaseWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseWebViewActivity target;

  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BaseWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
