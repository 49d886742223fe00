/*
 * Exposes the corporate coach-mark modal's two buttons, LinearLayout container, slider image, and
 * title and description texts as final fields. It also has a view-model reference named
 * mViewModel, not mViewModelBinding as in the sibling bindings, which the subclass sets and
 * getViewModel returns.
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

import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateViewModel;

public abstract class ModalCoachMarkCorporateFragmentBinding extends ViewDataBinding {

    /**
     * Null until setViewModel runs; its variable id is BR.viewModel, so callers using setVariable
     * must pass that id.
     */
    public ModalCoachMarkCorporateViewModel mViewModel;
    @NonNull
    public final Button btnPrimaryCoachmark;
    @NonNull
    public final Button btnSecondaryCoachmark;
    @NonNull
    public final LinearLayout containerCoachMarkCorporate;
    @NonNull
    public final ImageView imgSlider;
    @NonNull
    public final TextView tvDescCoachMark;
    @NonNull
    public final TextView tvTitleCoachMark;
    /**
     * containerCoachMarkCorporate is passed like any other view, but the subclass supplies the
     * layout's root for it.
     */
    public ModalCoachMarkCorporateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnPrimaryCoachmark
        , Button btnSecondaryCoachmark
        , LinearLayout containerCoachMarkCorporate
        , ImageView imgSlider
        , TextView tvDescCoachMark
        , TextView tvTitleCoachMark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimaryCoachmark = btnPrimaryCoachmark;
        this.btnSecondaryCoachmark = btnSecondaryCoachmark;
        this.containerCoachMarkCorporate = containerCoachMarkCorporate;
        this.imgSlider = imgSlider;
        this.tvDescCoachMark = tvDescCoachMark;
        this.tvTitleCoachMark = tvTitleCoachMark;
    }
    public abstract void setViewModel(@Nullable ModalCoachMarkCorporateViewModel viewModel);

    @Nullable
    public ModalCoachMarkCorporateViewModel getViewModel() {
        return mViewModel;
    }
}
