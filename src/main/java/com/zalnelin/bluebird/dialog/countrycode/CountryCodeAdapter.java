/*
 * Supplies RecyclerView rows for the country picker. Each row is inflated from the item layout and
 * filled from one CountryCode, with its name in the text view and its flag drawable in the image
 * view. Item storage and click handling come from BaseRecyclerAdapter.
 */
package com.zalnelin.bluebird.dialog.countrycode;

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

public class CountryCodeAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is passed through but unused, since every row uses the same layout.
        return createCountryCodeViewHolder(viewGroup, viewType);
    }

    public CountryCodeViewHolder createCountryCodeViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing false with the parent gives the row the parent's layout params, while leaving
        // attachment to the RecyclerView.
        View v = layoutInflater.inflate(R.layout.item_country_code, viewGroup, false);

        return new CountryCodeViewHolder(viewGroup.getContext(), v);
    }

    protected class CountryCodeViewHolder extends BaseViewHolder<CountryCode> {

        @BindView(R.id.iv_country_icon)
        ImageView ivCountryIcon;
        @BindView(R.id.tv_country_code)
        TextView tvCountryCode;

        public CountryCodeViewHolder(Context context, View rootView) {
            super(context, rootView);
        }

        @Override public void bind(CountryCode item) {
            // The country's name, not its dial code, fills the text view.
            tvCountryCode.setText(item.getName());
            ivCountryIcon.setImageResource(item.getFlag());
        }
    }
}
