/*
 * Adapter for the list in OtherFragment. Each holder gets its own inflated info_item row and fills
 * it from an InfoModel, loading the image with Glide and setting the title and content text.
 */
package com.zalnelin.bluebird.info.others.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseListAdapter;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.model.info.InfoModel;

public class OtherAdapter extends BaseListAdapter<InfoModel> {

    @Override
    protected BaseViewHolder<InfoModel> onCreateViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_item, parent, false);
        return new OtherAdapterViewHolder(parent.getContext(), view);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder<InfoModel> holder, int position) {

    }

    public static class OtherAdapterViewHolder extends BaseViewHolder<InfoModel> {

        @BindView(R.id.btn_promo_code)
        TextView btnPromoCode;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        OtherAdapterViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void bind(InfoModel model) {
            // Glide skips the disk cache, crops the image to fill the view and shows it without
            // the crossfade animation.
            Glide.with(getContext())
                    .load(model.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .dontAnimate()
                    .into(ivContent);
            tvTitle.setText(model.getTitle());
            tvContent.setText(model.getContent());
            // Hidden on every bind, so no row in this list shows the promo code button, whether
            // recycled or not.
            btnPromoCode.setVisibility(View.GONE);
        }
    }
}
