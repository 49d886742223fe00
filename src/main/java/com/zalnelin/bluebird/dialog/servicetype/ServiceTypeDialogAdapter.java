/*
 * Binds CarType items into rows that show an icon, a title, an optional new flag, and a check mark
 * on the one selected row. The base adapter holds the items and handles clicks. This class
 * inflates item_choose_service_type and, on each bind, calls the base onBindViewHolder before the
 * holder sets the check mark from selectedPosition.
 */
package com.zalnelin.bluebird.dialog.servicetype;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.cartype.CarType;

public class ServiceTypeDialogAdapter extends BaseRecyclerAdapter {

    /**
     * Zero-based index of the checked row. It stays 0 until setSelectedPosition is called, so the
     * first row is checked by default.
     */
    private int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ServiceTypeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_choose_service_type, parent, false);

        return new ServiceTypeViewHolder(parent.getContext(), itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ServiceTypeViewHolder) holder, position);
    }

    /**
     * Only rows bound after this call show the new value. Rows already on screen keep their check
     * mark until they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Binding ends here, so the check mark is refreshed on every bind, including
     * recycled rows.
     */
    public void bindViewHolder(ServiceTypeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.updateCheckState(position);
    }

    protected class ServiceTypeViewHolder extends BaseViewHolder<CarType> {

        @BindView(R.id.iv_item_check)
        ImageView ivItemCheck;
        @BindView(R.id.iv_item_icon)
        ImageView ivItemIcon;
        @BindView(R.id.tv_option_item_title)
        TextView tvItemTitle;
        @BindView(R.id.iv_new_flag)
        ImageView ivNewFlag;

        public ServiceTypeViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void bind(CarType item) {

            ivItemIcon.setImageResource(item.getIconRes());
            tvItemTitle.setText(item.getTitle());
            // GONE rather than INVISIBLE, so rows without the flag reserve no space for it.
            ivNewFlag.setVisibility(item.isNew()? View.VISIBLE : View.GONE);
        }

        public void updateCheckState(int position) {
            // With selectedPosition 2, only the row at position 2 shows the check mark, and every
            // other row hides it.
            ivItemCheck.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        }
    }
}
