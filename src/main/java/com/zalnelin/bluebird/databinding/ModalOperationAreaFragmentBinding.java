/*
 * Abstract base for the operation-area modal binding. It keeps the bottom button, the grid
 * container and two text views passed in by the subclass, plus the current view model in
 * mViewModelBinding. Only the subclass implements setViewModelBinding, and no getter is declared
 * here, so the model is read through the public field.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnelin.bluebird.ui.pages.modaloperationarea.ModalOperationAreaViewModel;

public abstract class ModalOperationAreaFragmentBinding extends ViewDataBinding {

	@NonNull
	public final Button bottomButton;
	@NonNull
	public final LinearLayout gridGb;
	@NonNull
	public final TextView tvBluebirdDesc;
	@NonNull
	public final TextView tvBluebirdLink;

	public ModalOperationAreaViewModel mViewModelBinding;

	public ModalOperationAreaFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
			Button bottomButton, LinearLayout gridGb, TextView tvBluebirdDesc, TextView tvBluebirdLink) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bottomButton = bottomButton;
		this.gridGb = gridGb;
		this.tvBluebirdDesc = tvBluebirdDesc;
		this.tvBluebirdLink = tvBluebirdLink;
	}

	public abstract void setViewModelBinding(@Nullable ModalOperationAreaViewModel viewModelBinding);

}
