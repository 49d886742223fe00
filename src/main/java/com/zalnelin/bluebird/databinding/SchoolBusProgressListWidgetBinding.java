/*
 * Abstract binding for the school bus progress list widget, holding its scroll view and the
 * BBGRecyclerView inside it. Its inflate methods build it from
 * R.layout.school_bus_progress_list_widget with the default or a supplied binding component.
 */
package com.zalnelin.bluebird.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.utils.BBGRecyclerView;

public abstract class SchoolBusProgressListWidgetBinding extends ViewDataBinding {

    /**
     * The list view inside scrollSchoolBusProgressList, typed as BBGRecyclerView.
     */
    public final BBGRecyclerView recyclerView;
    public final ScrollView scrollSchoolBusProgressList;

    public SchoolBusProgressListWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, BBGRecyclerView recyclerView, ScrollView scrollSchoolBusProgressList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.scrollSchoolBusProgressList = scrollSchoolBusProgressList;
    }

    public static SchoolBusProgressListWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SchoolBusProgressListWidgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The result is cast to this type; the bindingComponent is passed through unchanged.
        return (SchoolBusProgressListWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.school_bus_progress_list_widget, root, attachToRoot, bindingComponent);
    }
}
