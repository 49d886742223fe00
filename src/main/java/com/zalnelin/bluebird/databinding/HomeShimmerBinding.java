/*
 * Holds direct, typed references to the views of one layout, so callers can reach them as fields
 * instead of looking each one up by id. A subclass finds the views, casts them and passes them all
 * to the single constructor, which stores each one once. After that every field is final and is
 * never reassigned. The class declares only fields and a constructor; dirty tracking and rebinding
 * come from ViewDataBinding and the subclass.
 */
package com.zalnelin.bluebird.databinding;

import androidx.annotation.NonNull;

/**
 * Abstract because the dirty-flag and rebind methods that ViewDataBinding requires are supplied by
 * a subclass.
 */
@SuppressWarnings("unchecked")
public abstract class HomeShimmerBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every view field is marked NonNull, but the constructor takes the views as given, so a
   * subclass must pass a real view for each one or the annotation no longer holds.
   */
  @NonNull
  public final android.widget.ImageView arrowIcon;

  @NonNull
  public final android.widget.ImageView arrowIconRecommendation;

  @NonNull
  public final android.widget.ImageView bannerPicture;

  @NonNull
  public final android.widget.ImageView contentPicture1;

  @NonNull
  public final android.widget.ImageView contentPicture2;

  @NonNull
  public final android.widget.ImageView contentPicture3;

  @NonNull
  public final androidx.cardview.widget.CardView cvContent1;

  @NonNull
  public final androidx.cardview.widget.CardView cvContent2;

  @NonNull
  public final androidx.cardview.widget.CardView cvContent3;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout eWalletContainer;

  @NonNull
  public final androidx.cardview.widget.CardView easyRideContainer;

  @NonNull
  public final android.widget.TextView easyRideDescription;

  @NonNull
  public final android.widget.ImageView easyRideIcon;

  @NonNull
  public final android.widget.TextView easyRideTitle;

  @NonNull
  public final android.widget.ImageView iconMoney;

  @NonNull
  public final android.widget.ImageView iconTopUp;

  @NonNull
  public final android.widget.ImageView imageView2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  @NonNull
  public final android.widget.TextView link;

  @NonNull
  public final android.widget.TextView linkSeeAll;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout recommendationContainer;

  @NonNull
  public final android.widget.TextView recommendationTitle;

  /**
   * serviceList is a LinearLayout rather than a leaf view; in the subclass it is the parent that
   * hosts the four included item layouts.
   */
  @NonNull
  public final android.widget.LinearLayout serviceList;

  @NonNull
  public final android.widget.TextView textView6;

  @NonNull
  public final android.widget.TextView textView7;

  @NonNull
  public final android.widget.TextView textView8;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView topUp;

  /**
   * view4 and view5 are plain View references with no widget type, so only View methods can be
   * called on them.
   */
  @NonNull
  public final android.view.View view4;

  @NonNull
  public final android.view.View view5;

  /**
   * Parameter order must match the order in which the subclass passes its casts. Two parameters of
   * the same type swapped would still compile and silently bind the wrong view; contentPicture1
   * and contentPicture2, for example, are both ImageView.
   */
  public HomeShimmerBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView arrowIcon, android.widget.ImageView arrowIconRecommendation,
      android.widget.ImageView bannerPicture, android.widget.ImageView contentPicture1,
      android.widget.ImageView contentPicture2, android.widget.ImageView contentPicture3,
      androidx.cardview.widget.CardView cvContent1, androidx.cardview.widget.CardView cvContent2,
      androidx.cardview.widget.CardView cvContent3, androidx.constraintlayout.widget.ConstraintLayout eWalletContainer,
      androidx.cardview.widget.CardView easyRideContainer, android.widget.TextView easyRideDescription,
      android.widget.ImageView easyRideIcon, android.widget.TextView easyRideTitle, android.widget.ImageView iconMoney,
      android.widget.ImageView iconTopUp, android.widget.ImageView imageView2,
      androidx.constraintlayout.widget.ConstraintLayout itemContainer, android.widget.TextView link,
      android.widget.TextView linkSeeAll,
      androidx.constraintlayout.widget.ConstraintLayout recommendationContainer,
      android.widget.TextView recommendationTitle, android.widget.LinearLayout serviceList,
      android.widget.TextView textView6, android.widget.TextView textView7, android.widget.TextView textView8,
      android.widget.TextView title, android.widget.TextView topUp, android.view.View view4,
      android.view.View view5) {
    // The super call must come first. _localFieldCount tells ViewDataBinding how many observable
    // fields to track, and the subclass passes 0, so none are watched.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is assigned as is, with no null check.
    this.arrowIcon = arrowIcon;
    this.arrowIconRecommendation = arrowIconRecommendation;
    this.bannerPicture = bannerPicture;
    this.contentPicture1 = contentPicture1;
    this.contentPicture2 = contentPicture2;
    this.contentPicture3 = contentPicture3;
    this.cvContent1 = cvContent1;
    this.cvContent2 = cvContent2;
    this.cvContent3 = cvContent3;
    this.eWalletContainer = eWalletContainer;
    this.easyRideContainer = easyRideContainer;
    this.easyRideDescription = easyRideDescription;
    this.easyRideIcon = easyRideIcon;
    this.easyRideTitle = easyRideTitle;
    this.iconMoney = iconMoney;
    this.iconTopUp = iconTopUp;
    this.imageView2 = imageView2;
    this.itemContainer = itemContainer;
    this.link = link;
    this.linkSeeAll = linkSeeAll;
    this.recommendationContainer = recommendationContainer;
    this.recommendationTitle = recommendationTitle;
    this.serviceList = serviceList;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.title = title;
    this.topUp = topUp;
    this.view4 = view4;
    this.view5 = view5;
  }
}
