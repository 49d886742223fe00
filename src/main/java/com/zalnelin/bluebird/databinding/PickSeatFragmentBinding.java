/*
 * Holds typed references to the views of the pick_seat_fragment layout, including two Compose
 * hosts, a WebView and a shimmer loading container, plus one view-model slot. The static inflate
 * methods inflate that layout through ViewDataBinding.inflateInternal and cast the result to this
 * type. The subclass supplies setViewModelBinding, and getViewModelBinding returns its value. Each
 * view field is final and is set once by the constructor from views the subclass has already
 * located.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat.PickSeatViewModel;
import com.zalnelin.bluebird.ui.widgets.ToolbarWidget;

public abstract class PickSeatFragmentBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final ConstraintLayout loadingContainer;
    public final ComposeView roundTripIndicator;
    public final ShimmerFrameLayout shimmerContainer;
    public final ToolbarWidget toolbar;
    public final WebView webView;

    /**
     * Written only by the subclass setter, and null until a model is set.
     */
    public PickSeatViewModel mViewModelBinding;

    public PickSeatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView,
            ConstraintLayout loadingContainer, ComposeView roundTripIndicator, ShimmerFrameLayout shimmerContainer,
            ToolbarWidget toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.loadingContainer = loadingContainer;
        this.roundTripIndicator = roundTripIndicator;
        this.shimmerContainer = shimmerContainer;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setViewModelBinding(PickSeatViewModel viewModelBinding);

    /**
     * Delegates with the default component.
     */
    public static PickSeatFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passes DataBindingUtil's current default component, so the result depends on whatever
        // component has been installed there, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PickSeatFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast holds only if R.layout.pick_seat_fragment maps to a PickSeatFragmentBinding
        // subclass. With attachToRoot true the inflated views are added to root; otherwise root
        // only supplies layout parameters.
        return (PickSeatFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pick_seat_fragment, root,
                attachToRoot, component);
    }

    @Nullable
    public PickSeatViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
