/*
 * Extends the content dialog's bindings with btn_negative, routed to btnNegativeClick through a
 * debouncing listener. On unbind it removes that listener before the parent bindings are cleared.
 */
package com.zalnelin.bluebird.dialog.agreementwallet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.customcontent.CustomContentDialog_ViewBinding;

public final class AgreementWalletDialog_ViewBinding extends CustomContentDialog_ViewBinding {

    private AgreementWalletDialog target;

    private View negativeButton;

    public AgreementWalletDialog_ViewBinding(final AgreementWalletDialog target, View source) {
        // The parent binds its views first, and findRequiredView then throws if the layout has no
        // btn_negative.
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_negative, "method 'btnNegativeClick'");
        negativeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnNegativeClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps its own target field so the parent's unbind can still run its own check
        // afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        negativeButton.setOnClickListener(null);
        negativeButton = null;

        super.unbind();
    }
}
