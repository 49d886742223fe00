/*
 * Declares the typed holder for the edit-profile layout, which exposes twenty-five views:
 * containers, banners, section layouts, image and text views, the toolbar, and several views typed
 * only as View. Every field is public and final and is set once in the constructor from the
 * argument of the same name. The constructor hands the binding component, root and observed-field
 * count straight to ViewDataBinding. The view model reference is mutable and is filled by the
 * subclass through the abstract setter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.editprofile.EditProfileViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class EditProfileFragmentBinding extends ViewDataBinding {
  public final LinearLayout additionalContent;

  public final ConstraintLayout additionalHeader;

  public final ConstraintLayout bannerCompleteProfile;

  public final ConstraintLayout bannerContactCenter;

  /**
   * Typed as View, like the itv, pnitv and view fields below, so callers must cast before using
   * any subtype-specific method.
   */
  public final View divider;

  public final View itvEmail;

  public final View itvName;

  public final ImageView ivAdditionalIcon;

  public final ImageView ivComplete;

  public final ImageView ivContact;

  public final ImageView ivImageProfile;

  public final View pnitvPhoneNumber;

  public final LinearLayout sectionAdditionalData;

  public final LinearLayout sectionPersonalData;

  public final ToolbarWidget toolbar;

  public final TextView tvAdditionalTitle;

  public final TextView tvCompleteDesc;

  public final TextView tvCompleteTitle;

  public final TextView tvContactTitle;

  public final TextView tvTnc;

  public final View viewBirthdate;

  public final View viewCity;

  public final View viewGender;

  public final View viewHobby;

  public final View viewJob;

  public EditProfileViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical field order. That is why the subclass passes slots such as
   * 3, 22, 14 and 18 out of numeric sequence.
   */
  public EditProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout additionalContent, ConstraintLayout additionalHeader,
      ConstraintLayout bannerCompleteProfile, ConstraintLayout bannerContactCenter, View divider,
      View itvEmail, View itvName, ImageView ivAdditionalIcon, ImageView ivComplete,
      ImageView ivContact, ImageView ivImageProfile, View pnitvPhoneNumber,
      LinearLayout sectionAdditionalData, LinearLayout sectionPersonalData, ToolbarWidget toolbar,
      TextView tvAdditionalTitle, TextView tvCompleteDesc, TextView tvCompleteTitle,
      TextView tvContactTitle, TextView tvTnc, View viewBirthdate, View viewCity, View viewGender,
      View viewHobby, View viewJob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalContent = additionalContent;
    this.additionalHeader = additionalHeader;
    this.bannerCompleteProfile = bannerCompleteProfile;
    this.bannerContactCenter = bannerContactCenter;
    this.divider = divider;
    this.itvEmail = itvEmail;
    this.itvName = itvName;
    this.ivAdditionalIcon = ivAdditionalIcon;
    this.ivComplete = ivComplete;
    this.ivContact = ivContact;
    this.ivImageProfile = ivImageProfile;
    this.pnitvPhoneNumber = pnitvPhoneNumber;
    this.sectionAdditionalData = sectionAdditionalData;
    this.sectionPersonalData = sectionPersonalData;
    this.toolbar = toolbar;
    this.tvAdditionalTitle = tvAdditionalTitle;
    this.tvCompleteDesc = tvCompleteDesc;
    this.tvCompleteTitle = tvCompleteTitle;
    this.tvContactTitle = tvContactTitle;
    this.tvTnc = tvTnc;
    this.viewBirthdate = viewBirthdate;
    this.viewCity = viewCity;
    this.viewGender = viewGender;
    this.viewHobby = viewHobby;
    this.viewJob = viewJob;
  }

  /**
   * The subclass stores the value without marking anything dirty, so assigning a model triggers no
   * rebind by itself.
   */
  public abstract void setViewModel(EditProfileViewModel viewModel);

  /**
   * Null until the setter has been called.
   */
  @Nullable
  public EditProfileViewModel getViewModel() {
    return mViewModel;
  }
}
