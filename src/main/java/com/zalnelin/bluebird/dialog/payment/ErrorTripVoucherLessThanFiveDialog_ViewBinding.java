/*
 * ButterKnife binding for the warning dialog. The constructor lets the parent binding wire the
 * shared title and content views, then finds tv_error_warning in the inflated view and stores it
 * on the dialog. unbind clears that field first and the parent's fields after it.
 */
package com.zalnelin.bluebird.dialog.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog_ViewBinding;

public class ErrorTripVoucherLessThanFiveDialog_ViewBinding extends CustomTitleAndContentDialog_ViewBinding {
    private ErrorTripVoucherLessThanFiveDialog target;

    public ErrorTripVoucherLessThanFiveDialog_ViewBinding(ErrorTripVoucherLessThanFiveDialog target, View source) {
        super(target, source);

        this.target = target;

        target.tvErrorWarning = Utils.findRequiredViewAsType(source, R.id.tv_error_warning, "field 'tvErrorWarning'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorTripVoucherLessThanFiveDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields are released makes a second unbind call throw instead
        // of touching the dialog again.
        this.target = null;

        target.tvErrorWarning = null;

        super.unbind();
    }
}
