/*
 * Fills the header holder's four view fields from the row view by id and expected type. On unbind
 * it drops its target before nulling those fields, so the holder no longer references the views
 * and a second unbind throws IllegalStateException.
 */
package com.zalnelin.bluebird.topup.adapter.viewholder;

import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnelin.bluebird.R;

public class TopUpParentViewHolder_ViewBinding implements Unbinder {
    private TopUpParentViewHolder target;

    public TopUpParentViewHolder_ViewBinding(TopUpParentViewHolder target, View source) {
        this.target = target;

        // The arrow view in the header layout must be an AppCompatImageView, or this required
        // lookup fails.
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", AppCompatImageView.class);
        target.ivTopupMethod = Utils.findRequiredViewAsType(source, R.id.iv_topup_method, "field 'ivTopupMethod'", ImageView.class);
        target.parentContainer = Utils.findRequiredViewAsType(source, R.id.parent_container, "field 'parentContainer'", LinearLayout.class);
        target.tvTopUpMethod = Utils.findRequiredViewAsType(source, R.id.tv_topup_method, "field 'tvTopUpMethod'", TextView.class);
    }

    @Override
    public void unbind() {
        TopUpParentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivArrow = null;
        target.ivTopupMethod = null;
        target.parentContainer = null;
        target.tvTopUpMethod = null;
    }
}
