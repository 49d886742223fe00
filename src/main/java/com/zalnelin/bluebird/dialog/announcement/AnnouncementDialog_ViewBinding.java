/*
 * On top of the base binding, assigns the announcement dialog's button, banner image and two text
 * views from the inflated layout. On unbind it nulls them before the base removes its click
 * listener.
 */
package com.zalnelin.bluebird.dialog.announcement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public final class AnnouncementDialog_ViewBinding extends CustomDialogFragment_ViewBinding {

    private AnnouncementDialog target;

    public AnnouncementDialog_ViewBinding(AnnouncementDialog target, View source) {
        super(target, source);
        this.target = target;

        // btn_dialog is used twice: the base wires its click to onDialogButtonClick, and here the
        // same view fills btnPositive. Each lookup here throws if the view is missing or of
        // another type.
        target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btn_dialog, "field 'btnPositive'", Button.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        AnnouncementDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPositive = null;
        target.ivBanner = null;
        target.tvMessage = null;
        target.tvTitle = null;

        super.unbind();
    }
}
