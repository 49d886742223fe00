/*
 * Holds typed references to the views of the dialog_widget_fragment layout (an action text, a
 * message text, a toast widget container and a FragmentContainerView for a bottom sheet) and
 * inflates that layout. The three-argument inflate supplies the default binding component to the
 * four-argument inflate. That one passes the layout resource, parent and attach flag to
 * inflateInternal and returns the resulting binding. The constructor stores each view once in a
 * public final field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.R;

public abstract class DialogWidgetFragmentBinding extends ViewDataBinding {

    public final TextView action;

    public final FragmentContainerView bottomSheetContainer;

    public final TextView message;

    public final ConstraintLayout toastWidget;

    /**
     * Arguments follow the fields' alphabetical order, and a subclass must pass its views in this
     * same order.
     */
    public DialogWidgetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView action, FragmentContainerView bottomSheetContainer, TextView message, ConstraintLayout toastWidget) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.bottomSheetContainer = bottomSheetContainer;
        this.message = message;
        this.toastWidget = toastWidget;
    }

    @NonNull
    public static DialogWidgetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWidgetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogWidgetFragmentBinding>inflateInternal(inflater, R.layout.dialog_widget_fragment, root, attachToRoot, component);
    }
}
