/*
 * Fills a language row holder's check icon and label from the given item view and nulls both on
 * unbind. A second unbind throws IllegalStateException because the first call cleared the target.
 */
package com.zalnelin.bluebird.changelanguage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class ChangeLanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChangeLanguageAdapter.ViewHolder target;

  public ChangeLanguageAdapter$ViewHolder_ViewBinding(ChangeLanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout, or the required-view lookup throws with the field
    // name in its message.
    target.ivLanguageCheck = Utils.findRequiredViewAsType(source, R.id.iv_selected_language, "field 'ivLanguageCheck'", ImageView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeLanguageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLanguageCheck = null;
    target.tvLanguage = null;
  }
}
