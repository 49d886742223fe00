/*
 * Declares the binding for the preview-picture screen, which holds its root ConstraintLayout and
 * one ImageView.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PreviewPictureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPreviewImageProfile;

  @NonNull
  public final ImageView ivImageProfile;

  /**
   * clPreviewImageProfile is also the layout's root view, passed alongside the root argument.
   */
  public PreviewPictureFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPreviewImageProfile, ImageView ivImageProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPreviewImageProfile = clPreviewImageProfile;
    this.ivImageProfile = ivImageProfile;
  }
}
