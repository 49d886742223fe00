/*
 * Binds and releases the activity's RecyclerView field on top of the base activity's bindings. The
 * constructor lets the superclass bind first, and unbind clears this class's field before
 * delegating back.
 */
package com.zalnelin.bluebird.topup;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.base.BaseActivity_ViewBinding;

public class TopUpActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TopUpActivity target;

    public TopUpActivity_ViewBinding(TopUpActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rvTopUp = Utils.findRequiredViewAsType(source, R.id.rv_topup, "field 'rvTopUp'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopUpActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTopUp = null;

        super.unbind();
    }
}
