/*
 * Holds the button, description and title views of the platform fee info modal, each assigned once
 * in the constructor; this binding declares no layout variable.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ModalPlatformFeeInfoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnModalPlatformFeeInfo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three views are passed by position after the binding component, root and local field
   * count.
   */
  public ModalPlatformFeeInfoFragmentBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull Button btnModalPlatformFeeInfo,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnModalPlatformFeeInfo = btnModalPlatformFeeInfo;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}
