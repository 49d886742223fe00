/*
 * Holds typed references to the pay button, the guideline, two image views and two text views of
 * the banner_outstanding_widget layout, and inflates that layout into a binding. The constructor
 * forwards the component, root and observed-field count to ViewDataBinding, then stores the views.
 * The three-argument inflate hands the default component to the four-argument one, which calls
 * ViewDataBinding.inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class BannerOutstandingWidgetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPayBanner;

  /**
   * A Guideline positions other views inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imvDot;

  @NonNull
  public final ImageView imvPhone;

  @NonNull
  public final TextView tvDescBanner;

  @NonNull
  public final TextView tvTitleBanner;

  /**
   * imvDot and imvPhone are both ImageView, and so are the two TextView parameters, so the
   * argument order must match the caller's exactly.
   */
  public BannerOutstandingWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPayBanner, Guideline guideline2, ImageView imvDot, ImageView imvPhone,
      TextView tvDescBanner, TextView tvTitleBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayBanner = btnPayBanner;
    this.guideline2 = guideline2;
    this.imvDot = imvDot;
    this.imvPhone = imvPhone;
    this.tvDescBanner = tvDescBanner;
    this.tvTitleBanner = tvTitleBanner;
  }

  @NonNull
  public static BannerOutstandingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is null, the inflated view is returned without being attached. The component may be
   * null and is passed on unchanged.
   */
  @NonNull
  public static BannerOutstandingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_outstanding_widget, root, attachToRoot, component);
  }
}
