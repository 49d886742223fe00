/*
 * Holds the EZPoint coach-mark modal's two buttons, LinearLayout container, slider image and title
 * as final fields assigned once in the constructor. It also holds a view-model reference that
 * subclasses set through setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointViewModel;

public abstract class ModalCoachMarkEzpointFragmentBinding extends ViewDataBinding {

    /**
     * Read directly as a public field; null until a subclass's setViewModelBinding stores a view
     * model.
     */
    public ModalCoachMarkEZPointViewModel mViewModelBinding;
    @NonNull
    public final Button btnPrimaryCoachmark;
    @NonNull
    public final Button btnSecondaryCoachmark;
    @NonNull
    public final LinearLayout containerCoachMarkEzPoint;
    @NonNull
    public final ImageView imgSlider;
    @NonNull
    public final TextView tvTitleCoachMark;
    /**
     * Unlike the corporate variant there is no description text, so five views are passed, in this
     * field order.
     */
    public ModalCoachMarkEzpointFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnPrimaryCoachmark
        , Button btnSecondaryCoachmark
        , LinearLayout containerCoachMarkEzPoint
        , ImageView imgSlider
        , TextView tvTitleCoachMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimaryCoachmark = btnPrimaryCoachmark;
        this.btnSecondaryCoachmark = btnSecondaryCoachmark;
        this.containerCoachMarkEzPoint = containerCoachMarkEzPoint;
        this.imgSlider = imgSlider;
        this.tvTitleCoachMark = tvTitleCoachMark;
    }
    public abstract void setViewModelBinding(@Nullable ModalCoachMarkEZPointViewModel viewModelBinding);

}
