/*
 * RecyclerView adapter that inflates one card layout for each row and binds each SettingItem's
 * title, note and icon into it. Item storage and click dispatch are inherited from
 * BaseRecyclerAdapter; this class supplies only holder creation and the per-row binding.
 */
package com.zalnelin.bluebird.setting.adapter;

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
import com.zalnelin.bluebird.model.setting.SettingItem;

public class SettingAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return createSettingViewHolder(parent, viewType);
    }

    public ViewHolder createSettingViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the card the parent's layout params
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_settings, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    protected class ViewHolder extends BaseViewHolder<SettingItem> {

        @BindView(R.id.iv_arrow_icon)
        ImageView ivArrowIcon;
        @BindView(R.id.tv_item_settings)
        TextView tvItemSetting;
        @BindView(R.id.tv_note_item)
        TextView tvNoteItem;


        public ViewHolder(Context context, View parent) {
            super(context, parent);
        }

        @Override
        public void bind(SettingItem model) {
            tvItemSetting.setText(model.getTitle());
            tvNoteItem.setText(model.getNote());
            // The icon is set as the view background, not its image, so it is drawn to the view's
            // bounds.
            ivArrowIcon.setBackground(model.getIcon());
        }
    }
}
