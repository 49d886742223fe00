/*
 * Declares the fleet list screen's binding: ten final view references covering a toolbar, a
 * round-trip indicator hosted in a ComposeView, a round-trip schedule panel, a filter widget, a
 * RecyclerView and an empty-state group. The only constructor is the one the concrete subclass
 * calls. This class declares no inflate methods and no variables.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.widgets.PlainToolbarWidget;
import com.zalnelin.bluebird.ui.widgets.shuttleroundtripscheduledetail.ShuttleRoundTripScheduleDetailWidget;
import com.zalnelin.bluebird.ui.widgets.shuttleschedulefilter.ShuttleScheduleFilterWidget;

public abstract class CityShuttleFleetListFragmentBinding extends ViewDataBinding {

    public final TextView btnEmptyAction;

    public final ShuttleRoundTripScheduleDetailWidget containerShuttleRoundTripSchedule;

    public final LinearLayout emptyView;

    public final TextView emptyWidgetDesc;

    public final ImageView emptyWidgetIcon;

    public final TextView emptyWidgetTitle;

    public final ShuttleScheduleFilterWidget filterWidget;

    public final RecyclerView recyclerView;

    /**
     * A ComposeView, so its content is set as composable content on the view rather than through
     * this binding.
     */
    public final ComposeView roundTripIndicator;

    public final PlainToolbarWidget toolbar;

    /**
     * Parameters arrive in alphabetical order of field name, not in layout order.
     */
    public CityShuttleFleetListFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView btnEmptyAction,
        ShuttleRoundTripScheduleDetailWidget containerShuttleRoundTripSchedule,
        LinearLayout emptyView, TextView emptyWidgetDesc, ImageView emptyWidgetIcon,
        TextView emptyWidgetTitle, ShuttleScheduleFilterWidget filterWidget,
        RecyclerView recyclerView, ComposeView roundTripIndicator, PlainToolbarWidget toolbar) {
        // The superclass stores the root and the observed-field count, which the subclass passes
        // as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEmptyAction = btnEmptyAction;
        this.containerShuttleRoundTripSchedule = containerShuttleRoundTripSchedule;
        this.emptyView = emptyView;
        this.emptyWidgetDesc = emptyWidgetDesc;
        this.emptyWidgetIcon = emptyWidgetIcon;
        this.emptyWidgetTitle = emptyWidgetTitle;
        this.filterWidget = filterWidget;
        this.recyclerView = recyclerView;
        this.roundTripIndicator = roundTripIndicator;
        this.toolbar = toolbar;
    }

}
