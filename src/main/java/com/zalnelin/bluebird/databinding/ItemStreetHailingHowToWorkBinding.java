/*
 * Abstract binding for item_street_hailing_how_to_work holding two TextViews, tvDescription and
 * tvNumber, which ItemStreetHailingHowToWorkBindingImpl supplies from mapped slots 1 and 2.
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
 * Views of the item_street_hailing_how_to_work layout.
 */
public abstract class ItemStreetHailingHowToWorkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDescription;

  @NonNull
  public final android.widget.TextView tvNumber;

  /**
   * The views arrive already located and cast by the subclass; this only stores them once
   * ViewDataBinding is set up.
   */
  protected ItemStreetHailingHowToWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDescription,
      android.widget.TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvNumber = tvNumber;
  }

  /**
   * Only a parentless form exists: with a null parent and attachToRoot false, the root's XML
   * layout params are not resolved against a container, and the caller adds the view itself.
   */
  @NonNull
  public static ItemStreetHailingHowToWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemStreetHailingHowToWorkBinding>inflateInternal(inflater, R.layout.item_street_hailing_how_to_work, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
