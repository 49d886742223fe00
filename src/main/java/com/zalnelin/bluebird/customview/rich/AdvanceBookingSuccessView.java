/*
 * Shows the confirmation panel for an advance booking. A progress bar stays up until the pickup
 * time is set, and at that point the bar is hidden and the pickup date and time are revealed. Set
 * the date before or together with the time, because only setPickupTime changes what is visible. A
 * tap on the OK button goes to an optional listener.
 */
package com.zalnelin.bluebird.customview.rich;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;

public class AdvanceBookingSuccessView extends BaseRichView {

    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private OnOkClickListener okListener;

    public AdvanceBookingSuccessView(Context context) {
        super(context);
    }

    public AdvanceBookingSuccessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceBookingSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdvanceBookingSuccessView(Context context, AttributeSet attrs, int defStyleAttr,
                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayout() {
        return R.layout.view_advance_booking_success;
    }

    @OnClick(R.id.btn_ok_advanced)
    protected void btnOkClick() {
        // The listener is optional. While none is set, tapping OK does nothing.
        if (okListener != null) okListener.onOkClick();
    }

    public void setOnOkClickListener(OnOkClickListener okListener) {
        this.okListener = okListener;
    }

    /**
     * Only the text changes here. The date stays hidden or shown as it was until setPickupTime
     * reveals both fields.
     */
    public void setPickupDate(String text) {
        tvDate.setText(text);
    }

    /**
     * Setting the time also ends the loading state: the progress bar goes away and both date and
     * time become visible.
     */
    public void setPickupTime(String text) {
        tvTime.setText(text);
        hideProgress();
        showDateAndTime();
    }

    public interface OnOkClickListener {
        void onOkClick();
    }

    private void hideProgress() {
        pbLoading.setVisibility(GONE);
    }

    private void showDateAndTime() {
        tvDate.setVisibility(VISIBLE);
        tvTime.setVisibility(VISIBLE);
    }

}
