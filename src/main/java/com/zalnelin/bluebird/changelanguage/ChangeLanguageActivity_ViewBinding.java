/*
 * Finds the RecyclerView and the version TextView in the given view after the base binding runs,
 * and stores them on ChangeLanguageActivity. Unbind clears them before delegating to the base
 * unbind, and a second unbind throws.
 */
package com.zalnelin.bluebird.changelanguage;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class ChangeLanguageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeLanguageActivity target;

  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvItemSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvItemSetting'", RecyclerView.class);
    target.tvBBVersion = Utils.findRequiredViewAsType(source, R.id.tv_bb_version, "field 'tvBBVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItemSetting = null;
    target.tvBBVersion = null;

    // The base class's references are released last, after this class's own fields.
    super.unbind();
  }
}
