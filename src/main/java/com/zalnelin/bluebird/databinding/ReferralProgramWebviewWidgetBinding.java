/*
 * Holds typed references to the five views of the referral program web view widget layout and
 * inflates that layout into a binding. The two inflate overloads differ only in the binding
 * component: the short form fetches the library's default component and passes it to the long
 * form.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ReferralProgramWebviewWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout chevronContainer;

  /**
   * The root of the widget layout, which the subclass takes from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow alphabetical field order. chevronContainer and container share a type, so
   * swapping them compiles but wires each field to the other layout.
   */
  public ReferralProgramWebviewWidgetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout chevronContainer, ConstraintLayout container,
      ImageView expandButton, TextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chevronContainer = chevronContainer;
    this.container = container;
    this.expandButton = expandButton;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ReferralProgramWebviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReferralProgramWebviewWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.referral_program_webview_widget and casts the binding it produces;
    // attachToRoot has an effect only when root is non-null.
    return (ReferralProgramWebviewWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.referral_program_webview_widget, root, attachToRoot, component);
  }
}
