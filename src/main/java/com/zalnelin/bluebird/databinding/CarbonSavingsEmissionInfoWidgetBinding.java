/*
 * Declares typed references to the carbon savings info banner's icon and text, and static inflate
 * methods that build the binding for R.layout.carbon_savings_emission_info_widget. The
 * three-argument overload supplies DataBindingUtil's default component and defers to the
 * four-argument one, which calls inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class CarbonSavingsEmissionInfoWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icInfoBanner;

  @NonNull
  public final TextView tvInfoBanner;

  /**
   * The subclass casts both views from its slot array and passes them in. They are final and
   * assigned only here.
   */
  public CarbonSavingsEmissionInfoWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icInfoBanner, TextView tvInfoBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icInfoBanner = icInfoBanner;
    this.tvInfoBanner = tvInfoBanner;
  }

  @NonNull
  public static CarbonSavingsEmissionInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This overload passes the default component to the four-argument form.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is taken as Object and passed to inflateInternal unchanged, and may be null. With
   * attachToParent false, the returned root is not added to parent.
   */
  @NonNull
  public static CarbonSavingsEmissionInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CarbonSavingsEmissionInfoWidgetBinding>inflateInternal(inflater, R.layout.carbon_savings_emission_info_widget, parent, attachToParent, component);
  }
}
