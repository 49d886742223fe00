/*
 * Exposes typed references to the twenty views of the account fragment layout, plus a bindable
 * AccountViewModel slot. The constructor receives every view from a subclass and stores it in a
 * final field, so the set of views is fixed per binding. Only mViewModel changes afterward,
 * through the abstract setViewModel or a direct write. getViewModel returns whatever was last
 * stored, which is null until a model is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnelin.bluebird.ui.pages.account.AccountViewModel;
import com.zalnelin.bluebird.ui.widgets.AccountActionBarWidget;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class AccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountBadgeContainer;

  @NonNull
  public final ConstraintLayout accountBadgeWidget;

  /**
   * Separate view from actionPager; nothing in this class connects the indicator to the pager.
   */
  @NonNull
  public final DotsIndicator actionIndicator;

  @NonNull
  public final ViewPager2 actionPager;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final TextView build;

  @NonNull
  public final ConstraintLayout clDashboard;

  @NonNull
  public final ConstraintLayout clDashboardDivider;

  @NonNull
  public final ConstraintLayout containerEditProfile;

  @NonNull
  public final ConstraintLayout containerProfile;

  @NonNull
  public final TextView editProfileText;

  /**
   * Typed as the app's AccountActionBarWidget rather than a plain View, so that widget's own
   * methods are callable without a cast.
   */
  @NonNull
  public final AccountActionBarWidget emailVerificationActionWidget;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivChevronUbahProfil;

  @NonNull
  public final ImageView ivImageProfile;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView version;

  @NonNull
  public final ConstraintLayout versionContainer;

  @Bindable
  public AccountViewModel mViewModel;

  /**
   * The twenty view parameters follow alphabetical field order, and a subclass must pass them in
   * exactly this order. Same-typed neighbours, such as the seven ConstraintLayouts, would still
   * type-check if swapped.
   */
  public AccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountBadgeContainer, ConstraintLayout accountBadgeWidget,
      DotsIndicator actionIndicator, ViewPager2 actionPager, LinearLayout actionView, TextView build,
      ConstraintLayout clDashboard, ConstraintLayout clDashboardDivider,
      ConstraintLayout containerEditProfile, ConstraintLayout containerProfile,
      TextView editProfileText, AccountActionBarWidget emailVerificationActionWidget, ImageView ivBadge,
      ImageView ivChevronUbahProfil, ImageView ivImageProfile, RecyclerView listContent, TextView tvName,
      TextView tvPhoneNumber, TextView version, ConstraintLayout versionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBadgeContainer = accountBadgeContainer;
    this.accountBadgeWidget = accountBadgeWidget;
    this.actionIndicator = actionIndicator;
    this.actionPager = actionPager;
    this.actionView = actionView;
    this.build = build;
    this.clDashboard = clDashboard;
    this.clDashboardDivider = clDashboardDivider;
    this.containerEditProfile = containerEditProfile;
    this.containerProfile = containerProfile;
    this.editProfileText = editProfileText;
    this.emailVerificationActionWidget = emailVerificationActionWidget;
    this.ivBadge = ivBadge;
    this.ivChevronUbahProfil = ivChevronUbahProfil;
    this.ivImageProfile = ivImageProfile;
    this.listContent = listContent;
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.version = version;
    this.versionContainer = versionContainer;
  }

  /**
   * Whether setting the model marks anything dirty or requests a rebind is left to the subclass.
   */
  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    // Null until setViewModel or a direct field write stores a model.
    return mViewModel;
  }
}
