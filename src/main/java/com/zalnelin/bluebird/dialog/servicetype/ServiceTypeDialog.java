/*
 * Shows a slide-up list of CarType service options anchored at the bottom, with the current option
 * checked, and reports the index of the tapped row to OnServiceTypeListener. The list and the
 * selected index travel through fragment arguments. They are read back in setupViews and passed to
 * a ServiceTypeDialogAdapter. Every dismissal, whether by cancelling or after a selection, also
 * calls onDismissed.
 */
package com.zalnelin.bluebird.dialog.servicetype;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;
import com.zalnelin.bluebird.model.cartype.CarType;

import java.util.ArrayList;
import java.util.List;

public final class ServiceTypeDialog extends CustomDialogFragment {

    @BindView(R.id.rv_options)
    RecyclerView rvOptions;

    private List<CarType> serviceTypes;
    private int selectedType;

    /**
     * items is cast to ArrayList for the Bundle, so any other List implementation throws
     * ClassCastException. selectedServiceType is the zero-based row to check.
     */
    public static ServiceTypeDialog newInstance(List<CarType> items,
                                                int selectedServiceType) {
        ServiceTypeDialog dialog = new ServiceTypeDialog();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("service_type",
                (ArrayList) items);
        arguments.putInt("selected_service_type", selectedServiceType);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyBottomWindowLayout();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        readArguments();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_service_type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BlueBirdTheme_DialogStyle_SlideUp);
        setCancelable(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) listener.onDismissed();
        super.onDismiss(dialog);
    }

    /**
     * Both setup steps use rvOptions, so this must run after the views are bound. The layout
     * manager is set before the adapter is attached.
     */
    private void readArguments() {
        serviceTypes = getArguments().getParcelableArrayList("service_type");
        selectedType = getArguments().getInt("selected_service_type");
        setupRecyclerView();
        setupAdapter();
    }

    private ServiceTypeDialog.OnServiceTypeListener listener;

    private void setupRecyclerView() {
        rvOptions.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupAdapter() {
        ServiceTypeDialogAdapter adapter = new ServiceTypeDialogAdapter();

        adapter.setItems(serviceTypes);
        adapter.setSelectedPosition(selectedType);
        adapter.setOnItemClickListener(position -> onItemSelected(position));

        rvOptions.setAdapter(adapter);
    }

    private void onItemSelected(int position) {
        // Taps are ignored while no listener is set or before the arguments are read. Otherwise
        // the dialog closes and the position is reported, which indexes the list given to
        // newInstance.
        if (listener == null || serviceTypes == null) return;

        dismiss();
        listener.onServiceTypeSelected(position);
    }

    public void setListener(OnServiceTypeListener listener) {
        this.listener = listener;
    }

    public interface OnServiceTypeListener {

        void onServiceTypeSelected(int position);

        void onDismissed();
    }
}
