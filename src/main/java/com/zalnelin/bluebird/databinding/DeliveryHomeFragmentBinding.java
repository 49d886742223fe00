/*
 * Holds typed references to sixteen views of the delivery home layout and an optional
 * DeliveryHomeViewModel. The views include a CoordinatorLayout, a FragmentContainerView, several
 * ConstraintLayouts and four of the app's own widget types. The constructor only assigns the
 * references, setViewModel is left to a subclass, and getViewModel returns the stored model.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeViewModel;
import com.zalnelin.bluebird.ui.widgets.CovidTongueWidget;
import com.zalnelin.bluebird.ui.widgets.GpsToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.PickupDestinationWidget;
import com.zalnelin.bluebird.ui.widgets.favoritelistwidget.FavoriteListWidget;

public abstract class DeliveryHomeFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout actionContainer;

    public final ConstraintLayout bottomSheetContainer;

    /**
     * A CoordinatorLayout, so children placed in it can coordinate through CoordinatorLayout
     * behaviors.
     */
    public final CoordinatorLayout bottomSheetCoordinator;

    public final LinearLayout btnScheduleOrder;

    public final CovidTongueWidget covidTongueWidget;

    public final FavoriteListWidget favoriteListWidget;

    public final ImageView imageInfo;

    public final ImageView ivHandle;

    public final ConstraintLayout llDeliveryHomeContentDescriptionTitle;

    public final ConstraintLayout mapContainer;

    public final PickupDestinationWidget pickUpDestinationEditText;

    /**
     * A FragmentContainerView, so a fragment can be hosted inside this part of the layout.
     */
    public final FragmentContainerView searchFragmentContainer;

    public final ConstraintLayout swipeUpArea;

    public final GpsToolbarWidget toolbarWidget;

    public final TextView tvHomeContentFragment;

    public final TextView tvScheduleOrder;

    /**
     * Written only through a subclass's setViewModel and null until then.
     */
    public DeliveryHomeViewModel mViewModel;

    /**
     * References are assigned in parameter order, and the subclass must match that order when it
     * casts its bindings array. Several parameters share the ConstraintLayout type, so swapping
     * two of them would still compile but would bind the wrong view to a field.
     */
    public DeliveryHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionContainer, ConstraintLayout bottomSheetContainer, CoordinatorLayout bottomSheetCoordinator, LinearLayout btnScheduleOrder, CovidTongueWidget covidTongueWidget, FavoriteListWidget favoriteListWidget, ImageView imageInfo, ImageView ivHandle, ConstraintLayout llDeliveryHomeContentDescriptionTitle, ConstraintLayout mapContainer, PickupDestinationWidget pickUpDestinationEditText, FragmentContainerView searchFragmentContainer, ConstraintLayout swipeUpArea, GpsToolbarWidget toolbarWidget, TextView tvHomeContentFragment, TextView tvScheduleOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.bottomSheetContainer = bottomSheetContainer;
        this.bottomSheetCoordinator = bottomSheetCoordinator;
        this.btnScheduleOrder = btnScheduleOrder;
        this.covidTongueWidget = covidTongueWidget;
        this.favoriteListWidget = favoriteListWidget;
        this.imageInfo = imageInfo;
        this.ivHandle = ivHandle;
        this.llDeliveryHomeContentDescriptionTitle = llDeliveryHomeContentDescriptionTitle;
        this.mapContainer = mapContainer;
        this.pickUpDestinationEditText = pickUpDestinationEditText;
        this.searchFragmentContainer = searchFragmentContainer;
        this.swipeUpArea = swipeUpArea;
        this.toolbarWidget = toolbarWidget;
        this.tvHomeContentFragment = tvHomeContentFragment;
        this.tvScheduleOrder = tvScheduleOrder;
    }

    /**
     * Implementations decide whether assigning a model triggers any rebind.
     */
    public abstract void setViewModel(DeliveryHomeViewModel viewModel);

    /**
     * May return null when no model has been set yet.
     */
    @Nullable
    public DeliveryHomeViewModel getViewModel() {
        return mViewModel;
    }
}
