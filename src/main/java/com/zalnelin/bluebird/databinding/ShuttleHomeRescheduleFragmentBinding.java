/*
 * Holds the four view references and the bindable view model of the shuttle home reschedule
 * layout. A subclass passes the views in and implements setViewModel, and getViewModel returns
 * whatever was last stored, which may be null.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.ui.pages.shuttlehomereschedule.ShuttleHomeRescheduleViewModel;
import com.zalnelin.bluebird.ui.widgets.CharmToolbarWidget;

public abstract class ShuttleHomeRescheduleFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView banner;
    @NonNull
    public final ConstraintLayout mapContainer;
    @NonNull
    public final FragmentContainerView shuttleFormReschedule;
    @NonNull
    public final CharmToolbarWidget toolbarWidget;
    @Bindable
    public ShuttleHomeRescheduleViewModel mViewModel;

    /**
     * The four view parameters all have different types, so a cast in the wrong slot fails with a
     * ClassCastException instead of binding the wrong view.
     */
    public ShuttleHomeRescheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView banner
        , ConstraintLayout mapContainer
        , FragmentContainerView shuttleFormReschedule
        , CharmToolbarWidget toolbarWidget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.mapContainer = mapContainer;
        this.shuttleFormReschedule = shuttleFormReschedule;
        this.toolbarWidget = toolbarWidget;
    }

    public abstract void setViewModel(@Nullable ShuttleHomeRescheduleViewModel viewModel);

    @Nullable
    public ShuttleHomeRescheduleViewModel getViewModel() {
        return mViewModel;
    }
}
