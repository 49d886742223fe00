/*
 * Declares the binding for the city shuttle search form: twenty-two final view references and a
 * view-model field. The views cover nested layout containers, an action button, departure and
 * return inputs with a location-switch control, seat and service inputs, a date widget, a
 * recent-search list and an area-of-operation section. Only the constructor and the abstract
 * view-model setter are declared; instances come from a subclass that fills each field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform.CityShuttleFormViewModel;
import com.zalnelin.bluebird.ui.widgets.CharmEditTextWidget;
import com.zalnelin.bluebird.ui.widgets.cityshuttle.CityShuttleDateEditTextWidget;

public abstract class CityShuttleFormFragmentBinding extends ViewDataBinding {

    /**
     * Containers such as this one, bottomSheetContainer and contentContainer are exposed as
     * references only; this class sets none of their properties.
     */
    public final ConstraintLayout actionContainer;

    /**
     * A plain View with no further type.
     */
    public final View autoHeightView;

    public final ConstraintLayout bottomSheetContainer;

    public final Button btnAction;

    public final ConstraintLayout cityShuttleFormContainer;

    public final LinearLayout clAreaOperationContainer;

    public final ConstraintLayout container;

    public final ConstraintLayout contentContainer;

    /**
     * A custom date widget; its date inputs and round-trip switch are reached through that widget
     * rather than through this binding.
     */
    public final CityShuttleDateEditTextWidget dateEditTextWidget;

    public final CharmEditTextWidget departureEditText;

    public final ConstraintLayout departureReturnContainer;

    /**
     * A plain View, unlike the fleet list's LinearLayout of the same name.
     */
    public final View emptyView;

    public final ConstraintLayout formContainer;

    public final ImageView ivSwitchLocation;

    public final ConstraintLayout lastSearchContainer;

    /**
     * Typed as a ConstraintLayout despite the ll prefix; it holds ivSwitchLocation according to
     * its name only, which this class does not confirm.
     */
    public final ConstraintLayout llSwitchLocation;

    public final RecyclerView recyclerView;

    public final CharmEditTextWidget returnEditText;

    public final CharmEditTextWidget seatEditTextWidget;

    public final CharmEditTextWidget serviceEditTextWidget;

    public final TextView title;

    public final TextView tvAreaOperationTitle;

    /**
     * Null until a subclass's setViewModelBinding assigns it.
     */
    public CityShuttleFormViewModel mViewModelBinding;

    /**
     * Parameters follow alphabetical order of field name, so a subclass passing them by position
     * must keep that order or the casts will mismatch.
     */
    public CityShuttleFormFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout actionContainer, View autoHeightView, ConstraintLayout bottomSheetContainer,
        Button btnAction, ConstraintLayout cityShuttleFormContainer,
        LinearLayout clAreaOperationContainer, ConstraintLayout container,
        ConstraintLayout contentContainer, CityShuttleDateEditTextWidget dateEditTextWidget,
        CharmEditTextWidget departureEditText, ConstraintLayout departureReturnContainer,
        View emptyView, ConstraintLayout formContainer, ImageView ivSwitchLocation,
        ConstraintLayout lastSearchContainer, ConstraintLayout llSwitchLocation,
        RecyclerView recyclerView, CharmEditTextWidget returnEditText,
        CharmEditTextWidget seatEditTextWidget, CharmEditTextWidget serviceEditTextWidget,
        TextView title, TextView tvAreaOperationTitle) {
        // Runs before the fields are assigned, as Java requires for a superclass constructor call.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionContainer = actionContainer;
        this.autoHeightView = autoHeightView;
        this.bottomSheetContainer = bottomSheetContainer;
        this.btnAction = btnAction;
        this.cityShuttleFormContainer = cityShuttleFormContainer;
        this.clAreaOperationContainer = clAreaOperationContainer;
        this.container = container;
        this.contentContainer = contentContainer;
        this.dateEditTextWidget = dateEditTextWidget;
        this.departureEditText = departureEditText;
        this.departureReturnContainer = departureReturnContainer;
        this.emptyView = emptyView;
        this.formContainer = formContainer;
        this.ivSwitchLocation = ivSwitchLocation;
        this.lastSearchContainer = lastSearchContainer;
        this.llSwitchLocation = llSwitchLocation;
        this.recyclerView = recyclerView;
        this.returnEditText = returnEditText;
        this.seatEditTextWidget = seatEditTextWidget;
        this.serviceEditTextWidget = serviceEditTextWidget;
        this.title = title;
        this.tvAreaOperationTitle = tvAreaOperationTitle;
    }

    /**
     * Left to the subclass, which decides whether setting the value causes a rebind.
     */
    public abstract void setViewModelBinding(CityShuttleFormViewModel viewModelBinding);

}
