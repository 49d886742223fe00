/*
 * Serves as the base binding for the shimmer list layout; it adds no view fields or variables and
 * only forwards construction to ViewDataBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PromoLocationListAdapterShimmerBinding extends ViewDataBinding {

    public PromoLocationListAdapterShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
