/*
 * Abstract base for the insufficient-balance modal binding. It holds the six view references
 * passed in by a subclass constructor and the current view model. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding and then stores each view.
 * setViewModel is left to the subclass, while getViewModel returns whatever was last stored in
 * mViewModel, which is null before any set.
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

import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceViewModel;

public abstract class ModalInsufficientBalanceFragmentBinding extends ViewDataBinding {

	public ModalInsufficientBalanceViewModel mViewModel;
	@NonNull
	public final Button btnCancel;
	@NonNull
	public final Button btnTopup;
	@NonNull
	public final LinearLayout buttonContainer;
	@NonNull
	public final ImageView ivInsufficientBalance;
	@NonNull
	public final TextView tvDescription;
	@NonNull
	public final TextView tvTitle;

	/**
	 * The view arguments are stored as given; a subclass passes them from its mapped bindings
	 * array.
	 */
	public ModalInsufficientBalanceFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
			Button btnCancel, Button btnTopup, LinearLayout buttonContainer, ImageView ivInsufficientBalance,
			TextView tvDescription, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnCancel = btnCancel;
		this.btnTopup = btnTopup;
		this.buttonContainer = buttonContainer;
		this.ivInsufficientBalance = ivInsufficientBalance;
		this.tvDescription = tvDescription;
		this.tvTitle = tvTitle;
	}

	public abstract void setViewModel(@Nullable ModalInsufficientBalanceViewModel viewModel);

    @Nullable
    public ModalInsufficientBalanceViewModel getViewModel() {
        return mViewModel;
    }
}
