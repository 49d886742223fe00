/*
 * Shows drawer rows in a RecyclerView: each row inflates one item layout, and DrawerHolder fills
 * the icon, the title and an optional counter badge from a DrawerItem. Counts are changed on the
 * items themselves, either by the activity handing the list back or by setBookings, which updates
 * row 0 and redraws only that row.
 */
package com.zalnelin.bluebird.base.drawer;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;

public class DrawerAdapter extends BaseRecyclerAdapter {

    /** The rider's bookings; their number is the first row's (bookings) badge. */
    public void setBookings(List<Booking> bookings) {
        // An empty adapter is left unchanged, and a null list counts as 0, so the badge hides.
        if (getItemCount() > 0) {
            ((DrawerItem) getItem(0)).setCount(bookings == null ? 0 : bookings.size());
            notifyItemChanged(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDrawerHolder(parent, viewType);
    }

    public DrawerHolder createDrawerHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches row views itself;
        // viewType is ignored, so all rows share one layout.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_drawer_item, parent, false);
        return new DrawerHolder(parent.getContext(), view);
    }

    public static class DrawerHolder extends BaseViewHolder<DrawerItem> {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_counter)
        TextView tvCounter;
        @BindView(R.id.tv_name)
        TextView tvName;

        public DrawerHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(DrawerItem item) {
            ivIcon.setImageResource(item.getIconRes());
            tvName.setText(item.getTitle());
            // Only a positive count shows the badge, with its text from getCountText; 0 or a
            // negative count hides it.
            if (item.getCount() > 0) {
                tvCounter.setVisibility(View.VISIBLE);
                tvCounter.setText(item.getCountText());
            } else {
                tvCounter.setVisibility(View.GONE);
            }
        }
    }
}
