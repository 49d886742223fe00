/*
 * Exposes the thirteen views of the schedule-offer modal that carry ids: two buttons, four images
 * and seven text views. They are final fields, filled once by the subclass constructor. There is
 * no view-model field, getter or setter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

/**
 * Views of the modal_schedule_offer_fragment layout.
 */
public abstract class ModalScheduleOfferFragmentBinding extends ViewDataBinding {
  /**
   * Each reference is assigned exactly once in the constructor and, being final, cannot be
   * replaced afterwards.
   */
  @NonNull
  public final android.widget.Button btnPrimary;

  @NonNull
  public final android.widget.Button btnSecondary;

  @NonNull
  public final android.widget.ImageView ivBadgeIcon;

  @NonNull
  public final android.widget.ImageView ivBoxFleetIcon;

  @NonNull
  public final android.widget.ImageView ivBtnSecondaryIcon;

  @NonNull
  public final android.widget.ImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvBadgeTitle;

  @NonNull
  public final android.widget.TextView tvBoxHeader;

  @NonNull
  public final android.widget.TextView tvBoxTerms;

  @NonNull
  public final android.widget.TextView tvBoxTitle;

  @NonNull
  public final android.widget.TextView tvBtnSecondaryTitle;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters follow the field order, and the subclass must pass them in the same order, taking
   * array slots 1 through 13. Swapping two parameters of the same widget type would still compile
   * but would wire the wrong view into the field.
   */
  protected ModalScheduleOfferFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnPrimary,
      android.widget.Button btnSecondary,
      android.widget.ImageView ivBadgeIcon,
      android.widget.ImageView ivBoxFleetIcon,
      android.widget.ImageView ivBtnSecondaryIcon,
      android.widget.ImageView ivIcon,
      android.widget.TextView tvBadgeTitle,
      android.widget.TextView tvBoxHeader,
      android.widget.TextView tvBoxTerms,
      android.widget.TextView tvBoxTitle,
      android.widget.TextView tvBtnSecondaryTitle,
      android.widget.TextView tvDesc,
      android.widget.TextView tvTitle) {
    // The base constructor receives the root view and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.ivBadgeIcon = ivBadgeIcon;
    this.ivBoxFleetIcon = ivBoxFleetIcon;
    this.ivBtnSecondaryIcon = ivBtnSecondaryIcon;
    this.ivIcon = ivIcon;
    this.tvBadgeTitle = tvBadgeTitle;
    this.tvBoxHeader = tvBoxHeader;
    this.tvBoxTerms = tvBoxTerms;
    this.tvBoxTitle = tvBoxTitle;
    this.tvBtnSecondaryTitle = tvBtnSecondaryTitle;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}
