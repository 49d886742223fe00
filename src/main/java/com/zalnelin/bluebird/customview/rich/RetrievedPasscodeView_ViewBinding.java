/*
 * Looks up the passcode image, the message and passcode text views, and the OK button inside an
 * inflated RetrievedPasscodeView, assigns the first three to the view's fields, and routes
 * debounced OK clicks to onBtnOkClick. unbind undoes all of it once, and a second call throws.
 */
package com.zalnelin.bluebird.customview.rich;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class RetrievedPasscodeView_ViewBinding implements Unbinder {
    private RetrievedPasscodeView target;

    private View viewBtnOk;

    public RetrievedPasscodeView_ViewBinding(final RetrievedPasscodeView target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent or has the
        // wrong type, so the layout must hold all four ids.
        target.ivPasscode = Utils.findRequiredViewAsType(source, R.id.iv_passcode, "field 'ivPasscode'", ImageView.class);
        target.tvGetPasscodeMessage = Utils.findRequiredViewAsType(source, R.id.tv_get_passcode, "field 'tvGetPasscodeMessage'", TextView.class);
        target.tvPasscode = Utils.findRequiredViewAsType(source, R.id.tv_passcode, "field 'tvPasscode'", TextView.class);
        // The button is kept in a field so that unbind can detach its click listener later.
        viewBtnOk = Utils.findRequiredView(source, R.id.btn_ok, "method 'onBtnOkClick'");
        viewBtnOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnOkClick();
            }
        });
    }

    @Override
    public void unbind() {
        RetrievedPasscodeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPasscode = null;
        target.tvGetPasscodeMessage = null;
        target.tvPasscode = null;

        viewBtnOk.setOnClickListener(null);
        viewBtnOk = null;
    }
}
