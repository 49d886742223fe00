/*
 * Declares the three variables of the L2st adapter row layout: an L2stData item, an
 * OnListClickListener and an Integer position. They are public fields that subclasses fill through
 * the abstract setters and callers read through nullable getters. The layout exposes no views as
 * fields. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.l2st_adapter, and the three-argument one uses DataBindingUtil.getDefaultComponent().
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ct.l2st.L2stData;
import com.zalnelin.bluebird.utils.OnListClickListener;

public abstract class L2stAdapterBinding extends ViewDataBinding {

    public L2stData mItem;
    public OnListClickListener mItemClickListener;
    /**
     * A boxed Integer, so it is null until setPosition is called and getPosition can return null.
     */
    public Integer mPosition;

    /**
     * Inflates with the default component.
     */
    public static L2stAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static L2stAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (L2stAdapterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.l2st_adapter, root, attachToRoot, component);
    }


    public abstract void setItem(L2stData item);

    public abstract void setItemClickListener(OnListClickListener itemClickListener);

    public abstract void setPosition(Integer position);

    public L2stAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    public L2stData getItem() {
        return mItem;
    }

    @Nullable
    public OnListClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
}
