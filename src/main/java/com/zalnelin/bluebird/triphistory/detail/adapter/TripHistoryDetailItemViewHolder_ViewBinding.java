/*
 * Finds the item row's six views in its layout, stores them on the holder, and wires the pencil
 * and the value text to the holder's trip purpose click handler. unbind undoes all of this.
 */
package com.zalnelin.bluebird.triphistory.detail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class TripHistoryDetailItemViewHolder_ViewBinding implements Unbinder {
  private TripHistoryDetailItemViewHolder target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners after clearing the
   * holder's own fields.
   */
  private View viewIvPencil;

  private View viewTvTripDetailValuePlaceholder;

  public TripHistoryDetailItemViewHolder_ViewBinding(final TripHistoryDetailItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.iv_pencil, "field 'ivPencil' and method 'setEventClickForTripPurpose'");
    target.ivPencil = Utils.castView(view, R.id.iv_pencil, "field 'ivPencil'", ImageView.class);
    viewIvPencil = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive together, so a quick double
    // tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setEventClickForTripPurpose();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.shortDivider = Utils.findRequiredView(source, R.id.short_divider, "field 'shortDivider'");
    target.tvTripDetailLabelPlaceholder = Utils.findRequiredViewAsType(source, R.id.tv_trip_detail_label_placeholder, "field 'tvTripDetailLabelPlaceholder'", TextView.class);
    // The value text shares the pencil's handler, so tapping either one runs the same trip purpose
    // check.
    view = Utils.findRequiredView(source, R.id.tv_trip_detail_value_placeholder, "field 'tvTripDetailValuePlaceholder' and method 'setEventClickForTripPurpose'");
    target.tvTripDetailValuePlaceholder = Utils.castView(view, R.id.tv_trip_detail_value_placeholder, "field 'tvTripDetailValuePlaceholder'", TextView.class);
    viewTvTripDetailValuePlaceholder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setEventClickForTripPurpose();
      }
    });
  }

  @Override
  public void unbind() {
    TripHistoryDetailItemViewHolder target = this.target;
    // Calling unbind twice throws, because the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.ivPencil = null;
    target.progressBar = null;
    target.shortDivider = null;
    target.tvTripDetailLabelPlaceholder = null;
    target.tvTripDetailValuePlaceholder = null;

    // The listeners are removed so the views no longer hold a reference to the holder through the
    // anonymous click classes.
    viewIvPencil.setOnClickListener(null);
    viewIvPencil = null;
    viewTvTripDetailValuePlaceholder.setOnClickListener(null);
    viewTvTripDetailValuePlaceholder = null;
  }
}
