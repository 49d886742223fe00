/*
 * Abstract base for the webview-loyalty option modal binding. It keeps the list RecyclerView
 * handed in by the subclass and the view model last set, which getViewModelBinding returns (null
 * until set). The subclass supplies setViewModelBinding.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnelin.bluebird.ui.pages.modaloptionwebviewloyalty.ModalOptionWebViewLoyaltyViewModel;

public abstract class ModalOptionWebviewLoyaltyFragmentBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView listContent;

	/**
	 * Public field written by the subclass setter and read back by the getter below.
	 */
	public ModalOptionWebViewLoyaltyViewModel mViewModelBinding;

	public ModalOptionWebviewLoyaltyFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
			RecyclerView listContent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.listContent = listContent;
	}

	public abstract void setViewModelBinding(@Nullable ModalOptionWebViewLoyaltyViewModel viewModelBinding);

    @Nullable
    public ModalOptionWebViewLoyaltyViewModel getViewModelBinding() {
        return mViewModelBinding;
    }
}
