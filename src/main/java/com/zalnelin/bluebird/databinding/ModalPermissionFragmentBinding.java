/*
 * Declares the typed view fields and view model slot for the permission modal layout. The
 * constructor copies each view it is handed into a final field, and a subclass supplies the views
 * and stores the view model. There are four permission groups, notification, camera, microphone
 * and storage, and each has a container, an icon, a content column and title and description
 * texts.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalpermission.ModalPermissionViewModel;

/**
 * The fields are final and assigned only in the constructor, so each keeps the view it was built
 * with for the lifetime of the binding.
 */
public abstract class ModalPermissionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCameraPermission;

  @NonNull
  public final ConstraintLayout clMicrophonePermission;

  @NonNull
  public final ConstraintLayout clNotificationPermission;

  @NonNull
  public final ConstraintLayout clStoragePermission;

  /**
   * Root of the layout; the subclass passes its slot 0 here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivMicrophone;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivStorage;

  /**
   * Content column of one permission group; the notification, microphone and storage groups have
   * matching fields below.
   */
  @NonNull
  public final LinearLayout llContentCamera;

  @NonNull
  public final LinearLayout llContentMicrophone;

  @NonNull
  public final LinearLayout llContentNotification;

  @NonNull
  public final LinearLayout llContentStorage;

  /**
   * Primary and secondary action buttons at the foot of the modal.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCameraDescription;

  @NonNull
  public final TextView tvCameraTitle;

  @NonNull
  public final TextView tvMicrophoneDescription;

  @NonNull
  public final TextView tvMicrophoneTitle;

  @NonNull
  public final TextView tvNotificationDescription;

  @NonNull
  public final TextView tvNotificationTitle;

  @NonNull
  public final TextView tvStorageDescription;

  @NonNull
  public final TextView tvStorageTitle;

  /**
   * Stays null until the subclass setter stores a view model; the getter returns it unchanged.
   */
  public ModalPermissionViewModel mViewModelBinding;

  /**
   * Parameter order must match the casts in the subclass constructor, since a caller passes 26
   * views by position; _localFieldCount goes to the superclass and tells it how many observable
   * fields are tracked.
   */
  public ModalPermissionFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout clCameraPermission,
      @NonNull ConstraintLayout clMicrophonePermission,
      @NonNull ConstraintLayout clNotificationPermission,
      @NonNull ConstraintLayout clStoragePermission, @NonNull ConstraintLayout container,
      @NonNull TextView description, @NonNull View divider, @NonNull ImageView ivCamera,
      @NonNull ImageView ivMicrophone, @NonNull ImageView ivNotification,
      @NonNull ImageView ivStorage, @NonNull LinearLayout llContentCamera,
      @NonNull LinearLayout llContentMicrophone, @NonNull LinearLayout llContentNotification,
      @NonNull LinearLayout llContentStorage, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull TextView title,
      @NonNull TextView tvCameraDescription, @NonNull TextView tvCameraTitle,
      @NonNull TextView tvMicrophoneDescription, @NonNull TextView tvMicrophoneTitle,
      @NonNull TextView tvNotificationDescription, @NonNull TextView tvNotificationTitle,
      @NonNull TextView tvStorageDescription, @NonNull TextView tvStorageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCameraPermission = clCameraPermission;
    this.clMicrophonePermission = clMicrophonePermission;
    this.clNotificationPermission = clNotificationPermission;
    this.clStoragePermission = clStoragePermission;
    this.container = container;
    this.description = description;
    this.divider = divider;
    this.ivCamera = ivCamera;
    this.ivMicrophone = ivMicrophone;
    this.ivNotification = ivNotification;
    this.ivStorage = ivStorage;
    this.llContentCamera = llContentCamera;
    this.llContentMicrophone = llContentMicrophone;
    this.llContentNotification = llContentNotification;
    this.llContentStorage = llContentStorage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.title = title;
    this.tvCameraDescription = tvCameraDescription;
    this.tvCameraTitle = tvCameraTitle;
    this.tvMicrophoneDescription = tvMicrophoneDescription;
    this.tvMicrophoneTitle = tvMicrophoneTitle;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvStorageDescription = tvStorageDescription;
    this.tvStorageTitle = tvStorageTitle;
  }

  /**
   * Implemented by the subclass, which stores the reference in mViewModelBinding.
   */
  public abstract void setViewModelBinding(@Nullable ModalPermissionViewModel viewModelBinding);

  /**
   * Returns the last value passed to setViewModelBinding, or null if none was set.
   */
  @Nullable
  public ModalPermissionViewModel getViewModelBinding() {
    return mViewModelBinding;
  }
}
