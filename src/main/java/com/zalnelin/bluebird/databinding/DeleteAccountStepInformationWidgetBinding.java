/*
 * Holds references to the information step of account deletion: a title, a question, a divider, an
 * info text and three rows, each a ConstraintLayout with its own icon and text. Two inflate
 * overloads take a parent and an attach choice; the shorter one supplies the default binding
 * component.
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

public abstract class DeleteAccountStepInformationWidgetBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icItem1;

  @NonNull
  public final ImageView icItem2;

  @NonNull
  public final ImageView icItem3;

  /**
   * item1 to item3 are the row containers; icItemN and textItemN are the icon and text inside row
   * N, matched by number.
   */
  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ConstraintLayout item3;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem3;

  @NonNull
  public final TextView textQuestion;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in alphabetical order of the field names, and the subclass must pass the views
   * in exactly this order.
   */
  public DeleteAccountStepInformationWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ImageView icItem1, ImageView icItem2, ImageView icItem3,
      ConstraintLayout item1, ConstraintLayout item2, ConstraintLayout item3, TextView textInfo,
      TextView textItem1, TextView textItem2, TextView textItem3, TextView textQuestion,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.icItem1 = icItem1;
    this.icItem2 = icItem2;
    this.icItem3 = icItem3;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.textInfo = textInfo;
    this.textItem1 = textItem1;
    this.textItem2 = textItem2;
    this.textItem3 = textItem3;
    this.textQuestion = textQuestion;
    this.title = title;
  }

  @NonNull
  public static DeleteAccountStepInformationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeleteAccountStepInformationWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return (DeleteAccountStepInformationWidgetBinding)ViewDataBinding.<DeleteAccountStepInformationWidgetBinding>inflateInternal(inflater, R.layout.delete_account_step_information_widget, root, attachToRoot, component);
  }
}
