/*
 * Exposes the handling-fee info modal's title, description and button views, plus a
 * ModalHandlingFeeInfoViewModel slot. The constructor stores the views, the subclass implements
 * the setter, and the getter returns the stored model or null.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo.ModalHandlingFeeInfoViewModel;

public abstract class ModalHandlingFeeInfoFragmentBinding extends ViewDataBinding {

    public final Button btnModalHandlingFeeInfo;
    public final TextView tvDesc;
    public final TextView tvTitle;
    public ModalHandlingFeeInfoViewModel mViewModelBinding;

    /**
     * The parameters are button, description and title, in that order; the subclass fills them
     * from slots 3, 2 and 1.
     */
    public ModalHandlingFeeInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnModalHandlingFeeInfo, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnModalHandlingFeeInfo = btnModalHandlingFeeInfo;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModelBinding(ModalHandlingFeeInfoViewModel viewModelBinding);

    @Nullable
    public ModalHandlingFeeInfoViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
