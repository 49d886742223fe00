/*
 * Bottom-anchored picker for a payment method with a two-level list. Arguments from newInstance
 * are read into fields in setupViews, and the RecyclerView first shows the top-level methods.
 * Tapping an available method that has details swaps in a detail adapter on the same RecyclerView,
 * and the back icon rebuilds the top-level adapter. A final choice goes to
 * OnPaymentSelectedListener and dismisses the dialog, while the add button reports to
 * OnAddPaymentListener. If the caller sets no listeners, item taps and the add button do nothing.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;
import com.zalnelin.bluebird.model.payment.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodDialog extends CustomDialogFragment {

    /**
     * setupAdapter builds a fresh adapter on every call, and showDetailPaymentMethods builds a
     * fresh detailAdapter on every call. Only one of them is attached to rvOptions at a time.
     */
    private PaymentMethodDialogAdapter adapter;
    private PaymentMethodDetailDialogAdapter detailAdapter;
    private List<PaymentMethod> paymentMethods;
    /**
     * This value is read once from the arguments and passed to both adapters.
     * setSelectedPaymentMethod changes only the current top-level adapter, not this field.
     */
    private PaymentMethod selectedPaymentMethod;
    private OnPaymentSelectedListener paymentSelectedListener;
    private OnAddPaymentListener addPaymentListener;
    private String carType;
    private String day;
    /**
     * Controls whether the add button may show. The button is hidden while details are listed and
     * restored from this flag on back.
     */
    private boolean addPayment;

    //region View binding
    @BindView(R.id.btn_add_payment)
    Button btnAddPayment;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rv_options)
    RecyclerView rvOptions;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    //endregion

    public static PaymentMethodDialog newInstance(
            List<PaymentMethod> paymentMethods,
            PaymentMethod selectedPaymentMethod,
            String day,
            String carType,
            boolean addPayment) {
        PaymentMethodDialog dialog = new PaymentMethodDialog();
        Bundle bundle = new Bundle();
        // The cast requires the list to be an ArrayList of Parcelable items; any other List type
        // throws ClassCastException here.
        bundle.putParcelableArrayList("payment_method", (ArrayList<? extends Parcelable>) paymentMethods);
        bundle.putParcelable("selected_payment_method", selectedPaymentMethod);
        bundle.putString("day", day);
        bundle.putString("carType", carType);
        bundle.putBoolean("add_payment", addPayment);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = (window != null)
                ? window.getAttributes() : null;

        assert params != null;
        // Anchors the window to the bottom edge at full width and content height, and dims what
        // lies behind at 0.75 on a scale where 0 is no dim and 1 is fully dark.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // The attribute object is edited in place and only takes effect once it is written back
        // with setAttributes.
        window.setAttributes(params);
    }

    @Override
    protected void setupViews() {
        setupDialog();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_payment_method;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only when it is called before the dialog is created, which is why
        // it is in onCreate.
        setStyle(STYLE_NORMAL, R.style.BlueBirdTheme_DialogStyle_SlideUp);
        setCancelable(true);
    }

    // region Private Function
    private void setupDialog() {
        // Each key matches one written in newInstance. Creating the dialog any other way leaves
        // getArguments() null.
        paymentMethods = getArguments().getParcelableArrayList("payment_method");
        selectedPaymentMethod = getArguments().getParcelable("selected_payment_method");
        carType = getArguments().getString("carType");
        day = getArguments().getString("day");
        addPayment = getArguments().getBoolean("add_payment");

        showTitle();
        setupLayoutManager();
        setupAdapter();
        updateAddPaymentButton();
    }

    private void showTitle() {
        tvTitle.setText(getString(R.string.title_choose_payment));
    }

    private void setupLayoutManager() {
        rvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupAdapter() {
        // setupAdapter also serves the back action, so it hides the back icon that
        // showDetailPaymentMethods made visible.
        ivBack.setVisibility(View.GONE);

        adapter = new PaymentMethodDialogAdapter();
        adapter.setSelectedPaymentMethod(selectedPaymentMethod);
        adapter.setDay(day);
        adapter.setCarType(carType);
        adapter.setItems(paymentMethods);
        adapter.setOnItemClickListener(this::onPaymentMethodClicked);
        rvOptions.setAdapter(adapter);
        // Turning off change animations stops a rebound row from cross-fading when its content
        // changes.
        RecyclerView.ItemAnimator itemAnimator = rvOptions.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    private void updateAddPaymentButton() {
        btnAddPayment.setVisibility(addPayment ? View.VISIBLE : View.GONE);
    }

    // endregion

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        // adapter stays null until setupAdapter runs, so calling this earlier throws. It updates
        // only the top-level adapter, even while the detail list is showing.
        this.paymentMethods = paymentMethods;
        adapter.setItems(paymentMethods);
    }

    public void setSelectedPaymentMethod(PaymentMethod selectedPaymentMethod) {
        // The adapter's setter stores the value without asking for a redraw. Rows that are already
        // bound keep their check state until they are bound again.
        adapter.setSelectedPaymentMethod(selectedPaymentMethod);
    }

    // region Private Function
    private void onPaymentMethodClicked(int position) {
        PaymentMethod paymentMethod = (PaymentMethod) adapter.getItem(position);
        // An unavailable row or a missing listener makes the tap a no-op. An available method with
        // details hides the add button and lists its details. One without details is reported and
        // closes the dialog.
        if (paymentMethod.isAvailable(day, carType) && paymentSelectedListener != null) {
            if (paymentMethod.hasDetails()) {
                btnAddPayment.setVisibility(View.GONE);

                List<PaymentMethod> paymentMethodDetail = paymentMethod.getDetails();
                showDetailPaymentMethods(paymentMethodDetail);
            } else {
                paymentSelectedListener.onPaymentSelected(paymentMethod);
                dismiss();
            }
        }
    }

    /**
     * The detail adapter reuses the same RecyclerView and layout manager. It gets the originally
     * selected method so the matching detail row can show its check.
     */
    private void showDetailPaymentMethods(List<PaymentMethod> paymentMethods) {
        ivBack.setVisibility(View.VISIBLE);
        detailAdapter = new PaymentMethodDetailDialogAdapter();
        detailAdapter.setSelectedPaymentMethod(selectedPaymentMethod);
        detailAdapter.setDay(day);
        detailAdapter.setCarType(carType);
        detailAdapter.setItems(paymentMethods);
        detailAdapter.setOnItemClickListener(this::onDetailClicked);
        rvOptions.setAdapter(detailAdapter);
    }

    private void onDetailClicked(int position) {
        PaymentMethod paymentMethod = (PaymentMethod) detailAdapter.getItem(position);
        // Detail rows are gated by isSelectable, not by isAvailable, which only dims them.
        if (paymentSelectedListener != null && paymentMethod.isSelectable()) {
            paymentSelectedListener.onPaymentSelected(paymentMethod);
            dismiss();
        }
    }
    //endregion

    //region Public Function
    @OnClick
    public void AddPaymentClick() {
        if (addPaymentListener != null) {
            addPaymentListener.onAddPayment();
            dismiss();
        }
    }

    @OnClick
    public void backClick() {
        // Rebuilds the top-level list from the stored fields, which restores the add button and
        // hides the back icon. The detail adapter is simply detached.
        updateAddPaymentButton();
        setupAdapter();
    }
    //endregion

    //region Listener
    public void setOnPaymentSelectedListener(OnPaymentSelectedListener paymentSelectedListener) {
        this.paymentSelectedListener = paymentSelectedListener;
    }

    public void setOnAddPaymentListener(OnAddPaymentListener addPaymentListener) {
        this.addPaymentListener = addPaymentListener;
    }
    //endregion

    public interface OnPaymentSelectedListener {
        void onPaymentSelected(PaymentMethod paymentMethod);
    }

    public interface OnAddPaymentListener {
        void onAddPayment();
    }
}
