/*
 * Lists FeedbackOption reasons as radio rows in a RecyclerView and marks one of them as selected.
 * The adapter keeps a single selected option and, on every bind, passes it and an is-last flag
 * into the holder before the base class calls bind. The holder compares its item with that option
 * to choose the radio icon, and uses the flag to pick the row's margins and background.
 */
package com.zalnelin.bluebird.feedback.adapter;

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
import com.zalnelin.bluebird.model.feedback.FeedbackOption;

public class FeedbackAdapter extends BaseRecyclerAdapter<FeedbackOption, FeedbackAdapter.FeedbackViewHolder> {

    /**
     * Shared by all rows; null leaves every row unselected.
     */
    private FeedbackOption selectedReason;

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reason_item, parent, false);
        return new FeedbackViewHolder(parent.getContext(), view);
    }

    /**
     * Only rows bound after this call show the new choice; rows already on screen keep their icon
     * until they are bound again.
     */
    public void setSelectedReason(FeedbackOption selectedReason) {
        this.selectedReason = selectedReason;
    }

    public int getLastIndex() {
        // Clamps an empty list to 0, so 3 items give 2 and 0 items give 0 rather than -1.
        int index = getItemCount() - 1;
        return index < 0 ? 0 : index;
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {
        // bind reads both of these fields, so they are set before the base bind runs.
        holder.setReason(selectedReason);
        // With 4 items only position 3 gets true.
        holder.setLast(position == getItems().size() - 1);
        super.onBindViewHolder(holder, position);
    }

    public static class FeedbackViewHolder extends BaseViewHolder<FeedbackOption> {

        @BindView(R.id.iv_selected_reason)
        ImageView ivSelectedReason;
        @BindView(R.id.layout_reason)
        LinearLayout layoutFeedbackReason;
        @BindView(R.id.tv_reason)
        TextView tvFeedbackReason;

        private FeedbackOption reason;
        private boolean last;

        FeedbackViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        void setLast(boolean last) {
            this.last = last;
        }

        void setReason(FeedbackOption reason) {
            this.reason = reason;
        }

        @Override
        public void bind(FeedbackOption reason) {
            tvFeedbackReason.setText(reason.getName());
            // Uses the option's equals; when no reason is selected, this.reason is null and no row
            // is marked.
            boolean selected = reason.equals(this.reason);
            ivSelectedReason.setImageResource(
                    selected ? R.drawable.radio_button_selected : R.drawable.radio_button_off);

            // The last item has no bottom margin and only its top corners rounded.
            int margin = (int) getContext().getResources().getDimension(R.dimen.margin_small);
            // Fresh params on every bind mean a recycled view that was last before gets its bottom
            // margin back.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, margin, 0, last ? 0 : margin);
            layoutFeedbackReason.setLayoutParams(layoutParams);
            layoutFeedbackReason.setBackground(ContextCompat.getDrawable(getContext(),
                    last ? R.drawable.background_white_top_radius : R.drawable.background_white_radius));
        }
    }
}
