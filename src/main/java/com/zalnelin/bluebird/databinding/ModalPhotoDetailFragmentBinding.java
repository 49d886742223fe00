/*
 * Declares the typed view fields and view model slot for the photo detail modal: a pager with a
 * dot indicator, recipient and description texts, a no-image label and a failed-load panel with a
 * retry button. The constructor copies each view into a final field, and a subclass supplies the
 * views and stores the view model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnelin.bluebird.ui.pages.modalphotodetail.ModalPhotoDetailViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class ModalPhotoDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ConstraintLayout closeButton;

  @NonNull
  public final ImageView imageErrorLoad;

  @NonNull
  public final TextView labelRecipient;

  /**
   * Panel shown when an image fails to load, holding the error icon, texts and the retry button.
   */
  @NonNull
  public final ConstraintLayout layoutFailedLoadImage;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView noImage;

  /**
   * Paged image area; pagerIndicatorImg shows the dots for its pages.
   */
  @NonNull
  public final ViewPager2 pagerImg;

  @NonNull
  public final DotsIndicator pagerIndicatorImg;

  @NonNull
  public final TextView textDescErrorLoad;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textErrorLoad;

  @NonNull
  public final TextView textRecipient;

  /**
   * Null until the subclass setter runs; the getter returns it unchanged.
   */
  public ModalPhotoDetailViewModel mViewModel;

  /**
   * Callers pass the 13 views by position, so their order has to match the subclass casts exactly.
   */
  public ModalPhotoDetailFragmentBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull Button btnTryAgain,
      @NonNull ConstraintLayout closeButton, @NonNull ImageView imageErrorLoad,
      @NonNull TextView labelRecipient, @NonNull ConstraintLayout layoutFailedLoadImage,
      @NonNull ConstraintLayout llContent, @NonNull TextView noImage,
      @NonNull ViewPager2 pagerImg, @NonNull DotsIndicator pagerIndicatorImg,
      @NonNull TextView textDescErrorLoad, @NonNull TextView textDescription,
      @NonNull TextView textErrorLoad, @NonNull TextView textRecipient) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
    this.closeButton = closeButton;
    this.imageErrorLoad = imageErrorLoad;
    this.labelRecipient = labelRecipient;
    this.layoutFailedLoadImage = layoutFailedLoadImage;
    this.llContent = llContent;
    this.noImage = noImage;
    this.pagerImg = pagerImg;
    this.pagerIndicatorImg = pagerIndicatorImg;
    this.textDescErrorLoad = textDescErrorLoad;
    this.textDescription = textDescription;
    this.textErrorLoad = textErrorLoad;
    this.textRecipient = textRecipient;
  }

  /**
   * The subclass stores the reference in mViewModel.
   */
  public abstract void setViewModel(@Nullable ModalPhotoDetailViewModel viewModel);

  @Nullable
  public ModalPhotoDetailViewModel getViewModel() {
    return mViewModel;
  }
}
