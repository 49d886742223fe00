/*
 * Fills a settings row holder's icon, title and note fields from views found in the row's root,
 * throwing with the field's name if an id is absent or the view has another type. unbind nulls
 * those three fields and the target reference; it has no base binding to delegate to, and a
 * repeated call throws because the target is already null.
 */
package com.zalnelin.bluebird.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class SettingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.ViewHolder target;

  public SettingAdapter$ViewHolder_ViewBinding(SettingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivArrowIcon = Utils.findRequiredViewAsType(source, R.id.iv_arrow_icon, "field 'ivArrowIcon'", ImageView.class);
    target.tvItemSetting = Utils.findRequiredViewAsType(source, R.id.tv_item_settings, "field 'tvItemSetting'", TextView.class);
    target.tvNoteItem = Utils.findRequiredViewAsType(source, R.id.tv_note_item, "field 'tvNoteItem'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrowIcon = null;
    target.tvItemSetting = null;
    target.tvNoteItem = null;
  }
}
