/*
 * Assigns the title and content views of the dialog to its fields and clears them on unbind.
 */
package com.zalnelin.bluebird.dialog.customtitleandcontent;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public class CustomTitleAndContentDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
    private CustomTitleAndContentDialog target;

    public CustomTitleAndContentDialog_ViewBinding(CustomTitleAndContentDialog target, View source) {
        // The base bindings are made first. Each lookup below throws if the layout lacks the id or
        // the view is not a TextView.
        super(target, source);
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomTitleAndContentDialog target = this.target;
        // A second unbind fails at once because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvTitle = null;

        // This class's fields are nulled before the base releases its own bindings.
        super.unbind();
    }
}
