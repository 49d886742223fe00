/*
 * Exposes the fragment's RecyclerView and carries an L1stViewModel reference. Subclasses store the
 * reference through setViewModel, and callers read it back with getViewModel, which returns null
 * until a view model is set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ct.l1st.L1stViewModel;

public abstract class L1stFragmentBinding extends ViewDataBinding {

    public L1stViewModel mViewModel;

    public final RecyclerView recyclerView;

    public abstract void setViewModel(L1stViewModel viewModel);

    public L1stFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @Nullable
    public L1stViewModel getViewModel() {
        return mViewModel;
    }
}
