/*
 * Fills the logo holder's ImageView from the item view by id and expected type, and clears it
 * again on unbind. Unbind may run only once: it nulls its target reference before clearing the
 * field, and it throws if that reference is already gone.
 */
package com.zalnelin.bluebird.topup.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class InstructionLogoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InstructionLogoAdapter.ViewHolder target;

    public InstructionLogoAdapter$ViewHolder_ViewBinding(InstructionLogoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivInstructionLogo = Utils.findRequiredViewAsType(source, R.id.iv_instruction_logo, "field 'ivInstructionLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        InstructionLogoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInstructionLogo = null;
    }
}
