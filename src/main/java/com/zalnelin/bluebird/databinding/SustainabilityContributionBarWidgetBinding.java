/*
 * Provides typed references to the contribution bar layout's CardView container, icon, title and
 * description, and inflates R.layout.sustainability_contribution_bar_widget through
 * ViewDataBinding. The concrete binding built from that layout hands the four views to the
 * constructor, which stores each one in a final field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class SustainabilityContributionBarWidgetBinding extends ViewDataBinding {
  @NonNull
  public final CardView clContainer;

  @NonNull
  public final TextView widgetDescription;

  @NonNull
  public final ImageView widgetIcon;

  @NonNull
  public final TextView widgetTitle;

  /**
   * The root view is not a parameter; it stays reachable through getRoot from ViewDataBinding, and
   * clContainer is a distinct CardView.
   */
  public SustainabilityContributionBarWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView clContainer, TextView widgetDescription, ImageView widgetIcon,
      TextView widgetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.widgetDescription = widgetDescription;
    this.widgetIcon = widgetIcon;
    this.widgetTitle = widgetTitle;
  }

  @NonNull
  public static SustainabilityContributionBarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SustainabilityContributionBarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Any component, including null, is passed through unchanged, and the result is cast to this
    // binding type.
    return ViewDataBinding.<SustainabilityContributionBarWidgetBinding>inflateInternal(inflater, R.layout.sustainability_contribution_bar_widget, root, attachToRoot, component);
  }
}
