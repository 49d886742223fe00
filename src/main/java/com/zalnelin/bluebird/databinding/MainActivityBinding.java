/*
 * Exposes four id-carrying views of the main_activity layout, including a fragment container and a
 * message text, as typed fields filled once by a subclass. The static inflate takes only a
 * LayoutInflater and always inflates with a null parent and without attaching, using the default
 * binding component.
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
 * Views of the main_activity layout.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View action;

  @NonNull
  public final androidx.fragment.app.FragmentContainerView contentFragment;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final android.view.View toastWidget;

  /**
   * Views arrive in the subclass's id-table order and are stored unchanged.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View action,
      androidx.fragment.app.FragmentContainerView contentFragment,
      android.widget.TextView message,
      android.view.View toastWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.contentFragment = contentFragment;
    this.message = message;
    this.toastWidget = toastWidget;
  }

  /**
   * With a null parent the inflated root is not attached to any view group, so the caller must
   * place it.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
