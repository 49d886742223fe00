/*
 * Lists predefined rating reasons in a RecyclerView with radio-style selection. For each row the
 * adapter works out two flags: whether the row is the selected position and whether it is the last
 * item. It pushes them into the holder before binding. The holder's bind then uses the flags to
 * pick the radio icon, the bottom margin and the background shape.
 */
package com.zalnelin.bluebird.booking.rating.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.reason.PredefinedReason;

public class PredefinedReasonAdapter extends BaseRecyclerAdapter<PredefinedReason, PredefinedReasonAdapter.PredefinedReasonViewHolder> {

    /**
     * -1 matches no adapter position, so no row is marked selected until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;

    @Override
    public PredefinedReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.reason_item, parent, false);
        return new PredefinedReasonViewHolder(parent.getContext(), v);
    }

    /**
     * Only stores the index; rows show the change the next time they are bound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public void onBindViewHolder(PredefinedReasonViewHolder holder, int position) {
        // The flags are set before the base adapter binds the row, since bind reads them.
        holder.setSelected(position == selectedPosition);
        holder.setLast(position == getItems().size() - 1);
        super.onBindViewHolder(holder, position);
    }

    public int getLastPosition() {
        int positionLast = getItemCount() - 1;
        // Clamped so an empty list yields 0 instead of -1; with five items the result is 4.
        return positionLast < 0 ? 0 : positionLast;
    }

    public static class PredefinedReasonViewHolder extends BaseViewHolder<PredefinedReason> {

        private Context context;

        private boolean isSelected;
        private boolean isLast;

        @BindView(R.id.tv_reason)
        TextView tvPredefinedReason;
        @BindView(R.id.iv_selected_reason)
        ImageView ivSelectedReason;
        @BindView(R.id.layout_reason)
        LinearLayout layoutPredefinedReason;

        public PredefinedReasonViewHolder(Context context, View itemView) {
            super(context, itemView);
            this.context = context;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        @Override
        public void bind(PredefinedReason predefinedReason) {
            tvPredefinedReason.setText(predefinedReason.getReason());
            ivSelectedReason.setImageResource(isSelected ? R.drawable.radio_button_selected : R.drawable.radio_button_off);

            // Margins are rebuilt on every bind so a recycled row never keeps the last-row layout.
            // Every row gets a top margin, and all but the last also get a bottom margin of the
            // same size.
            int margin = (int)context.getResources().getDimension(R.dimen.margin_small);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, margin, 0, isLast ? 0 : margin);
            layoutPredefinedReason.setLayoutParams(params);
            // The last row uses the top-rounded background instead of the fully rounded one.
            layoutPredefinedReason.setBackground(ContextCompat.getDrawable(context, isLast ? R.drawable.background_white_top_radius : R.drawable.background_white_radius));
        }
    }
}
