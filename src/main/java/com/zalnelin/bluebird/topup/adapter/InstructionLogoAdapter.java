/*
 * Shows a list of drawable resource ids as images. The constructor stores the ids through the base
 * adapter's setItems, onCreateViewHolder inflates one item_instruction_logo view per row, and each
 * holder loads its id into the ImageView with Glide.
 */
package com.zalnelin.bluebird.topup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseRecyclerAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;

import java.util.List;

public class InstructionLogoAdapter extends BaseRecyclerAdapter {

    public InstructionLogoAdapter(List<Integer> items) {
        super();

        setItems(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_instruction_logo, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    public class ViewHolder extends BaseViewHolder<Integer> {

        @BindView(R.id.iv_instruction_logo)
        ImageView ivInstructionLogo;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void bind(Integer logo) {
            // Glide treats the Integer as a resource id and uses the item view's context.
            Glide.with(itemView.getContext())
                    .load(logo)
                    .into(ivInstructionLogo);
        }
    }
}
