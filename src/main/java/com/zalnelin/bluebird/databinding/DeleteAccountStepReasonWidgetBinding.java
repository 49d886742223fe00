/*
 * Holds references to the reason step of account deletion: a title, a LinearLayout container and
 * an EditText for another reason. The inflate overloads create the layout through the data binding
 * library, and the shorter overload supplies the default component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class DeleteAccountStepReasonWidgetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etOtherReason;

  /**
   * Only the container is referenced; views placed inside it are not tracked by this binding.
   */
  @NonNull
  public final LinearLayout llComponents;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in alphabetical order of the field names, and the subclass must match that
   * order.
   */
  public DeleteAccountStepReasonWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etOtherReason, LinearLayout llComponents, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etOtherReason = etOtherReason;
    this.llComponents = llComponents;
    this.title = title;
  }

  @NonNull
  public static DeleteAccountStepReasonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteAccountStepReasonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the inflated view
    // is also added to it.
    return (DeleteAccountStepReasonWidgetBinding)ViewDataBinding.<DeleteAccountStepReasonWidgetBinding>inflateInternal(inflater, R.layout.delete_account_step_reason_widget, root, attachToRoot, component);
  }
}
