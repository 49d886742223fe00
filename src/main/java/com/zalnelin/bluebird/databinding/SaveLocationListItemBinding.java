/*
 * Holds typed references to the sixteen views of the save_location_list_item layout and inflates
 * that layout into an instance of this type. Each field is final and is set once in the
 * constructor from the view its subclass passes in the same position. Callers read the address and
 * tag texts, the driver note pair, the expand chevron, the edit and delete icons with their
 * containers, and the shimmer wrapper directly from these fields. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.save_location_list_item.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class SaveLocationListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout chevronContainer;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout deleteContainer;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final ConstraintLayout expandContainer;

  @NonNull
  public final ImageView ivIconDelete;

  @NonNull
  public final ImageView ivIconEdit;

  @NonNull
  public final TextView locationTag;

  @NonNull
  public final TextView notesDriver;

  @NonNull
  public final TextView notesDriverValue;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerContainer;

  /**
   * Typed as ImageView here, unlike the plain View divider of save_location_item, so the layout's
   * divider must be an ImageView or the subclass's cast fails with ClassCastException.
   */
  @NonNull
  public final ImageView thinDivider;

  @NonNull
  public final ConstraintLayout utilitiesContainer;

  /**
   * Arguments after _localFieldCount must come in exactly this order; seven of them are
   * ConstraintLayouts, so a positional mix-up among those would still compile yet bind the wrong
   * containers.
   */
  public SaveLocationListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ConstraintLayout chevronContainer,
      ConstraintLayout clContainer, ConstraintLayout contentContainer,
      ConstraintLayout deleteContainer, ConstraintLayout editContainer, ImageView expandButton,
      ConstraintLayout expandContainer, ImageView ivIconDelete, ImageView ivIconEdit,
      TextView locationTag, TextView notesDriver, TextView notesDriverValue,
      com.facebook.shimmer.ShimmerFrameLayout shimmerContainer, ImageView thinDivider,
      ConstraintLayout utilitiesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.chevronContainer = chevronContainer;
    this.clContainer = clContainer;
    this.contentContainer = contentContainer;
    this.deleteContainer = deleteContainer;
    this.editContainer = editContainer;
    this.expandButton = expandButton;
    this.expandContainer = expandContainer;
    this.ivIconDelete = ivIconDelete;
    this.ivIconEdit = ivIconEdit;
    this.locationTag = locationTag;
    this.notesDriver = notesDriver;
    this.notesDriverValue = notesDriverValue;
    this.shimmerContainer = shimmerContainer;
    this.thinDivider = thinDivider;
    this.utilitiesContainer = utilitiesContainer;
  }

  /**
   * Passes the default binding component. A null root means the view is returned unattached.
   */
  @NonNull
  public static SaveLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is forwarded unchanged and may be null; as with LayoutInflater.inflate, attachToRoot
   * only matters when root is non-null.
   */
  @NonNull
  public static SaveLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SaveLocationListItemBinding>inflateInternal(inflater, R.layout.save_location_list_item, root, attachToRoot, component);
  }
}
