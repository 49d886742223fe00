/*
 * Bottom list of payment options the user can still add. newInstance packs the offered options and
 * the user's existing methods into the arguments. setupViews removes unique options the user
 * already holds, then shows the rest in a list. Tapping a row passes that option to the selection
 * listener and closes the dialog.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AddPaymentMethodDialog extends CustomDialogFragment {

    @BindView(R.id.rv_add_payment_method)
    RecyclerView rvAddPaymentMethod;

    private AddPaymentMethodDialogAdapter adapter;

    private List<PaymentOption> availableMethods;
    private List<PaymentMethod> paymentMethods;

    private OnPaymentMethodSelectedListener listener;

    public interface OnPaymentMethodSelectedListener {
        void onSelected(PaymentOption paymentOption);
    }

    public static AddPaymentMethodDialog newInstance(List<PaymentOption> availableMethods, List<PaymentMethod> paymentMethods) {
        AddPaymentMethodDialog addPaymentMethodDialog = new AddPaymentMethodDialog();
        Bundle args = new Bundle();
        // Each list is copied into an ArrayList so it can be stored as a parcelable list. Passing
        // null for either list throws here.
        args.putParcelableArrayList("add_payment_model", new ArrayList<>(availableMethods));
        args.putParcelableArrayList("payment_methods", new ArrayList<>(paymentMethods));
        addPaymentMethodDialog.setArguments(args);
        return addPaymentMethodDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyBottomWindowLayout();
    }

    @Override
    protected void setupViews() {
        availableMethods = getArguments().getParcelableArrayList("add_payment_model");
        paymentMethods = getArguments().getParcelableArrayList("payment_methods");

        // Filtering has to finish before setupRecyclerView gives availableMethods to the adapter.
        excludeAddedMethods();
        setupRecyclerView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_bottom_sheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BlueBirdTheme_DialogStyle_SlideUp);
        setCancelable(true);
    }

    private void excludeAddedMethods() {
        // A null or empty list of existing methods leaves every offered option in place.
        if (paymentMethods != null && !paymentMethods.isEmpty()) {
            for (PaymentMethod method : paymentMethods) {
                excludeMethod(method);
            }
        }
    }

    private void setupRecyclerView() {
        adapter = new AddPaymentMethodDialogAdapter();
        rvAddPaymentMethod.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setItems(availableMethods);

        adapter.setOnItemClickListener(this::onItemSelected);
        rvAddPaymentMethod.setAdapter(adapter);
    }

    private void excludeMethod(PaymentMethod method) {
        if (availableMethods != null && !availableMethods.isEmpty()) {
            // Makes one pass for each existing method, and each pass builds a new list
            // synchronously through blockingGet. Example: options ABC (unique) and DEF (not
            // unique) with methods abc and def. The abc pass removes ABC, the def pass keeps DEF,
            // so only DEF is shown.
            availableMethods = Observable.fromIterable(availableMethods)
                    .filter(paymentOption -> isDifferent(paymentOption, method))
                    .toList().blockingGet();
        }
    }

    // Keeps an option unless it is a unique type the user already has.
    private boolean isDifferent(PaymentOption paymentOption, PaymentMethod method) {
        // The comparison ignores case, so an option code ABC matches a method type abc.
        return !paymentOption.getCode().equalsIgnoreCase(method.getType())
                || !paymentOption.isUnique();
    }

    public void setSelectionListener(OnPaymentMethodSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, a tap does nothing and the dialog stays open.
     */
    private void onItemSelected(int position) {
        if (listener != null) {
            listener.onSelected((PaymentOption) adapter.getItem(position));
            dismiss();
        }
    }
}
