/*
 * Draws a merchant group's header row. bind sets the title and icon, then applies the expanded or
 * collapsed look. expand and collapse override the library group holder's hooks, so the same arrow
 * rotation and background swap apply whichever path triggers them.
 */
package com.zalnelin.bluebird.topup.adapter.viewholder;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.topup.adapter.model.MerchantGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class TopUpParentViewHolder extends GroupViewHolder {

    @BindView(R.id.iv_topup_method)
    ImageView ivTopupMethod;

    @BindView(R.id.tv_topup_method)
    TextView tvTopUpMethod;

    @BindView(R.id.iv_arrow)
    AppCompatImageView ivArrow;

    @BindView(R.id.parent_container)
    LinearLayout parentContainer;

    private Context context;

    public TopUpParentViewHolder(View view) {
        super(view);
        context = view.getContext();

        ButterKnife.bind(this, view);
    }

    public void bind(MerchantGroup group, boolean isExpanded) {
        tvTopUpMethod.setText(group.getTitle());
        ivTopupMethod.setImageResource(group.getIconRes());

        // The state must be set on every bind, because a recycled header may still show another
        // group's arrow and background.
        if (isExpanded) {
            expand();
        } else {
            collapse();
        }
    }

    @Override
    public void expand() {
        // A rotation of 180 degrees flips the arrow and collapse resets it to 0. The top-radius
        // background replaces the fully rounded one while the group is open.
        ivArrow.setRotation(180f);

        parentContainer.setBackground(ContextCompat.getDrawable(
                context,
                R.drawable.background_white_top_radius_2));
    }

    @Override
    public void collapse() {
        ivArrow.setRotation(0);

        parentContainer.setBackground(ContextCompat.getDrawable(
                context,
                R.drawable.background_white_radius_2));
    }
}
