/*
 * Lists call-center phone numbers, one row per string, reusing the card_settings item layout. Each
 * holder shows its number, hides the layout's note text and replaces the arrow image's background
 * with a call-center icon. A tap on the row passes the bound number to the
 * CallCenterClickListener.
 */
package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnelin.bluebird.R;

import java.util.List;

public class ShuttleCallCenterAdapter extends RecyclerView.Adapter<ShuttleCallCenterAdapter.ShuttleCallCenterViewHolder> {

    private List<String> phoneNumbers;
    private CallCenterClickListener listener;

    public ShuttleCallCenterAdapter(CallCenterClickListener listener, List<String> phoneNumbers) {
        this.listener = listener;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public ShuttleCallCenterAdapter.ShuttleCallCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_settings, parent, false);
        return new ShuttleCallCenterViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ShuttleCallCenterAdapter.ShuttleCallCenterViewHolder holder, int position) {
        holder.bind(phoneNumbers.get(position));
    }

    @Override
    public int getItemCount() {
        return phoneNumbers.size();
    }

    /**
     * Static because, unlike the calendar holder, it reads no adapter state; the listener comes in
     * through the constructor.
     */
    public static class ShuttleCallCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Context context;
        private CallCenterClickListener listener;

        private String phoneNumber;

        @BindView(R.id.iv_arrow_icon)
        ImageView ivArrowIcon;
        @BindView(R.id.tv_note_item)
        TextView tvNote;
        @BindView(R.id.tv_item_settings)
        TextView tvPhone;

        public ShuttleCallCenterViewHolder(View itemView, CallCenterClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            context = itemView.getContext();
            this.listener = listener;
        }

        public void bind(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            tvPhone.setText(phoneNumber);
            // Set on every bind, so the note stays hidden even on recycled rows.
            tvNote.setVisibility(View.GONE);
            // The icon is set as the view's background, not as its image content.
            ivArrowIcon.setBackground(ContextCompat.getDrawable(context, R.drawable.call_center_icon));
        }

        @Override
        public void onClick(View v) {
            // Sends the number from the most recent bind.
            listener.onCallCenterClick(phoneNumber);
        }
    }
}
