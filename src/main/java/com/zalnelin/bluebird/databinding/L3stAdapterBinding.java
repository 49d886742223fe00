/*
 * Abstract binding for one L3st list row, holding three variables: the row's L3stData item, its
 * position and the click listener to notify. The setters are abstract, and the getters return the
 * stored fields, any of which may be null. Both static inflate methods build the binding from
 * R.layout.l3st_adapter.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ct.l3st.L3stData;
import com.zalnelin.bluebird.utils.OnListClickListener;

public abstract class L3stAdapterBinding extends ViewDataBinding {
    public L3stData mItem;
    /**
     * Boxed, so it can be null, and it is passed unchanged to the listener on a click.
     */
    public Integer mPosition;
    public OnListClickListener mItemClickListener;

    public L3stAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(L3stData item);

    public abstract void setPosition(Integer position);

    public abstract void setItemClickListener(OnListClickListener itemClickListener);

    /**
     * Inflates l3st_adapter with the default binding component. attachToRoot follows the usual
     * LayoutInflater rules.
     */
    public static L3stAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component goes straight to inflateInternal; the layout id is fixed here.
     */
    public static L3stAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<L3stAdapterBinding>inflateInternal(inflater, R.layout.l3st_adapter, root, attachToRoot, component);
    }

    @Nullable
    public L3stData getItem() {
        return mItem;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public OnListClickListener getItemClickListener() {
        return mItemClickListener;
    }
}
