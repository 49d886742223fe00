/*
 * Declares the abstract binding for a delivery form layout. It holds final references to the
 * form's views, handed in once through the constructor, and a slot for the DeliveryFormViewModel.
 * A concrete subclass finds the views, passes them up in constructor order, and implements
 * setViewModelBinding to store the view model and push its data into the views. Callers reach the
 * views directly through the public fields rather than looking them up by id.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalnelin.bluebird.ui.pages.deliveryform.DeliveryFormViewModel;
import com.zalnelin.bluebird.ui.widgets.InputButtonWidget;
import com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

/**
 * Being abstract, it cannot be created directly; a subclass must supply every view and the setter.
 */
public abstract class DeliveryFormFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout contactPlaceholder;

  @NonNull
  public final TextView contactWidgetTitle;

  @NonNull
  public final CardView cvFlag;

  @NonNull
  public final TextInputEditText etInputName;

  @NonNull
  public final TextInputEditText etInputPhone;

  @NonNull
  public final TextInputLayout etNamaPenerima;

  @NonNull
  public final TextInputLayout etNoTelpon;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivKontak;

  @NonNull
  public final LinearLayout llCountryCode;

  /**
   * Typed as ConstraintLayout, so code using this field gets ConstraintLayout behavior.
   */
  @NonNull
  public final ConstraintLayout llMessageShippingGuideline;

  @NonNull
  public final ConstraintLayout locationPickupPlaceholder;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final InputButtonWidget notesToDriverWidget;

  @NonNull
  public final ConstraintLayout packageTypePlaceholder;

  @NonNull
  public final PlaceDetailWidget placeDetailWidget;

  @NonNull
  public final ConstraintLayout placeHolder;

  @NonNull
  public final View thickDivider;

  /**
   * Held as the app's ToolbarWidget type rather than a platform toolbar.
   */
  @NonNull
  public final ToolbarWidget toolbar;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDeleteMyContact;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorPhone;

  @NonNull
  public final TextView tvHomeContentFragment;

  @NonNull
  public final TextView tvPackageTypeRequired;

  @NonNull
  public final TextView tvPakaiKontakSaya;

  @NonNull
  public final TextView tvTitlePackageType;

  /**
   * Public and not final. It stays null until a subclass's setViewModelBinding stores a model, so
   * readers must allow null.
   */
  public DeliveryFormViewModel mViewModelBinding;

  /**
   * Parameters are positional and several share a type, for example etInputName and etInputPhone.
   * Passing them in the wrong order compiles but binds the wrong view to a field. _localFieldCount
   * tells the base class how many observed fields to reserve.
   */
  public DeliveryFormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionContainer, Button btnNext, ChipGroup chipGroup,
      ConstraintLayout contactPlaceholder, TextView contactWidgetTitle, CardView cvFlag,
      TextInputEditText etInputName, TextInputEditText etInputPhone, TextInputLayout etNamaPenerima,
      TextInputLayout etNoTelpon, ImageView imageInfo, ImageView ivFlag, ImageView ivKontak,
      LinearLayout llCountryCode, ConstraintLayout llMessageShippingGuideline,
      ConstraintLayout locationPickupPlaceholder, TextView locationTitle,
      NestedScrollView nestedScrollView, InputButtonWidget notesToDriverWidget,
      ConstraintLayout packageTypePlaceholder, PlaceDetailWidget placeDetailWidget,
      ConstraintLayout placeHolder, View thickDivider, ToolbarWidget toolbar, TextView tvCountryCode,
      TextView tvDeleteMyContact, TextView tvErrorName, TextView tvErrorPhone,
      TextView tvHomeContentFragment, TextView tvPackageTypeRequired, TextView tvPakaiKontakSaya,
      TextView tvTitlePackageType) {
    // The base class is set up first, as Java requires, before the fields are filled. The @NonNull
    // annotations add no runtime check, so a null argument would be stored as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.btnNext = btnNext;
    this.chipGroup = chipGroup;
    this.contactPlaceholder = contactPlaceholder;
    this.contactWidgetTitle = contactWidgetTitle;
    this.cvFlag = cvFlag;
    this.etInputName = etInputName;
    this.etInputPhone = etInputPhone;
    this.etNamaPenerima = etNamaPenerima;
    this.etNoTelpon = etNoTelpon;
    this.imageInfo = imageInfo;
    this.ivFlag = ivFlag;
    this.ivKontak = ivKontak;
    this.llCountryCode = llCountryCode;
    this.llMessageShippingGuideline = llMessageShippingGuideline;
    this.locationPickupPlaceholder = locationPickupPlaceholder;
    this.locationTitle = locationTitle;
    this.nestedScrollView = nestedScrollView;
    this.notesToDriverWidget = notesToDriverWidget;
    this.packageTypePlaceholder = packageTypePlaceholder;
    this.placeDetailWidget = placeDetailWidget;
    this.placeHolder = placeHolder;
    this.thickDivider = thickDivider;
    this.toolbar = toolbar;
    this.tvCountryCode = tvCountryCode;
    this.tvDeleteMyContact = tvDeleteMyContact;
    this.tvErrorName = tvErrorName;
    this.tvErrorPhone = tvErrorPhone;
    this.tvHomeContentFragment = tvHomeContentFragment;
    this.tvPackageTypeRequired = tvPackageTypeRequired;
    this.tvPakaiKontakSaya = tvPakaiKontakSaya;
    this.tvTitlePackageType = tvTitlePackageType;
  }

  /**
   * Implementations are expected to keep the model in mViewModelBinding and schedule a rebind;
   * null is allowed by the annotation.
   */
  public abstract void setViewModelBinding(@Nullable DeliveryFormViewModel viewModelBinding);
}
