/*
 * Declares the view references of the edit-text widget layout, a container, the EditText and a
 * left and right icon, and offers static inflate methods that build the binding from
 * R.layout.charm_edit_text_widget. The constructor stores the views passed in by a subclass into
 * final fields. The three-argument inflate passes DataBindingUtil's default component to the
 * four-argument one, which delegates to ViewDataBinding.inflateInternal and casts the result. The
 * class has no bindable variables.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class CharmEditTextWidgetBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.EditText editText;

    @NonNull
    public final android.widget.ImageView leftIcon;

    @NonNull
    public final android.widget.ImageView rightIcon;

    public CharmEditTextWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.EditText editText
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
    ) {
        // The parent receives the binding component, root and local field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.editText = editText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Delegates to the four-argument overload with the default component.
     */
    @NonNull
    public static CharmEditTextWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public static CharmEditTextWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root;
        // otherwise root only supplies layout parameters. The cast to this type throws
        // ClassCastException if the layout produces another binding.
        return (CharmEditTextWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.charm_edit_text_widget, root, attachToRoot, component);
    }
}
