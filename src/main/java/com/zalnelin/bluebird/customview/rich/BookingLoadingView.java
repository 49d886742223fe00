/*
 * Shows a booking-in-progress overlay with a status message and a cancel action. showLoading makes
 * the overlay and the cancel text visible and shows the creating message. showCreatingState and
 * showCancellingState only switch the message and the cancel text's visibility, so they leave the
 * overlay as it is. hideLoading hides the overlay, and isLoading reads that same visibility. A tap
 * on the cancel text reaches onCancelClick through the generated binding and is passed on to the
 * registered listener.
 */
package com.zalnelin.bluebird.customview.rich;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnelin.bluebird.R;

public class BookingLoadingView extends BaseRichView {

  @BindView(R.id.loading_layout)
  RelativeLayout loadingLayout;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.tv_loading)
  TextView tvLoading;

  private CancelClickListener cancelListener;

  public BookingLoadingView(Context context) {
    super(context);
  }

  public BookingLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BookingLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public BookingLoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public int getLayout() {
    return R.layout.view_booking_loading;
  }

  public void showLoading() {
    loadingLayout.setVisibility(VISIBLE);
    tvCancel.setVisibility(VISIBLE);
    setLoadingText(getContext().getString(R.string.creating_booking));
  }

  private void setLoadingText(String text) {
    tvLoading.setText(text);
  }

  public void showCreatingState() {
    tvCancel.setVisibility(VISIBLE);
    setLoadingText(getContext().getString(R.string.creating_booking));
  }

  /**
   * Hiding tvCancel while the cancelling message is shown removes the cancel tap target from this
   * view.
   */
  public void showCancellingState() {
    tvCancel.setVisibility(GONE);
    setLoadingText(getContext().getString(R.string.cancelling_booking));
  }

  @OnClick(R.id.tv_cancel)
  public void onCancelClick() {
    // With no listener registered, the tap is ignored.
    if (cancelListener != null) cancelListener.onCancel();
  }

  public void setOnCancelClickListener(CancelClickListener cancelClickListener) {
    cancelListener = cancelClickListener;
  }

  /**
   * Only the overlay is hidden and tvCancel keeps its current visibility; the next showLoading
   * sets tvCancel back to VISIBLE.
   */
  public void hideLoading() {
    loadingLayout.setVisibility(GONE);
  }

  /**
   * Reads only loadingLayout's visibility, so the result reflects showLoading and hideLoading
   * calls, not the creating or cancelling state.
   */
  public boolean isLoading() {
    return loadingLayout.getVisibility() == VISIBLE;
  }

  public interface CancelClickListener {
    void onCancel();
  }
}
