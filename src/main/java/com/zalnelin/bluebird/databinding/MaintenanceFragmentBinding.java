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
 * Views of the maintenance_fragment layout.
 */
public abstract class MaintenanceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainView;

  protected MaintenanceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mainView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
  }
}
