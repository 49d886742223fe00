/*
 * Shows promo items as list rows. The adapter inflates one row layout per holder and, on each
 * bind, passes the holder its current promo-code listener. The holder fills the image, title, text
 * and code button from a PromoItem and forwards taps on the code button to that listener.
 */
package com.zalnelin.bluebird.info.promo.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.zalnelin.bluebird.model.promo.PromoItem;

public class PromoAdapter extends BaseListAdapter<PromoItem> {

    /**
     * May stay null, in which case taps on the code button do nothing.
     */
    private PromoCodeListener listener;

    public void setListener(PromoCodeListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder<PromoItem> onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_item, parent, false);
        return new PromoAdapterViewHolder(parent.getContext(), view);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder<PromoItem> holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PromoAdapterViewHolder.
        PromoAdapterViewHolder promoHolder = (PromoAdapterViewHolder) holder;
        // Runs on every bind, so a listener set or replaced later reaches each row the next time
        // that row is bound.
        promoHolder.setListener(listener);
    }

    public static class PromoAdapterViewHolder extends BaseViewHolder<PromoItem>{

        private PromoCodeListener listener;
        @BindView(R.id.iv_content) ImageView ivContent;
        @BindView(R.id.tv_content) TextView tvContent;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.btn_promo_code) TextView btnPromoCode;

        PromoAdapterViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        void setListener(PromoCodeListener listener){
            this.listener = listener;
        }

        @Override
        public void bind(PromoItem promoItem) {

            // Disk caching is turned off, so the image is neither written to nor read from Glide's
            // disk cache. centerCrop fills the view and dontAnimate skips the transition.
            Glide.with(getContext()).load(promoItem.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .dontAnimate()
                    .into(ivContent);

            tvTitle.setText(promoItem.getTitle());
            // Marks the title as selected, which a marquee-ellipsized TextView needs before it
            // scrolls.
            tvTitle.setSelected(true);
            tvContent.setText(promoItem.getContent());
            // A null or empty code hides the button and also removes its space from the row.
            btnPromoCode.setVisibility(TextUtils.isEmpty(promoItem.getPromoCode()) ? View.GONE : View.VISIBLE);
            btnPromoCode.setText(promoItem.getPromoCode());
            // The handler reads the listener field at tap time and sends the code of the item
            // captured at this bind.
            btnPromoCode.setOnClickListener(view -> {
                if(listener != null)
                    listener.onPromoCodeClick(promoItem.getPromoCode());
            });
        }
    }
}
