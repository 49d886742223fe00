/*
 * Gives typed access to the sustainability action bar layout: a CardView container, an icon, a
 * title, a description and a SwitchCompat. Alongside these sit a ShimmerFrameLayout named loading
 * and a Shimmer-suffixed copy of each of the other controls. The static inflate methods resolve
 * R.layout.sustainability_action_bar_widget through ViewDataBinding, and the concrete binding
 * fills the ten final fields through the constructor.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;

public abstract class SustainabilityActionBarWidgetBinding extends ViewDataBinding {
  @NonNull
  public final CardView clContainer;

  /**
   * This field holds the ShimmerFrameLayout instance from the layout, and each Shimmer-suffixed
   * field below is a separate view from its plain counterpart, so changing one does not change the
   * other.
   */
  @NonNull
  public final ShimmerFrameLayout loading;

  @NonNull
  public final SwitchCompat switchFund;

  @NonNull
  public final SwitchCompat switchFundShimmer;

  @NonNull
  public final TextView widgetDescription;

  @NonNull
  public final TextView widgetDescriptionShimmer;

  @NonNull
  public final ImageView widgetIcon;

  @NonNull
  public final ImageView widgetIconShimmer;

  @NonNull
  public final TextView widgetTitle;

  @NonNull
  public final TextView widgetTitleShimmer;

  /**
   * The root view is not among these parameters; the subclass holds the root ConstraintLayout, and
   * clContainer is a separate CardView, not the root.
   */
  public SustainabilityActionBarWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView clContainer, ShimmerFrameLayout loading,
      SwitchCompat switchFund, SwitchCompat switchFundShimmer, TextView widgetDescription,
      TextView widgetDescriptionShimmer, ImageView widgetIcon, ImageView widgetIconShimmer,
      TextView widgetTitle, TextView widgetTitleShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.loading = loading;
    this.switchFund = switchFund;
    this.switchFundShimmer = switchFundShimmer;
    this.widgetDescription = widgetDescription;
    this.widgetDescriptionShimmer = widgetDescriptionShimmer;
    this.widgetIcon = widgetIcon;
    this.widgetIconShimmer = widgetIconShimmer;
    this.widgetTitle = widgetTitle;
    this.widgetTitleShimmer = widgetTitleShimmer;
  }

  @NonNull
  public static SustainabilityActionBarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The default component is forwarded as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SustainabilityActionBarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this binding type, so the layout id must be the one bound to this
    // class.
    return ViewDataBinding.<SustainabilityActionBarWidgetBinding>inflateInternal(inflater, R.layout.sustainability_action_bar_widget, root, attachToRoot, component);
  }
}
