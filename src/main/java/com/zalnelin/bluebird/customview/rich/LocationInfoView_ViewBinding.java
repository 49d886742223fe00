/*
 * Binds a LocationInfoView to its layout. The constructor assigns four child views to the target's
 * fields and routes clicks on the choose button and the edit icon to the target's handlers. unbind
 * clears the fields and both click listeners, and throws if it is called a second time.
 */
package com.zalnelin.bluebird.customview.rich;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;

public class LocationInfoView_ViewBinding implements Unbinder {
  private LocationInfoView target;

  private View btnChooseView;

  private View icTvEditView;

  public LocationInfoView_ViewBinding(LocationInfoView target, View source) {
    this.target = target;

    View view;
    // This lookup throws with this description if btn_choose_location is absent, and castView
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_choose_location, "field 'btnChooseLocation' and method 'onChooseLocationClick'");
    target.btnChooseLocation = Utils.castView(view, R.id.btn_choose_location, "field 'btnChooseLocation'", Button.class);
    btnChooseView = view;
    // Repeated taps that arrive before the first click has been handled are ignored, so
    // onChooseLocationClick does not run twice for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseLocationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_tv_edit, "field 'icTvEdit' and method 'onClickLocationEdit'");
    target.icTvEdit = Utils.castView(view, R.id.ic_tv_edit, "field 'icTvEdit'", IconicsTextView.class);
    icTvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLocationEdit();
      }
    });
    // The address and name text views have no listeners, so nothing about them is stored here and
    // unbind only nulls the fields.
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_location_address, "field 'tvLocationAddress'", TextView.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationInfoView target = this.target;
    // A second unbind call throws here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChooseLocation = null;
    target.icTvEdit = null;
    target.tvLocationAddress = null;
    target.tvLocationName = null;

    // Listeners are removed from the views themselves so the views no longer call into the target
    // after unbind.
    btnChooseView.setOnClickListener(null);
    btnChooseView = null;
    icTvEditView.setOnClickListener(null);
    icTvEditView = null;
  }
}
