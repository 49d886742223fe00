/*
 * Keeps the image and description views of an onboarding page layout and inflates that layout into
 * a binding. Subclasses supply the image first, then the text.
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
 * Views of the view_item_onboarding layout.
 */
public abstract class ViewItemOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageOnboarding;

  @NonNull
  public final android.widget.TextView tvDescOnboarding;

  protected ViewItemOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageOnboarding,
      android.widget.TextView tvDescOnboarding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOnboarding = imageOnboarding;
    this.tvDescOnboarding = tvDescOnboarding;
  }

  @NonNull
  public static ViewItemOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component set as the default, so any adapters the component supplies are the
    // globally registered ones.
    return ViewDataBinding.<ViewItemOnboardingBinding>inflateInternal(inflater, R.layout.view_item_onboarding, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
