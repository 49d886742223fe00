/*
 * Assigns the banner, message and title views of the info dialog and clears them on unbind.
 */
package com.zalnelin.bluebird.dialog.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class InfoDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
    private InfoDialog target;

    public InfoDialog_ViewBinding(InfoDialog target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoDialog target = this.target;
        // Calling unbind twice throws because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBanner = null;
        target.tvMessage = null;
        target.tvTitle = null;

        super.unbind();
    }
}
