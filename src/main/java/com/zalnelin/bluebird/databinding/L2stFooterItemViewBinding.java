/*
 * Binding for the L2st footer view; it exposes no views or variables beyond what ViewDataBinding
 * provides.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class L2stFooterItemViewBinding extends ViewDataBinding {

    public L2stFooterItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
