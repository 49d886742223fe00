/*
 * After the base binding, binds the booking dialog's description, headline, subtitle and title
 * views into the fragment's package-private fields, and clears them on unbind.
 */
package com.zalnelin.bluebird.dialog.booking;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public final class BookingSuccessDialog_ViewBinding extends CustomDialogFragment_ViewBinding {

    private BookingSuccessDialog target;

    public BookingSuccessDialog_ViewBinding(BookingSuccessDialog target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, so the layout
        // must contain all four.
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvHeadline = Utils.findRequiredViewAsType(source, R.id.tv_headline, "field 'tvHeadline'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be nulled after this.target is cleared. A
        // second unbind throws.
        BookingSuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDescription = null;
        target.tvHeadline = null;
        target.tvSubTitle = null;
        target.tvTitle = null;

        super.unbind();
    }
}
