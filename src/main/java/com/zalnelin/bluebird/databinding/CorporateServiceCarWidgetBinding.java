/*
 * Abstract binding for the corporate_service_car_widget layout. It exposes four LinearLayout
 * fields, newIndicatorBB, newIndicatorCS, newIndicatorGB and newIndicatorSB, each final and set
 * once by the constructor. Callers get an instance from the static inflate, which inflates that
 * layout through the default data binding component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Views of the corporate_service_car_widget layout.
 */
public abstract class CorporateServiceCarWidgetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout newIndicatorBB;

  @NonNull
  public final android.widget.LinearLayout newIndicatorCS;

  @NonNull
  public final android.widget.LinearLayout newIndicatorGB;

  @NonNull
  public final android.widget.LinearLayout newIndicatorSB;

  /**
   * The subclass supplies the four layouts from binding slots 1 to 4, in the same order as these
   * parameters; swapping arguments would swap the public fields.
   */
  protected CorporateServiceCarWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout newIndicatorBB,
      android.widget.LinearLayout newIndicatorCS,
      android.widget.LinearLayout newIndicatorGB,
      android.widget.LinearLayout newIndicatorSB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newIndicatorBB = newIndicatorBB;
    this.newIndicatorCS = newIndicatorCS;
    this.newIndicatorGB = newIndicatorGB;
    this.newIndicatorSB = newIndicatorSB;
  }

  @NonNull
  public static CorporateServiceCarWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag are handed straight to inflateInternal, so when attachToRoot is
    // false the returned root view is not added to root.
    return ViewDataBinding.<CorporateServiceCarWidgetBinding>inflateInternal(inflater, R.layout.corporate_service_car_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
