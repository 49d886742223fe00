/*
 * Abstract base for the outstanding-payment list modal binding. It keeps four views passed in by
 * the subclass: the add-payment row, the scroll container, the payment list and the title. It
 * declares no binding variable, so this layout has no view model to set.
 */
package com.zalnelin.bluebird.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ModalOutstandingPaymentListFragmentBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout btnAddPayment;
	@NonNull
	public final NestedScrollView containerList;
	@NonNull
	public final RecyclerView listPayment;
	@NonNull
	public final TextView tvTitle;

	public ModalOutstandingPaymentListFragmentBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
			LinearLayout btnAddPayment, NestedScrollView containerList, RecyclerView listPayment, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.btnAddPayment = btnAddPayment;
		this.containerList = containerList;
		this.listPayment = listPayment;
		this.tvTitle = tvTitle;
	}

}
