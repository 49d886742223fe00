/*
 * Holds typed references to the three views of the change_language_item layout and can inflate
 * that layout straight into a binding; ChangeLanguageItemBindingImpl fills the fields from the
 * mapped view tree and handles rebinding.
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
 * Views of the change_language_item layout.
 */
public abstract class ChangeLanguageItemBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it names the same view for the whole life of
   * the binding.
   */
  @NonNull
  public final android.widget.ImageView ivFlag;

  @NonNull
  public final android.widget.ImageView ivSelectedLanguage;

  @NonNull
  public final android.widget.TextView tvLanguage;

  protected ChangeLanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivFlag,
      android.widget.ImageView ivSelectedLanguage,
      android.widget.TextView tvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivSelectedLanguage = ivSelectedLanguage;
    this.tvLanguage = tvLanguage;
  }

  /**
   * Goes through ViewDataBinding.inflateInternal with the layout id so the result is this binding
   * type; with attachToRoot false the parent only supplies layout parameters, and the default
   * DataBindingComponent is passed along.
   */
  @NonNull
  public static ChangeLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ChangeLanguageItemBinding>inflateInternal(inflater, R.layout.change_language_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
