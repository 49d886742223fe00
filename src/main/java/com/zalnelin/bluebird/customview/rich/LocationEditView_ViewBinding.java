/*
 * Binds a LocationEditView to its layout. The constructor finds each required child by id, assigns
 * the target's fields, and routes the children's events to the target's methods: save clicks, the
 * address field's editor action, and two separate views that both close the panel. Each view that
 * receives a listener is remembered so unbind can remove that listener. unbind can be called only
 * once per binding.
 */
package com.zalnelin.bluebird.customview.rich;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.NoFirstSpaceOrCommaEditText;

public class LocationEditView_ViewBinding implements Unbinder {
  private LocationEditView target;

  private View btnSaveView;

  private View etLocationAddressView;

  private View icCloseView;

  private View locationEditRootView;

  public LocationEditView_ViewBinding(LocationEditView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onSaveClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
    // If this id is missing or the view is not a NoFirstSpaceOrCommaEditText, the lookup or the
    // cast throws immediately with this description.
    view = Utils.findRequiredView(source, R.id.et_location_address_edit, "field 'etLocationAddressEdit' and method 'onlocationAddressDone'");
    target.etLocationAddressEdit = Utils.castView(view, R.id.et_location_address_edit, "field 'etLocationAddressEdit'", NoFirstSpaceOrCommaEditText.class);
    etLocationAddressView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onlocationAddressDone(actionId);
      }
    });
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name_edit, "field 'tvLocationName'", TextView.class);
    // This view is bound only for its click and has no target field, so it is kept here solely so
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ic_tv_close, "method 'hideEditLocationInfo'");
    icCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideEditLocationInfo();
      }
    });
    // The root view and the close icon both call hideEditLocationInfo, so a tap on either one
    // hides the panel.
    view = Utils.findRequiredView(source, R.id.location_edit_view, "method 'hideEditLocationInfo'");
    locationEditRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideEditLocationInfo();
      }
    });
  }

  @Override
  public void unbind() {
    LocationEditView target = this.target;
    // The target is read into a local and cleared before the fields are nulled, so a repeated call
    // fails here instead of nulling anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSave = null;
    target.etLocationAddressEdit = null;
    target.tvLocationName = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ((TextView) etLocationAddressView).setOnEditorActionListener(null);
    etLocationAddressView = null;
    icCloseView.setOnClickListener(null);
    icCloseView = null;
    locationEditRootView.setOnClickListener(null);
    locationEditRootView = null;
  }
}
