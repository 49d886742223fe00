/*
 * Holds typed references to the description text and image of one onboarding content page, plus
 * its view model. The base constructor receives the binding component, root and field count, and
 * setViewModel is left to a subclass.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.featureonboardcontent.FeatureOnboardContentViewModel;

public abstract class FeatureOnboardContentFragmentBinding extends ViewDataBinding {
  public final TextView description;

  public final ImageView image;

  public FeatureOnboardContentViewModel mViewModel;

  public FeatureOnboardContentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
  }

  public abstract void setViewModel(FeatureOnboardContentViewModel viewModel);
}
