/*
 * Holds typed references to the onboarding layout's buttons, images, page indicator, ViewPager2,
 * text views and containers, plus the OnBoardingViewModel bound to it, on top of AndroidX
 * ViewDataBinding. A subclass passes all twelve views in through the constructor, in the same
 * order as the fields, and implements setViewModel to fill mViewModel, which getViewModel returns.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnelin.bluebird.ui.pages.onboarding.OnBoardingViewModel;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class OnBoardingFragmentBinding extends ViewDataBinding {
  public final Button btnFacebook;

  public final Button btnGoogle;

  public final ImageView imvLanguage;

  public final ImageView imvLogo;

  public final ConstraintLayout llPhoneNumber;

  public final DotsIndicator pageIndicator;

  public final ViewPager2 pagerOnboarding;

  /**
   * Typed as plain View, so code needing a more specific API must cast it.
   */
  public final View pnitvPhoneNumber;

  public final LinearLayout touchContainer;

  public final TextView tvRegisterAccount;

  public final TextView tvTitle;

  public final TextView tvlanjutdengan;

  /**
   * Public and non-final, unlike the view fields.
   */
  public OnBoardingViewModel mViewModel;

  /**
   * Assigns each parameter once to the field of the same name; every view field is final, so the
   * views cannot be swapped later.
   */
  public OnBoardingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFacebook, Button btnGoogle, ImageView imvLanguage, ImageView imvLogo,
      ConstraintLayout llPhoneNumber, DotsIndicator pageIndicator, ViewPager2 pagerOnboarding,
      View pnitvPhoneNumber, LinearLayout touchContainer, TextView tvRegisterAccount,
      TextView tvTitle, TextView tvlanjutdengan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.imvLanguage = imvLanguage;
    this.imvLogo = imvLogo;
    this.llPhoneNumber = llPhoneNumber;
    this.pageIndicator = pageIndicator;
    this.pagerOnboarding = pagerOnboarding;
    this.pnitvPhoneNumber = pnitvPhoneNumber;
    this.touchContainer = touchContainer;
    this.tvRegisterAccount = tvRegisterAccount;
    this.tvTitle = tvTitle;
    this.tvlanjutdengan = tvlanjutdengan;
  }

  public abstract void setViewModel(OnBoardingViewModel viewModel);

  /**
   * Null until setViewModel has run.
   */
  @Nullable
  public OnBoardingViewModel getViewModel() {
    return mViewModel;
  }
}
