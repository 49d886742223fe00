/*
 * Gives typed access to the views of the history order card layout and offers static inflate
 * methods that create the view tree and its binding in one step. The three-argument inflate hands
 * the default binding component to the four-argument one. That method asks
 * ViewDataBinding.inflateInternal to inflate R.layout.history_order_card_widget and casts the
 * result back to this type. A subclass supplies the concrete views through the constructor, which
 * only assigns them.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class HistoryOrderCardWidgetBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout containerInfoHistory;
    @NonNull
    public final TextView desc;
    @NonNull
    public final TextView header;
    @NonNull
    public final ConstraintLayout historyOrderContainer;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatRatingBar rating;
    @NonNull
    public final TextView title;

    /**
     * Views arrive in alphabetical field order; container and historyOrderContainer share a type,
     * so swapping them would still compile but would point each field at the other layout.
     */
    public HistoryOrderCardWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            TextView amount, androidx.constraintlayout.widget.ConstraintLayout container,
                                            androidx.constraintlayout.widget.ConstraintLayout containerInfoHistory,
                                            TextView desc, TextView header,
                                            androidx.constraintlayout.widget.ConstraintLayout historyOrderContainer,
                                            ImageView icon, AppCompatRatingBar rating, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.container = container;
        this.containerInfoHistory = containerInfoHistory;
        this.desc = desc;
        this.header = header;
        this.historyOrderContainer = historyOrderContainer;
        this.icon = icon;
        this.rating = rating;
        this.title = title;
    }

    @NonNull
    public static HistoryOrderCardWidgetBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // The overload below receives the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the new tree is added to root. The cast relies on
     * R.layout.history_order_card_widget producing an instance of this class.
     */
    @NonNull
    public static HistoryOrderCardWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HistoryOrderCardWidgetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.history_order_card_widget, root, attachToRoot, bindingComponent);
    }
}
