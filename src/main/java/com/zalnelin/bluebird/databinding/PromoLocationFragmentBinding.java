/*
 * Keeps typed references to eleven views of one layout and holds a bindable view-model property.
 * The constructor stores the views in final fields, and the view model starts out null. Subclasses
 * implement setViewModelBinding, and getViewModelBinding returns the field as it stands. The field
 * is public, so it can also be written directly. The views include several ConstraintLayouts used
 * as containers and buttons, a CoordinatorLayout, a Barrier and a PromoLocationListWidget.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationViewModel;
import com.zalnelin.bluebird.ui.widgets.PromoLocationListWidget;

@SuppressWarnings("unused")
public abstract class PromoLocationFragmentBinding extends ViewDataBinding {

    @Bindable
    public PromoLocationViewModel mViewModelBinding;
    @NonNull
    public final ConstraintLayout backButton;
    @NonNull
    public final ConstraintLayout bottomSheetContainer;
    @NonNull
    public final CoordinatorLayout bottomSheetCoordinator;
    /**
     * A ConstraintLayout Barrier positions other views and draws nothing itself.
     */
    @NonNull
    public final Barrier brTop;
    @NonNull
    public final ConstraintLayout closeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView handle;
    @NonNull
    public final TextView label;
    @NonNull
    public final PromoLocationListWidget promoLocationListWidget;
    @NonNull
    public final ConstraintLayout swipeUpArea;
    @NonNull
    public final TextView title;

    /**
     * The views come in field-name order. Several parameters share the ConstraintLayout type, so a
     * swapped view would not be caught by type checks.
     */
    public PromoLocationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout backButton, ConstraintLayout bottomSheetContainer, CoordinatorLayout bottomSheetCoordinator, Barrier brTop, ConstraintLayout closeButton, ConstraintLayout container, ImageView handle, TextView label, PromoLocationListWidget promoLocationListWidget, ConstraintLayout swipeUpArea, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomSheetContainer = bottomSheetContainer;
        this.bottomSheetCoordinator = bottomSheetCoordinator;
        this.brTop = brTop;
        this.closeButton = closeButton;
        this.container = container;
        this.handle = handle;
        this.label = label;
        this.promoLocationListWidget = promoLocationListWidget;
        this.swipeUpArea = swipeUpArea;
        this.title = title;
    }

    public abstract void setViewModelBinding(@Nullable PromoLocationViewModel viewModel);

    /**
     * Returns the field directly. The result is null until the model is set, and it also shows any
     * direct writes to the public field.
     */
    @Nullable
    public PromoLocationViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
