/*
 * Holds the views of the school_bus_child_card_widget layout and offers static inflate methods
 * that build a binding for it. The constructor sets up the parent with the root and observed-field
 * count, then stores the five views in final fields. The three-argument inflate delegates to the
 * four-argument one, which inflates the layout.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class SchoolBusChildCardWidgetBinding extends ViewDataBinding {


 /**
  * Typed as a TextView, so callers handle clicks through the TextView API.
  */
 @NonNull public final TextView btnChangeChild;
 @NonNull public final TextView childName;
 @NonNull public final ImageView imageChild;
 @NonNull public final TextView schoolName;
 @NonNull public final ConstraintLayout taxiInfoContainer;

 public SchoolBusChildCardWidgetBinding(Object _bindingComponent, View _root,
    int _localFieldCount, TextView btnChangeChild, TextView childName,
    ImageView imageChild, TextView schoolName,
    ConstraintLayout taxiInfoContainer) {
    // The parent is set up before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
     this.btnChangeChild = btnChangeChild;
     this.childName = childName;
     this.imageChild = imageChild;
     this.schoolName = schoolName;
     this.taxiInfoContainer = taxiInfoContainer;
  }

  @NonNull
  public static SchoolBusChildCardWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overload below receives the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SchoolBusChildCardWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.school_bus_child_card_widget, attaches it to root only
    // when attachToRoot is true, and returns the binding as this type; component may be null.
    return ViewDataBinding.<SchoolBusChildCardWidgetBinding>inflateInternal(inflater, R.layout.school_bus_child_card_widget, root, attachToRoot, component);
  }


}
