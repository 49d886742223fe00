/*
 * Keeps fixed references to the five id-tagged views of the contact-options modal: the method
 * list, the call container, the error container, the content area and the shimmer placeholder. The
 * layout declares no variables, so views are the only state. inflate builds an instance straight
 * from the modal_contact_options_fragment layout.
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
 * Views of the modal_contact_options_fragment layout.
 */
public abstract class ModalContactOptionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contactMethodList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerCallCs;

  /**
   * The error container is a SwipeRefreshLayout rather than a plain container, so it also carries
   * the swipe-to-refresh gesture.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout containerError;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout content;

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout loading;

  /**
   * The three superclass arguments come first, then the five views in field order. The two
   * ConstraintLayout arguments share a type, so swapping them would compile but wire the wrong
   * view.
   */
  protected ModalContactOptionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView contactMethodList,
      androidx.constraintlayout.widget.ConstraintLayout containerCallCs,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout containerError,
      androidx.constraintlayout.widget.ConstraintLayout content,
      com.facebook.shimmer.ShimmerFrameLayout loading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactMethodList = contactMethodList;
    this.containerCallCs = containerCallCs;
    this.containerError = containerError;
    this.content = content;
    this.loading = loading;
  }

  /**
   * Inflates modal_contact_options_fragment through ViewDataBinding.inflateInternal with the app's
   * default binding component. root supplies layout parameters and, when attachToRoot is true,
   * becomes the parent of the new view.
   */
  @NonNull
  public static ModalContactOptionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ModalContactOptionsFragmentBinding>inflateInternal(inflater, R.layout.modal_contact_options_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
