/*
 * Card for a live booking that shows the driver, car, rating, passcode, payment method, promotion
 * code and the call, cancel, share and new-passcode actions. The show methods (showLoading,
 * showFindingDriver, showDriverAssigned, showTripInProgress, showTripSummary) each set which rows
 * are visible for one booking stage, and most of them rebind driver data through bindDriverInfo.
 * Tapping the header toggles between collapsed and expanded with height animations and reports the
 * change to the expand or collapse listener. Taps on the action rows go to optional listeners. The
 * state shared across calls is the collapsed flag, the bottom-hiding mode used for expansion and
 * the driver phone kept for calls.
 */
package com.zalnelin.bluebird.customview.rich;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.customview.animation.ExpandAnimationListener;
import com.zalnelin.bluebird.util.PaymentUtils;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.util.CurrencyFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class BookingDetailsView extends BaseRichView {
    // region view bindings
    @BindView(R.id.iv_collapse_expand)
    ImageView ivCollapseExpand;

    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;

    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;

    @BindView(R.id.shimmer_container)
    ShimmerFrameLayout shimmerContainer;

    @BindView(R.id.rl_reaedy_state)
    RelativeLayout rlReaedyState;

    @BindView(R.id.iv_driver_avatar)
    CircleImageView ivDriverAvatar;

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;

    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;

    @BindView(R.id.call_driver_icon)
    IconicsTextView callDriverIcon;

    @BindView(R.id.tv_call_driver)
    TextView tvCallDriver;

    @BindView(R.id.rl_call_driver)
    RelativeLayout rlCallDriver;

    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;

    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.tv_passcode_number)
    TextView tvPasscodeNumber;

    @BindView(R.id.rl_get_new_passcode)
    RelativeLayout rlGetNewPasscode;

    @BindView(R.id.ll_payment_group)
    LinearLayout llPaymentGroup;

    @BindView(R.id.cv_booking)
    CardView cvBooking;

    @BindView(R.id.tv_payment_name)
    AutofitTextView tvPaymentName;

    @BindView(R.id.tv_car_name)
    TextView tvCarName;

    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    @BindView(R.id.rl_main_top_layout)
    RelativeLayout rlMainTopLayout;

    @BindView(R.id.tv_promotion_code)
    TextView tvPromotionCode;

    @BindView(R.id.rl_promotion_code)
    RelativeLayout rlPromotionCode;

    @BindView(R.id.iv_payment_icon)
    ImageView ivPaymentIcon;

    @BindView(R.id.star_icon)
    View starIcon;

    @BindView(R.id.tv_car_rate)
    TextView tvStarRate;

    /**
     * Starts as true in init. expand and collapse flip it when their animation starts, not when it
     * ends.
     */
    private boolean collapsed;
    /**
     * Captured by bindDriverInfo and passed to the call listener. Stays null until some booking
     * has been bound.
     */
    private String driverPhone;
    private CancelBookingListener cancelListener;
    /**
     * Set by each expand call and still in force after collapse. Both height getters read it, and
     * toggle passes it back into the next expand.
     */
    private boolean hideBottom;
    private ExpandListener expandListener;
    private CollapseListener collapseListener;
    private ShareListener shareListener;
    private GetNewPasscodeListener getNewPasscodeListener;
    private DriverCallListener driverCallListener;

    public void setOnCancelBookingClickListener(CancelBookingListener cancelListener) {
        this.cancelListener = cancelListener;
    }
    // endregion

    // region constructors & override methods

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // init runs inside the BaseRichView constructor. collapsed has no field initializer, so
        // the true set here is not overwritten once that constructor returns.
        super.init(context, attrs);
        collapsed = true;
    }

    public BookingDetailsView(Context context) {
        super(context);
    }

    public BookingDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookingDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BookingDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayout() {
        return R.layout.view_booking_details;
    }
    // endregion

    // region state handling

    public void setOrderStateText(String state) {
        // The state word and the ellipsis string are joined with a space, and the result is
        // substituted into the finding_your format. For example, "X" becomes "X …" and then
        // "finding_your" filled with that.
        String baseText = String.format("%s %s", state, getContext().getString(R.string.ellipsize));
        String textToShow = String.format(getContext().getString(R.string.finding_your), baseText);
        tvOrderState.setText(textToShow);
    }

    /**
     * While a driver is being searched for, every action row, the distance and the passcode are
     * hidden. Only the driver block is refreshed.
     */
    public void showFindingDriver(Booking booking) {
        rlShare.setVisibility(GONE);
        rlCallDriver.setVisibility(GONE);
        rlCancel.setVisibility(GONE);
        tvDistance.setVisibility(GONE);
        setPasscodeVisibility(false);
        bindDriverInfo(booking);
    }

    private void setPasscodeVisibility(boolean isVisible) {
        int visibility = isVisible ? VISIBLE : GONE;
        tvPasscodeNumber.setVisibility(visibility);
    }

    private void bindDriverInfo(Booking booking) {
        // Shimmer is both hidden and stopped so the placeholder animation does not keep running
        // behind the ready layout.
        shimmerContainer.setVisibility(GONE);
        shimmerContainer.stopShimmer();
        rlReaedyState.setVisibility(VISIBLE);
        // The placeholder avatar shows while the photo loads. RESOURCE caching stores the decoded,
        // cropped image on disk.
        Glide.with(getContext())
                .load(booking.getDriverPhotoUrl())
                .placeholder(R.drawable.unknown_avatar)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivDriverAvatar);
        tvDriverName.setVisibility(VISIBLE);
        tvDriverName.setText(booking.getDriverName());
        tvPlateNumber.setText(booking.getPlateNumber());
        driverPhone = booking.getDriverPhone();
        // The car name gets a bullet separator appended, for example "Sedan • ".
        String carName = String.format("%s \u2022 ", booking.getCarName());
        tvCarName.setText(carName);
        // An empty or null phone disables the call row. In that case the text and icon both use
        // the hint colour; otherwise they use the suggestion colour.
        rlCallDriver.setEnabled(!TextUtils.isEmpty(driverPhone));
        int carColor = TextUtils.isEmpty(driverPhone)?
                R.color.textColorHint: R.color.colorSuggestionListBackground;
        tvCallDriver.setTextColor(ContextCompat.getColor(getContext(), carColor));
        int iconColor = !TextUtils.isEmpty(driverPhone) ? R.color.colorSuggestionListBackground : R.color.textColorHint;
        callDriverIcon.setTextColor(ContextCompat.getColor(getContext(), iconColor));

        // A rating of exactly 0 counts as no rating and hides both the star and the text. Any
        // other value, 4.5 for example, is formatted into driver_number_rate.
        if(booking.getDriverRating()==0f) {
            tvStarRate.setVisibility(GONE);
            starIcon.setVisibility(GONE);
        } else {
            String starText = String.format(getContext().getString(R.string.driver_number_rate), booking.getDriverRating());
            tvStarRate.setText(starText);
            tvStarRate.setVisibility(VISIBLE);
            starIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * Reads current layout heights, so the result is only meaningful after layout has run. With
     * hideBottom, a top height of 300 gives 300 + 100 = 400; otherwise the result is the top
     * height plus the main top height.
     */
    public int getExpandHeight() {
        return hideBottom ?
                rlTopLayout.getHeight() + rlTopLayout.getHeight() / 3 :
                rlTopLayout.getHeight() + rlMainTopLayout.getHeight();
    }

    /**
     * Integer division applies here. With hideBottom, a main top height of 200 gives 200 − 40 =
     * 160. Otherwise, a top height of 300 and a bottom height of 90 give 150 + 90 = 240.
     */
    public int getCollapseHeight() {
        return hideBottom ? rlMainTopLayout.getHeight() - rlMainTopLayout.getHeight() / 5 :
                rlTopLayout.getHeight()/2 + getBottomLayoutHeight();
    }

    private int getBottomLayoutHeight() {
        return llBottomLayout.getHeight();
    }

    /**
     * While the booking is being loaded, a shimmer stands in for the driver block. Cancel stays
     * available, but share, call and passcode are hidden.
     */
    public void showLoading() {
        shimmerContainer.setVisibility(VISIBLE);
        shimmerContainer.startShimmer();
        rlReaedyState.setVisibility(GONE);
        rlShare.setVisibility(GONE);
        rlCallDriver.setVisibility(GONE);
        rlCancel.setVisibility(VISIBLE);
        setPasscodeVisibility(false);
    }

    /**
     * Once a driver is assigned, distance, call and cancel are shown. The passcode text is written
     * before its visibility is set from isPasscodeHidden.
     */
    public void showDriverAssigned(Booking booking) {
        tvDistance.setVisibility(VISIBLE);
        rlCallDriver.setVisibility(VISIBLE);
        rlShare.setVisibility(GONE);
        rlCancel.setVisibility(VISIBLE);
        bindDriverInfo(booking);
        setPasscodeNumber(booking);
        setPasscodeVisibility(!booking.isPasscodeHidden());
    }

    private void setPasscodeNumber(Booking booking) {
        if (!booking.isPasscodeHidden()) {
            // The passcode is formatted into the epay passcode template and stored as editable
            // text. A hidden passcode leaves the old text in place.
            tvPasscodeNumber.setText(CurrencyFormatter.format(getResources().getString(R.string.booking_on_trip_epay_passcode),
                    booking.getPasscode()), TextView.BufferType.EDITABLE);
        }
    }

    public void hidePasscode() {
        setPasscodeVisibility(false);
    }

    /**
     * Cancel follows isCancellable. The get-new-passcode row is updated only when the passcode is
     * shown; when it is hidden, the row keeps whatever visibility it had before.
     */
    public void showTripInProgress(Booking booking) {
        tvDistance.setVisibility(GONE);
        rlCallDriver.setVisibility(GONE);
        rlShare.setVisibility(VISIBLE);
        rlCancel.setVisibility(booking.isCancellable() ? VISIBLE : GONE);
        if (booking.isPasscodeHidden()) {
            setPasscodeVisibility(false);
        } else {
            setGetNewPasscodeVisibility(shouldShowGetNewPasscode(booking));
            setPasscodeVisibility(true);
            setPasscodeNumber(booking);
        }

        bindDriverInfo(booking);
    }
    /** Once the driver has arrived or the booking is over: the driver's row, distance and call go. */
    public void hideDriver() {
        rlReaedyState.setVisibility(GONE);
        tvDistance.setVisibility(GONE);
        rlCallDriver.setVisibility(GONE);
        setPasscodeVisibility(false);
    }

    /** The trip has ended: the driver stays shown, share is offered, nothing more can be done. */
    public void showTripSummary(Booking booking) {
        tvDistance.setVisibility(GONE);
        rlCallDriver.setVisibility(GONE);
        rlCancel.setVisibility(GONE);
        rlShare.setVisibility(VISIBLE);
        setPasscodeVisibility(false);
        setGetNewPasscodeVisibility(false);
        bindDriverInfo(booking);
    }

    /** While the trip's fare is being finalised the booking can't be cancelled. */
    public void setFinalizing(boolean finalizing) {
        // Passing false does nothing. Cancel comes back only when a later show method sets it
        // visible.
        if (finalizing) rlCancel.setVisibility(GONE);
    }

    /** The passcode was not accepted: it is hidden and a new one can be asked for. */
    public void showPasscodeFailed() {
        setPasscodeVisibility(false);
        setGetNewPasscodeVisibility(true);
    }

    public void setGetNewPasscodeVisibility(boolean isVisible) {
        rlGetNewPasscode.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * The option is offered only if the booking allows a new passcode and one has not already been
     * requested.
     */
    private boolean shouldShowGetNewPasscode(Booking booking) {
        return booking.canRequestNewPasscode() && !booking.isNewPasscodeRequested();
    }
    // endregion state handling

    // region user interactions

    public void setOnDriverCallClickListener(DriverCallListener driverCallListener) {
        this.driverCallListener = driverCallListener;
    }

    public void setOnGetNewPasscodeClickListener(GetNewPasscodeListener newPasscodeListener) {
        this.getNewPasscodeListener = newPasscodeListener;
    }

    @OnClick(R.id.rl_call_driver)
    protected void callDriver() {
        // Passes the phone from the most recent bindDriverInfo. The row is disabled when that
        // phone is empty.
        if (driverCallListener != null) driverCallListener.onDriverCall(driverPhone);
    }

    @OnClick(R.id.rl_get_new_passcode)
    protected void getNewPasscodeClick() {
        if (getNewPasscodeListener != null) getNewPasscodeListener.onGetNewPasscode();
    }

    /**
     * Expansion reuses the hideBottom mode from the last expand call, which is false before any
     * call. Both the expand and the collapse listener are called without a null check, so set them
     * before the header can be tapped.
     */
    @OnClick(R.id.rl_main_top_layout)
    protected void toggle() {
        if (collapsed) {
            expand(hideBottom);
            expandListener.onExpand();
        } else {
            collapse();
            collapseListener.onCollapse();
        }
    }

    /**
     * Target sizes come from dimension resources, not measured sizes. The top layout and the card
     * grow from their base dimensions by payment_group_height, the payment group grows from 0 to
     * full height, and the bottom grows to cancel_container_height unless hideBottom is set.
     */
    public void expand(boolean hideBottom) {

        this.hideBottom = hideBottom;
        final int paymentGroupHeight = getResources().getDimensionPixelSize(R.dimen.payment_group_height);
        final int driverCardHeight = getResources().getDimensionPixelSize(R.dimen.driver_card_height);
        final int bookingContainerHeight = getResources().getDimensionPixelSize(R.dimen.booking_container_height);
        final int cancelContainerHeight = getResources().getDimensionPixelSize(R.dimen.cancel_container_height);
        // The bottom and payment group start at 1 pixel, so they open from almost nothing instead
        // of showing at their previous size before the first frame.
        llBottomLayout.getLayoutParams().height = 1;
        llBottomLayout.setVisibility(VISIBLE);
        llPaymentGroup.getLayoutParams().height = 1;
        Animation a = new Animation() {
            @Override
            public boolean willChangeBounds() {
                return true;
            }

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {

                rlTopLayout.getLayoutParams().height = bookingContainerHeight +
                        (int) (paymentGroupHeight * interpolatedTime);
                rlTopLayout.requestLayout();

                cvBooking.getLayoutParams().height = driverCardHeight +
                        (int) (paymentGroupHeight * interpolatedTime);
                cvBooking.requestLayout();


                // collapse leaves the payment group GONE, so the first frame makes it visible
                // again.
                if (llPaymentGroup.getVisibility() == View.GONE) llPaymentGroup.setVisibility(View.VISIBLE);

                llPaymentGroup.getLayoutParams().height = (int) (paymentGroupHeight * interpolatedTime);
                llPaymentGroup.requestLayout();

                // With hideBottom, the bottom layout is visible but stays at its 1-pixel starting
                // height.
                if (!hideBottom) {
                    llBottomLayout.getLayoutParams().height = (int) (cancelContainerHeight * interpolatedTime);

                    llBottomLayout.requestLayout();
                }
            }
        };
        a.setDuration(toAnimationDuration(paymentGroupHeight));
        a.setAnimationListener(new ExpandAnimationListener(true, ivCollapseExpand));
        // The animation runs on the bottom layout. Its applyTransformation resizes all four views
        // and requests layout on each frame.
        llBottomLayout.startAnimation(a);
        // The flag changes immediately, so a tap during the animation starts the opposite
        // animation.
        collapsed = false;
    }

    public void collapse() {
        // Start sizes are measured at the moment of the call, so collapse shrinks from whatever
        // height the views have reached.
        final int paymentGroupHeight = llPaymentGroup.getMeasuredHeight();
        final int cardHeight = cvBooking.getMeasuredHeight();
        final int topLayoutHeight = rlTopLayout.getMeasuredHeight();
        final int bottomLayoutHeight = llBottomLayout.getMeasuredHeight();
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame, the bottom and payment group are made GONE rather than left
                // at height 0. expand resets them to 1 pixel and visible.
                if (interpolatedTime == 1) {
                    llBottomLayout.setVisibility(View.GONE);
                    llPaymentGroup.setVisibility(View.GONE);
                } else {
                    llBottomLayout.getLayoutParams().height = bottomLayoutHeight -
                            (int) (bottomLayoutHeight * interpolatedTime);
                    llBottomLayout.requestLayout();
                    llPaymentGroup.getLayoutParams().height = paymentGroupHeight -
                            (int) (paymentGroupHeight * interpolatedTime);
                    llPaymentGroup.requestLayout();
                }

                // The card and top layout shrink only by the payment group's height. The bottom
                // layout's height is not subtracted from either.
                cvBooking.getLayoutParams().height = cardHeight -
                        (int) (paymentGroupHeight * interpolatedTime);
                cvBooking.requestLayout();

                rlTopLayout.getLayoutParams().height = topLayoutHeight -
                        (int) (paymentGroupHeight * interpolatedTime);
                rlTopLayout.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setDuration(toAnimationDuration(paymentGroupHeight));
        a.setAnimationListener(new ExpandAnimationListener(false, ivCollapseExpand));
        llBottomLayout.startAnimation(a);
        collapsed = true;
    }

    /**
     * Duration is 5 ms per dp, truncated. For example, 121 px at density 2 gives 60 dp and 300 ms.
     * A height of 0 or less falls back to 400 ms.
     */
    private int toAnimationDuration(int height) {
        int duration =
                (int) (height / llBottomLayout.getContext().getResources().getDisplayMetrics().density) * 5;
        if (duration <= 0) duration = 400;
        return duration;
    }

    @OnClick(R.id.rl_share)
    protected void share() {
        if (shareListener != null) shareListener.onShare();
    }

    @OnClick(R.id.rl_cancel)
    public void cancelBooking() {
        if (cancelListener != null) cancelListener.onCancelBooking();
    }

    public void setOnShareClickListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void updatePromotionCode(Booking booking) {
        if (hasPromotionCode(booking)) {
            showPromotionCode();
            tvPromotionCode.setText(booking.getPromotionCode());
        } else {
            hidePromotionCode();
        }
    }

    private boolean hasPromotionCode(Booking booking) {
        // A promotion code is shown only when it is non-empty and the booking can no longer be
        // cancelled.
        return !TextUtils.isEmpty(booking.getPromotionCode()) && !booking.isCancellable();
    }

    public void showPromotionCode() {
        rlPromotionCode.setVisibility(VISIBLE);
    }

    public void hidePromotionCode() {
        rlPromotionCode.setVisibility(GONE);
    }

    public void updatePaymentMethod(String paymentMethodUsed, List<PaymentMethod> paymentMethods, Booking booking) {
        // && binds tighter than ||. The branch runs either when a used method is named and the
        // list is non-null, or when the list is non-empty. A null or empty list together with an
        // empty name leaves the shown payment unchanged.
        if (!TextUtils.isEmpty(paymentMethodUsed) && paymentMethods != null ||
                (paymentMethods != null ? paymentMethods.size() : 0) > 0) {
            if (PaymentUtils.isCash(paymentMethodUsed)) {
                // Cash is labelled through the fixed key "cash" and a fixed cash icon, without
                // searching the list.
                tvPaymentName.setText(PaymentUtils.getPaymentName(getContext(), "cash"));
                ivPaymentIcon.setImageResource(R.drawable.payment_cash_mini);
            } else {
                PaymentMethod selectedPaymentOption = PaymentUtils.findPaymentMethod(booking, paymentMethods);
                // If no matching method is found, the previously shown name and icon remain.
                if (selectedPaymentOption != null) {
                    tvPaymentName.setText(selectedPaymentOption.getName());
                    ivPaymentIcon.setImageResource(selectedPaymentOption.getIconRes(false));
                }
            }
        }
    }

    public void setDistance(Spannable text) {
        tvDistance.setText(text);
    }

    public void setOnCollapseClickListener(CollapseListener collapseListener) {
        this.collapseListener = collapseListener;
    }

    public void setOnExpandClickListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public interface CancelBookingListener {
        void onCancelBooking();
    }

    public interface ShareListener {
        void onShare();
    }

    public interface GetNewPasscodeListener {
        void onGetNewPasscode();
    }

    public interface DriverCallListener {
        void onDriverCall(String driverPhone);
    }

    public interface CollapseListener {
        void onCollapse();
    }

    public interface ExpandListener {
        void onExpand();
    }
}
