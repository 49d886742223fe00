/*
 * Wires BookingStatesActivity fields to views in its layout and sends clicks on three of those
 * views to activity methods. The base drawer binding runs first, then each view is found by id.
 * The delete and pencil icons and the destination row are also kept in fields of this binding so
 * unbind can strip their listeners. unbind nulls every activity field, detaches the listeners, and
 * clears the base bindings last.
 */
package com.zalnelin.bluebird.booking.state;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.drawer.BaseDrawerActivity_ViewBinding;
import com.zalnelin.bluebird.customview.rich.BookingDetailsView;

public class BookingStatesActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
  /**
   * Null after unbind; a second unbind call throws.
   */
  private BookingStatesActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to ImageView.
   */
  private View viewDeleteDropOff;

  private View viewPencilDropOff;

  private View viewToView;

  public BookingStatesActivity_ViewBinding(final BookingStatesActivity target, View source) {
    super(target, source);

    this.target = target;

    // The type check makes the binding fail here if the layout puts a different view class under
    // this id.
    target.bookingDetailsView = Utils.findRequiredViewAsType(source, R.id.view_booking_details, "field 'bookingDetailsView'", BookingDetailsView.class);
    View view;
    // The description names both the field and the click method, so a missing-view error points at
    // both.
    view = Utils.findRequiredView(source, R.id.iv_delete_drop_off, "field 'ivDeleteDropOff' and method 'onDeleteDropOffClick'");
    target.ivDeleteDropOff = Utils.castView(view, R.id.iv_delete_drop_off, "field 'ivDeleteDropOff'", ImageView.class);
    viewDeleteDropOff = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks before calling the
    // activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteDropOffClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pencil_drop_off, "field 'ivPencilDropOff' and method 'onPencilDropOffClick'");
    target.ivPencilDropOff = Utils.castView(view, R.id.iv_pencil_drop_off, "field 'ivPencilDropOff'", ImageView.class);
    viewPencilDropOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPencilDropOffClick();
      }
    });
    target.llEditOrDeleteDropOff = Utils.findRequiredViewAsType(source, R.id.ll_edit_delete_drop_off, "field 'llEditOrDeleteDropOff'", LinearLayout.class);
    target.rlNoteToDriver = Utils.findRequiredViewAsType(source, R.id.rl_note_to_driver, "field 'rlNoteToDriver'", RelativeLayout.class);
    target.rlTimeFare = Utils.findRequiredViewAsType(source, R.id.rl_time_fare, "field 'rlTimeFare'", RelativeLayout.class);
    // The whole destination row, not just its text, opens drop-off selection through
    // navigateToChooseDropOff.
    view = Utils.findRequiredView(source, R.id.to_view, "field 'rlToView' and method 'navigateToChooseDropOff'");
    target.rlToView = Utils.castView(view, R.id.to_view, "field 'rlToView'", RelativeLayout.class);
    viewToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.navigateToChooseDropOff();
      }
    });
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvDropOffAddress = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_address, "field 'tvDropOffAddress'", TextView.class);
    target.tvNoteToDriver = Utils.findRequiredViewAsType(source, R.id.tv_note_to_driver, "field 'tvNoteToDriver'", TextView.class);
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tvPickupAddress'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingStatesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookingDetailsView = null;
    target.ivDeleteDropOff = null;
    target.ivPencilDropOff = null;
    target.llEditOrDeleteDropOff = null;
    target.rlNoteToDriver = null;
    target.rlTimeFare = null;
    target.rlToView = null;
    target.tvCost = null;
    target.tvDropOffAddress = null;
    target.tvNoteToDriver = null;
    target.tvPickupAddress = null;
    target.tvToolbarTitle = null;

    // The anonymous listeners hold the activity, so they are detached from the saved views here
    // rather than left attached.
    viewDeleteDropOff.setOnClickListener(null);
    viewDeleteDropOff = null;
    viewPencilDropOff.setOnClickListener(null);
    viewPencilDropOff = null;
    viewToView.setOnClickListener(null);
    viewToView = null;

    // Base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
