/*
 * Looks up the four views a child row needs, by id and expected type, and stores them in the
 * holder's fields; unbind nulls all four. The target reference is cleared first, so a repeated
 * unbind throws instead of running again.
 */
package com.zalnelin.bluebird.topup.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class TopUpChildViewHolder_ViewBinding implements Unbinder {
    private TopUpChildViewHolder target;

    public TopUpChildViewHolder_ViewBinding(TopUpChildViewHolder target, View source) {
        this.target = target;

        // Each string names its field for the error raised when the row layout lacks that view or
        // has it as another type.
        target.childContainer = Utils.findRequiredViewAsType(source, R.id.child_container, "field 'childContainer'", LinearLayout.class);
        target.rvInstructionLogo = Utils.findRequiredViewAsType(source, R.id.rv_instruction_logo, "field 'rvInstructionLogo'", RecyclerView.class);
        target.tvInstruction = Utils.findRequiredViewAsType(source, R.id.tv_instruction, "field 'tvInstruction'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        TopUpChildViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.childContainer = null;
        target.rvInstructionLogo = null;
        target.tvInstruction = null;
        target.tvNumber = null;
    }
}
