/*
 * Wires AddEcvActivity's submit button and code field to the layout, plus the click handler on the
 * info text, and detaches them in unbind. The info view has no field, so only its listener
 * reference is kept for cleanup. A second unbind throws.
 */
package com.zalnelin.bluebird.payment.ecv;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class AddEcvActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddEcvActivity target;

    private View viewSubmit;
    private View viewEcvInfo;

    public AddEcvActivity_ViewBinding(AddEcvActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitVerifyEcv'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitVerifyEcv();
            }
        });
        target.etEcvCode = Utils.findRequiredViewAsType(source, R.id.et_ecv_code, "field 'etEcvCode'", EditText.class);
        // This view is bound only for its click; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.tv_ecv_info, "method 'onEcvInfoClick'");
        viewEcvInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEcvInfoClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddEcvActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnSubmit = null;
        target.etEcvCode = null;

        // Both listeners are removed so the views no longer reference the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewEcvInfo.setOnClickListener(null);
        viewEcvInfo = null;

        super.unbind();
    }
}
