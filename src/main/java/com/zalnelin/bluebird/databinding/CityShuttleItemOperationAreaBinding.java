/*
 * Holds references to the three views of the operation area item layout and provides static
 * inflate methods that create and return the binding. The short overload supplies the default
 * binding component and delegates to the longer one.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CityShuttleItemOperationAreaBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout containerArea;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerItem;
    @NonNull
    public final android.widget.TextView tvArea;

    public CityShuttleItemOperationAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerArea
        , androidx.constraintlayout.widget.ConstraintLayout containerItem
        , android.widget.TextView tvArea
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerArea = containerArea;
        this.containerItem = containerItem;
        this.tvArea = tvArea;
    }

    @NonNull
    public static CityShuttleItemOperationAreaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CityShuttleItemOperationAreaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout resource resolves to an operation area binding. With a null
        // root and attachToRoot false, the view stays unattached.
        return (CityShuttleItemOperationAreaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zalnelin.bluebird.R.layout.city_shuttle_item_operation_area, root, attachToRoot, component);
    }

}
