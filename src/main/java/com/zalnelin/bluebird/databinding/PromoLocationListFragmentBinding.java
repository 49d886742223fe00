/*
 * Serves as the base binding for the promo location list fragment layout, holding the list widget
 * and the current PromoLocationListViewModel. The subclass sets the view model and schedules the
 * rebind. The getter returns whatever was last stored, which is null until it is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget;

public abstract class PromoLocationListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final PromoLocationListWidget promoLocationListWidget;
    public com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListViewModel mViewModelBinding;

    public PromoLocationListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PromoLocationListWidget promoLocationListWidget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.promoLocationListWidget = promoLocationListWidget;
    }
    /**
     * Implementations must store the view model in mViewModelBinding so the getter below returns
     * it.
     */
    public abstract void setViewModelBinding(com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListViewModel ViewModelBinding);

    @Nullable
    public com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
