/*
 * Binds WelcomeActivity's two TextViews to their views and clears them again on unbind; unbinding
 * twice throws.
 */
package com.zalnelin.bluebird.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing or has another type; the quoted field name goes into that
        // error message.
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUsername = null;
        target.tvWelcome = null;

        // The parent's bindings are cleared only after this class's own fields are nulled.
        super.unbind();
    }
}
