/*
 * Abstract binding for the school-bus onboarding layout: it holds the seven id-tagged views, among
 * them two Buttons, a StoriesProgressWidget and two plain Views named reverse and skip, plus the
 * OnboardingSchoolBusViewModel variable. Subclasses pass the views in through the constructor and
 * implement setViewModelBinding; getViewModelBinding returns the last stored value or null.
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
 * Views of the onboarding_school_bus_fragment layout, with its variables.
 */
public abstract class OnboardingSchoolBusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnSkip;

  @NonNull
  public final android.widget.Button btnStart;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ImageView imageview;

  @NonNull
  public final android.view.View reverse;

  @NonNull
  public final android.view.View skip;

  @NonNull
  public final com.zalnelin.bluebird.ui.widgets.storieswidget.StoriesProgressWidget stories;

  /**
   * Set only through setViewModelBinding; null until the first call or after null is passed.
   */
  @Nullable
  protected com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusViewModel mViewModelBinding;

  protected OnboardingSchoolBusFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnSkip,
      android.widget.Button btnStart,
      android.widget.TextView description,
      android.widget.ImageView imageview,
      android.view.View reverse,
      android.view.View skip,
      com.zalnelin.bluebird.ui.widgets.storieswidget.StoriesProgressWidget stories) {
    // Base set-up runs before the final view fields are assigned; each is assigned once and never
    // replaced.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.btnStart = btnStart;
    this.description = description;
    this.imageview = imageview;
    this.reverse = reverse;
    this.skip = skip;
    this.stories = stories;
  }

  /**
   * OnboardingSchoolBusFragmentBindingImpl stores the value, sets dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
