/*
 * Binds CustomContentDialog's content text view from the inflated layout after the base bindings.
 * unbind nulls that view and throws if the bindings were already cleared.
 */
package com.zalnelin.bluebird.dialog.customcontent;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class CustomContentDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
  private CustomContentDialog target;

  public CustomContentDialog_ViewBinding(CustomContentDialog target, View source) {
    super(target, source);

    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomContentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // The base bindings are released last, after this class's own field.
    super.unbind();
  }
}
