/*
 * Connects the four view fields of a detail-row view holder to views inside one inflated row.
 * Unlike the activity bindings it implements Unbinder directly, so unbind has no base class to
 * call.
 */
package com.zalnelin.bluebird.triphistory.canceldetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class ContentHistoryDetailAdapter$ContentHistoryDetailViewHolder_ViewBinding implements Unbinder {
  private ContentHistoryDetailAdapter.ContentHistoryDetailViewHolder target;

  /**
   * Throws if any of the four ids is missing from the row layout or has the wrong view type.
   */
  public ContentHistoryDetailAdapter$ContentHistoryDetailViewHolder_ViewBinding(
      ContentHistoryDetailAdapter.ContentHistoryDetailViewHolder target, View source) {
    this.target = target;

    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.ivItemContent = Utils.findRequiredViewAsType(source, R.id.iv_item_content, "field 'ivItemContent'", ImageView.class);
    target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
  }

  /**
   * Throws on a second call. It only nulls the four row fields, since no superclass holds further
   * bindings.
   */
  @Override
  public void unbind() {
    ContentHistoryDetailAdapter.ContentHistoryDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.ivItemContent = null;
    target.tvItemContent = null;
    target.tvItemTitle = null;
  }
}
