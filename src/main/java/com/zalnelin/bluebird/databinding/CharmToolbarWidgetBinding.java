/*
 * Declares the view references of the toolbar widget layout: a left and a right button with their
 * images, two navigation message variants, a flight number box and an add-flight-number box with
 * their icons and texts, and the root ConstraintLayout held as mapsNavigationWidget. The
 * constructor stores each view passed in by a subclass into a final field of the same name, so the
 * references are fixed once built. Two static inflate methods build a binding from
 * R.layout.charm_toolbar_widget. The three-argument form supplies DataBindingUtil's default
 * component to the four-argument form, which delegates to ViewDataBinding.inflateInternal. The
 * class declares no bindable variables.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;

public abstract class CharmToolbarWidgetBinding extends ViewDataBinding {

    /**
     * The add-flight-number box, whose children are iconAddFlightNumber,
     * iconAddFlightNumberMandatory and tvAddFlightNumber.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout boxAddFlightNumber;

    /**
     * The box that shows an existing flight number, holding iconFlightNumber and tvFlightNumber.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout boxFlightNumber;

    @NonNull
    public final android.widget.ImageView iconAddFlightNumber;

    @NonNull
    public final android.widget.ImageView iconAddFlightNumberMandatory;

    @NonNull
    public final android.widget.ImageView iconFlightNumber;

    /**
     * The left and right buttons are LinearLayouts, each with its own ImageView, leftButtonImage
     * and rightButtonImage.
     */
    @NonNull
    public final android.widget.LinearLayout leftButton;

    @NonNull
    public final android.widget.ImageView leftButtonImage;

    /**
     * The root view of the layout. The subclass takes it from slot 0 of its bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mapsNavigationWidget;

    /**
     * The plain message variant: a LinearLayout holding navigationMesageText. The names are
     * spelled as they stand in the layout.
     */
    @NonNull
    public final android.widget.LinearLayout navigationMesage;

    @NonNull
    public final android.widget.TextView navigationMesageText;

    /**
     * The highlighted message variant: a ConstraintLayout holding a text view and a separate value
     * text view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout navigationMessageWithHighlight;

    @NonNull
    public final android.widget.TextView navigationMessageWithHighlightText;

    @NonNull
    public final android.widget.TextView navigationMessageWithHighlightValue;

    @NonNull
    public final android.widget.LinearLayout rightButton;

    @NonNull
    public final android.widget.ImageView rightButtonImage;

    @NonNull
    public final android.widget.TextView tvAddFlightNumber;

    @NonNull
    public final android.widget.TextView tvFlightNumber;

    public CharmToolbarWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout boxAddFlightNumber
        , androidx.constraintlayout.widget.ConstraintLayout boxFlightNumber
        , android.widget.ImageView iconAddFlightNumber
        , android.widget.ImageView iconAddFlightNumberMandatory
        , android.widget.ImageView iconFlightNumber
        , android.widget.LinearLayout leftButton
        , android.widget.ImageView leftButtonImage
        , androidx.constraintlayout.widget.ConstraintLayout mapsNavigationWidget
        , android.widget.LinearLayout navigationMesage
        , android.widget.TextView navigationMesageText
        , androidx.constraintlayout.widget.ConstraintLayout navigationMessageWithHighlight
        , android.widget.TextView navigationMessageWithHighlightText
        , android.widget.TextView navigationMessageWithHighlightValue
        , android.widget.LinearLayout rightButton
        , android.widget.ImageView rightButtonImage
        , android.widget.TextView tvAddFlightNumber
        , android.widget.TextView tvFlightNumber
    ) {
        // ViewDataBinding is set up with the component, root and local field count before the
        // seventeen view fields are assigned in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.boxAddFlightNumber = boxAddFlightNumber;
        this.boxFlightNumber = boxFlightNumber;
        this.iconAddFlightNumber = iconAddFlightNumber;
        this.iconAddFlightNumberMandatory = iconAddFlightNumberMandatory;
        this.iconFlightNumber = iconFlightNumber;
        this.leftButton = leftButton;
        this.leftButtonImage = leftButtonImage;
        this.mapsNavigationWidget = mapsNavigationWidget;
        this.navigationMesage = navigationMesage;
        this.navigationMesageText = navigationMesageText;
        this.navigationMessageWithHighlight = navigationMessageWithHighlight;
        this.navigationMessageWithHighlightText = navigationMessageWithHighlightText;
        this.navigationMessageWithHighlightValue = navigationMessageWithHighlightValue;
        this.rightButton = rightButton;
        this.rightButtonImage = rightButtonImage;
        this.tvAddFlightNumber = tvAddFlightNumber;
        this.tvFlightNumber = tvFlightNumber;
    }

    @NonNull
    public static CharmToolbarWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers who need no custom component can
        // use this overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @SuppressWarnings("unchecked")
    @NonNull
    public static CharmToolbarWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is inflated through inflateInternal and cast to this type. attachToRoot and
        // root follow LayoutInflater's usual rules, so a null root with attachToRoot true attaches
        // nothing.
        return (CharmToolbarWidgetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.charm_toolbar_widget, root, attachToRoot, component);
    }
}
