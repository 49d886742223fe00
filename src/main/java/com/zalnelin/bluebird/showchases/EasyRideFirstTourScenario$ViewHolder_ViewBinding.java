/*
 * Looks up the taxi number view and the submit button under a source view and stores them as plain
 * Views in an EasyRideFirstTourScenario.ViewHolder. unbind nulls them and releases the holder.
 */
package com.zalnelin.bluebird.showchases;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class EasyRideFirstTourScenario$ViewHolder_ViewBinding implements Unbinder {
  private EasyRideFirstTourScenario.ViewHolder target;

  public EasyRideFirstTourScenario$ViewHolder_ViewBinding(EasyRideFirstTourScenario.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw when an id is absent, so neither field is left null after
    // construction.
    target.firstTarget = Utils.findRequiredView(source, R.id.taxi_number_view, "field 'firstTarget'");
    target.secondTarget = Utils.findRequiredView(source, R.id.btn_submit, "field 'secondTarget'");
  }

  @Override
  public void unbind() {
    EasyRideFirstTourScenario.ViewHolder target = this.target;
    // Once the holder is unbound, another unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTarget = null;
    target.secondTarget = null;
  }
}
