/*
 * Holds final references to the rearrange location modal's OK button, page indicator and
 * ViewPager2, plus one nullable view-model variable. Subclasses store the variable through the
 * abstract setter, where change tracking happens. The getter only returns the stored value, which
 * is null until a setter runs.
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
 * Views of the modal_rearrange_location_fragment layout, with its variables.
 */
public abstract class ModalRearrangeLocationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonOK;

  @NonNull
  public final com.tbuonomo.viewpagerdotsindicator.DotsIndicator pageIndicator;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @Nullable
  protected com.zalnelin.bluebird.ui.pages.modalrearrangelocation.ModalRearrangeLocationViewModel mViewModelBinding;

  /**
   * Views are stored after ViewDataBinding receives the component, root and observed-field count.
   * The view model is not a constructor argument and stays null until it is set.
   */
  protected ModalRearrangeLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonOK,
      com.tbuonomo.viewpagerdotsindicator.DotsIndicator pageIndicator,
      androidx.viewpager2.widget.ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOK = buttonOK;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  /**
   * Implementations store the view model and mark it as changed, and null is accepted.
   */
  public abstract void setViewModelBinding(@Nullable com.zalnelin.bluebird.ui.pages.modalrearrangelocation.ModalRearrangeLocationViewModel viewModelBinding);

  @Nullable
  public com.zalnelin.bluebird.ui.pages.modalrearrangelocation.ModalRearrangeLocationViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
