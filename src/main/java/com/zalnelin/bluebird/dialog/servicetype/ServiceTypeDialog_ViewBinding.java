/*
 * Binds the options RecyclerView of a ServiceTypeDialog on top of the base dialog bindings, and
 * releases it before the base bindings on unbind.
 */
package com.zalnelin.bluebird.dialog.servicetype;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment_ViewBinding;

public final class ServiceTypeDialog_ViewBinding extends CustomDialogFragment_ViewBinding {
    private ServiceTypeDialog target;

    public ServiceTypeDialog_ViewBinding(ServiceTypeDialog target, View source) {
        super(target, source);
        this.target = target;

        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        ServiceTypeDialog target = this.target;
        // A repeated unbind throws. Otherwise the field is cleared through the local copy after
        // target is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOptions = null;

        super.unbind();
    }
}
