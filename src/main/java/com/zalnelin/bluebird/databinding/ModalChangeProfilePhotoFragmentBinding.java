/*
 * Holds the change profile photo modal's views, three ConstraintLayouts, three ImageViews and a
 * TextView, and keeps the attached view model in mViewModelBinding. A subclass passes the seven
 * views to the constructor and implements setViewModelBinding. getViewModelBinding returns the
 * field, which is null until that setter stores a model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto.ModalChangeProfilePhotoViewModel;

public abstract class ModalChangeProfilePhotoFragmentBinding extends ViewDataBinding {
  public final ConstraintLayout clDeletePhoto;

  public final ConstraintLayout clSelectFromGallery;

  public final ConstraintLayout clTakePhoto;

  public final ImageView imageCamera;

  public final ImageView imageDeletePhoto;

  public final ImageView imageGallery;

  public final TextView textChangePhotoTitle;

  /**
   * The Impl's setVariable matches this field against BR.viewModelBinding, not BR.viewModel as the
   * cancelation and car number bindings do.
   */
  public ModalChangeProfilePhotoViewModel mViewModelBinding;

  /**
   * The three ConstraintLayout parameters and the three ImageView parameters each share a type, so
   * only their position decides which field a view lands in.
   */
  public ModalChangeProfilePhotoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDeletePhoto, ConstraintLayout clSelectFromGallery,
      ConstraintLayout clTakePhoto, ImageView imageCamera, ImageView imageDeletePhoto,
      ImageView imageGallery, TextView textChangePhotoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeletePhoto = clDeletePhoto;
    this.clSelectFromGallery = clSelectFromGallery;
    this.clTakePhoto = clTakePhoto;
    this.imageCamera = imageCamera;
    this.imageDeletePhoto = imageDeletePhoto;
    this.imageGallery = imageGallery;
    this.textChangePhotoTitle = textChangePhotoTitle;
  }

  public abstract void setViewModelBinding(ModalChangeProfilePhotoViewModel viewModelBinding);

  @Nullable
  public ModalChangeProfilePhotoViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
