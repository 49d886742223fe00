/*
 * Adds a required btn_negative to the title-and-content bindings, with debounced clicks that call
 * btnNegativeClick. On unbind it clears that listener before handing over to the parent.
 */
package com.zalnelin.bluebird.dialog.alreadysignup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.customtitleandcontent.CustomTitleAndContentDialog_ViewBinding;

public class AlreadySignupDialog_ViewBinding extends CustomTitleAndContentDialog_ViewBinding {

    private AlreadySignupDialog target;

    private View negativeButton;

    public AlreadySignupDialog_ViewBinding(final AlreadySignupDialog target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Throws when the layout lacks btn_negative, after the parent has already bound its own
        // views.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener drops the anonymous listener, which holds a reference to the
        // fragment.
        negativeButton.setOnClickListener(null);
        negativeButton = null;

        super.unbind();
    }
}
