/*
 * Holds the single WebView of the layout R.layout.modal_city_shuttle_reund_policy. Its static
 * inflate methods build that layout and return it as this binding type.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class ModalCityShuttleReundPolicyBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    public ModalCityShuttleReundPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    /**
     * Delegates with the default component.
     */
    @NonNull
    public static ModalCityShuttleReundPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the default component from DataBindingUtil, which may be null when none has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ModalCityShuttleReundPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding for the given layout; the cast holds only if
        // that layout's binding is this class or a subclass.
        return (ModalCityShuttleReundPolicyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.modal_city_shuttle_reund_policy, root, attachToRoot, bindingComponent);
    }
}
