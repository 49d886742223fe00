/*
 * Declares the schedule-editing modal's title text and fragment container fields, plus a
 * view-model slot that only the abstract setter writes. The class has no inflate method and no
 * getter of its own, so the stored model is reached through the public field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnelin.bluebird.ui.pages.cityshuttle.modalshuttleeditschedule.ModalShuttleEditScheduleViewModel;

public abstract class ModalShuttleEditScheduleBinding extends ViewDataBinding {
    public ModalShuttleEditScheduleViewModel mViewModelBinding;
    public final FragmentContainerView inquiryForm;
    public final TextView titleText;

    public ModalShuttleEditScheduleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FragmentContainerView inquiryForm, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inquiryForm = inquiryForm;
        this.titleText = titleText;
    }

    public abstract void setViewModelBinding(ModalShuttleEditScheduleViewModel viewModelBinding);
}
