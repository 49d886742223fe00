/*
 * Fills one label-and-value row of a trip detail list from a TripDetailItem, choosing the text,
 * style, divider and edit-pencil state from the item's fields. bind keeps the item so that a later
 * click on the pencil or the value can check whether the trip purpose is editable. Clicks reach
 * setEventClickForTripPurpose through the view binding. They are passed on to the optional
 * TripPurposeListener only when the row is in its editable state.
 */
package com.zalnelin.bluebird.triphistory.detail.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.adapter.BaseViewHolder;
import com.zalnelin.bluebird.util.VersionUtils;
import com.zalnelin.bluebird.triphistory.detail.TripDetailItem;

public class TripHistoryDetailItemViewHolder extends BaseViewHolder<TripDetailItem> {

    private Context context;

    @BindView(R.id.divider)
    View divider;

    @BindView(R.id.iv_pencil)
    ImageView ivPencil;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.short_divider)
    View shortDivider;

    @BindView(R.id.tv_trip_detail_label_placeholder)
    TextView tvTripDetailLabelPlaceholder;

    @BindView(R.id.tv_trip_detail_value_placeholder)
    TextView tvTripDetailValuePlaceholder;

    public void setTripPurposeListener(TripPurposeListener tripPurposeListener) {
        this.tripPurposeListener = tripPurposeListener;
    }

    private TripPurposeListener tripPurposeListener;
    /**
     * Item from the latest bind; it is null until the first bind, so clicks before that do
     * nothing.
     */
    private TripDetailItem tripDetail;

    public TripHistoryDetailItemViewHolder(Context context, View view) {
        super(context, view);
        this.context = context;

    }

    @Override
    public void bind(TripDetailItem data) {
        tripDetail = data;
        // Gravity is reset on every bind because a reused row may still be set to START from a row
        // that had no label.
        tvTripDetailValuePlaceholder.setGravity(Gravity.END);
        if (data.getValue() != null)
            tvTripDetailValuePlaceholder.setText(data.getValue());
        else {
            if (!TextUtils.isEmpty(data.getFallbackValue()))
                tvTripDetailValuePlaceholder.setText(data.getFallbackValue());
        }

        // A row with no label and a null fallback label shows the value alone, aligned to the
        // start. An empty but non-null fallback label counts as present, so it produces a visible
        // label with empty text.
        if (TextUtils.isEmpty(data.getLabel()) && data.getFallbackLabel() == null)
        {
            tvTripDetailLabelPlaceholder.setVisibility(View.GONE);
            tvTripDetailValuePlaceholder.setGravity(Gravity.START);
        } else {
            if (!TextUtils.isEmpty(data.getLabel())) {
                tvTripDetailLabelPlaceholder.setVisibility(View.VISIBLE);
                tvTripDetailLabelPlaceholder.setText(data.getLabel());
            } else {
                if (data.getFallbackLabel() != null) {
                    tvTripDetailLabelPlaceholder.setVisibility(View.VISIBLE);
                    tvTripDetailLabelPlaceholder.setText(data.getFallbackLabel());
                }
            }
        }

        // Primary takes precedence over highlighted, since only non-primary rows check the
        // highlight flag. The plain case gives the value a non-bold style and a normal typeface.
        if (data.isPrimary()) {
            setTextStyle(tvTripDetailLabelPlaceholder,R.style.BlueBirdTheme_TextView_Bold_Primary);
            setTextStyle(tvTripDetailValuePlaceholder,R.style.BlueBirdTheme_TextView_Bold_Primary);
            tvTripDetailValuePlaceholder.setTypeface(null, Typeface.BOLD);
        } else {
            if (data.isHighlighted()) {
                setTextStyle(tvTripDetailLabelPlaceholder,R.style.BlueBirdTheme_TextView_Bold_Squash);
                setTextStyle(tvTripDetailValuePlaceholder,R.style.BlueBirdTheme_TextView_Bold_Squash);
                tvTripDetailValuePlaceholder.setTypeface(null, Typeface.BOLD);
            } else {
                setTextStyle(tvTripDetailLabelPlaceholder,R.style.BlueBirdTheme_TextView_Bold_Black);
                setTextStyle(tvTripDetailValuePlaceholder,R.style.BlueBirdTheme_TextView_Black);
                tvTripDetailValuePlaceholder.setTypeface(null, Typeface.NORMAL);
            }
        }

        // Divider type 0 hides both lines and 2 shows only the short one. Any other value, such as
        // 1, shows the full-width divider.
        int dividerType = data.getDividerType();
        switch (dividerType) {
            // no divider
            case 0:
                shortDivider.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                break;
            // short divider
            case 2:
                shortDivider.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
                break;
            default:
                shortDivider.setVisibility(View.GONE);
                divider.setVisibility(View.VISIBLE);
                break;
        }

        // This comes after the style branches, so the label ends up bold in every case, whatever
        // text appearance was applied.
        tvTripDetailLabelPlaceholder.setTypeface(null, Typeface.BOLD);

        progressBar.setVisibility(View.GONE);
        // The pencil is tied to the trip purpose row by comparing the label text with that string,
        // and every other row hides it. Pencil state 1 shows a spinner instead of the pencil, 2
        // shows the active pencil, and any other state shows the disabled pencil.
        if (tvTripDetailLabelPlaceholder.getText().equals(context.getString(R.string.trip_purpose_lbl))) {
            switch (data.getPencilState()) {

                // loading
                case 1:
                    progressBar.setVisibility(View.VISIBLE);
                    ivPencil.setVisibility(View.GONE);
                    break;

                // editable
                case 2:
                    ivPencil.setImageResource(R.drawable.ic_pencil);
                    ivPencil.setVisibility(View.VISIBLE);
                    break;

                default:
                    ivPencil.setImageResource(R.drawable.ic_pencil_disabled);
                    ivPencil.setVisibility(View.VISIBLE);
            }
        } else ivPencil.setVisibility(View.GONE);
    }

    @SuppressWarnings("deprecation")
    private void setTextStyle(TextView view, int resId) {
        // When VersionUtils.isSupportedVersion returns true, the overload that takes a Context is
        // used. Otherwise the one-argument setTextAppearance is used, which exists only from API
        // 23.
        if (VersionUtils.isSupportedVersion()) {
            view.setTextAppearance(context, resId);
        } else {
            view.setTextAppearance(resId);
        }
    }


    @OnClick({R.id.iv_pencil, R.id.tv_trip_detail_value_placeholder})
    public void setEventClickForTripPurpose() {
        // Both the pencil and the value text lead here. A click does nothing unless a listener is
        // set, the pencil is visible and the pencil state is 2, so rows in the loading or disabled
        // state ignore taps.
        if (tripPurposeListener != null && ivPencil.getVisibility() == View.VISIBLE && isPurposeEditable())
            tripPurposeListener.onTripPurposeClick();
    }

    private boolean isPurposeEditable() {
        return tripDetail != null && tripDetail.getPencilState() == 2;
    }
}
