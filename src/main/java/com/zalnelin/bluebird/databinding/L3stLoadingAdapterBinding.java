/*
 * Declares the binding type for the l3st_loading_adapter layout, holding a nullable loadingEnabled
 * Boolean that subclasses store through setLoadingEnabled; the static inflate methods build the
 * concrete binding from that layout via ViewDataBinding.inflateInternal.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class L3stLoadingAdapterBinding extends ViewDataBinding {
    public Boolean mLoadingEnabled;

    public L3stLoadingAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setLoadingEnabled(Boolean loadingEnabled);
    public static L3stLoadingAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static L3stLoadingAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // component is passed through unchanged; root and attachToRoot keep their LayoutInflater
        // meaning.
        return ViewDataBinding.<L3stLoadingAdapterBinding>inflateInternal(inflater, R.layout.l3st_loading_adapter, root, attachToRoot, component);
    }

    /**
     * Returns null until setLoadingEnabled has stored a value.
     */
    @Nullable
    public Boolean getLoadingEnabled() {
        return mLoadingEnabled;
    }
}
