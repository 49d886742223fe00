/*
 * Declares the binding for a text-input modal. It keeps the banner and place-detail widgets, the
 * save button, the character-counter container, the input field, the title and the warning text as
 * public final fields, plus a ModalInputTextViewModel slot that a subclass fills through
 * setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextViewModel;
import com.zalnelin.bluebird.ui.widgets.BannerInfoWidget;
import com.zalnelin.bluebird.ui.widgets.PlaceDetailWidget;

public abstract class ModalInputTextFragmentBinding extends ViewDataBinding {

    public final BannerInfoWidget bannerInfoWidget;
    public final Button btnSave;
    public final ConstraintLayout counterCharPlaceholder;
    public final EditText input;
    /**
     * Null until setViewModelBinding runs, so callers of getViewModelBinding must handle null.
     */
    public ModalInputTextViewModel mViewModelBinding;
    public final TextView modalTitle;
    public final PlaceDetailWidget placeDetailWidget;
    public final TextView tvWarningText;

    public ModalInputTextFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerInfoWidget bannerInfoWidget
        , Button btnSave
        , ConstraintLayout counterCharPlaceholder
        , EditText input
        , TextView modalTitle
        , PlaceDetailWidget placeDetailWidget
        , TextView tvWarningText
    ) {
        // The parent receives the binding component, the root and the count of observed local
        // fields; the views are stored only after that call, because Java requires the super call
        // to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerInfoWidget = bannerInfoWidget;
        this.btnSave = btnSave;
        this.counterCharPlaceholder = counterCharPlaceholder;
        this.input = input;
        this.modalTitle = modalTitle;
        this.placeDetailWidget = placeDetailWidget;
        this.tvWarningText = tvWarningText;
    }
    public abstract void setViewModelBinding(ModalInputTextViewModel viewModelBinding);

    @Nullable
    public ModalInputTextViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
