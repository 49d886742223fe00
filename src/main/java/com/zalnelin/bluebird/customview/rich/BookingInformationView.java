/*
 * The booking panel keeps the rider's entries in fields beside the views that show them: trip
 * purpose, pickup instructions, promotion code, and the payment's title and subtitle. Tap handlers
 * can therefore pass the current values to listeners without reading the views back. show and hide
 * change visibility and run the slide listeners. expand and collapse also track expanded, while
 * showDetails and hideDetails only toggle the details layout. The tap handlers are bound from
 * outside, and each calls on only when its listener is set. attach supplies the activity whose
 * keyboard is closed on booking.
 */
package com.zalnelin.bluebird.customview.rich;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.mikepenz.iconics.view.IconicsTextView;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.model.cartype.CarType;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.util.KeyboardUtils;

/**
 * The booking panel under the map: the service type, the cost estimate, payment, trip purpose,
 * pickup time, promotion code and pickup instructions, and the button that books. It slides in
 * with show and out with hide, and its details open with expand and close with collapse. Each
 * row's tap is handed to the screen through its listener.
 */
public class BookingInformationView extends BaseRichView {
    /**
     * Layout views, assigned by the binding named in the taps region rather than by this class.
     */
    RelativeLayout bookingInformationLayout;
    Button btnSubmitBooking;
    CardView cvPickupTime;
    CardView cvPromotionCode;
    IconicsTextView icTvClearPromotionCode;
    ImageView ivItemIcon;
    ImageView ivNewFlag;
    ImageView ivPaymentIcon;
    ImageView ivWarningTripPurpose;
    TextView paymentName;
    View prlPickupInstructions;
    RelativeLayout rlCostEstimate;
    RelativeLayout rlTripPurpose;
    View slideUpLayout;
    TextView tvBeforeEstimateFare;
    TextView tvEstimatedCost;
    TextView tvEstimatedCostTitle;
    TextView tvPickupInstructions;
    TextView tvPickupTime;
    IconicsTextView tvPromotion;
    TextView tvPromotionCode;
    TextView tvServiceType;
    TextView tvTripPurpose;
    View viewTopBookingInformation;

    /**
     * Null until attach is called, in which case booking skips closing the keyboard.
     */
    private Activity host;
    /**
     * Changed only by expand and collapse; showDetails and hideDetails leave it alone.
     */
    private boolean expanded;
    /**
     * Title and subtitle are kept apart so that either setter can rebuild the combined payment
     * text.
     */
    private String paymentTitle;
    private String paymentSubtitle;
    private String tripPurpose;
    private String pickupInstructions;
    private String promotionCode;

    /**
     * Every listener is optional: each caller checks for null before running it.
     */
    private Runnable onAnimateInSlideUpListener;
    private Runnable onAnimateOutSlideUpListener;
    private Runnable onBookingInformationClickListener;
    private Runnable onTrackPickupInstructionsListener;
    private Runnable onClickPickupTimeListener;
    private Runnable onClickPaymentDialogListener;
    private Runnable onClickClearPromotionCodeListener;
    private OnSubmitBookingListener onSubmitBookingListener;
    private OnClickPromotionCodeInterface onClickPromotionCodeInterface;
    private OnTextClickListener onClickTripPurposeListener;
    private OnTextClickListener onClickNoteListener;

    public BookingInformationView(Context context) {
        super(context);
    }

    public BookingInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookingInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.view_booking_information;
    }

    /** The screen the panel books for; its keyboard closes when the rider books. */
    public void attach(Activity activity) {
        host = activity;
    }

    // region showing

    public void show() {
        setVisibility(VISIBLE);
        if (onAnimateInSlideUpListener != null) onAnimateInSlideUpListener.run();
    }

    public void hide() {
        setVisibility(GONE);
        // Hiding also collapses, so the next show starts with the details closed and expanded
        // false.
        collapse();
        if (onAnimateOutSlideUpListener != null) onAnimateOutSlideUpListener.run();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        slideUpLayout.setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        slideUpLayout.setVisibility(GONE);
    }

    /**
     * Unlike expand, this doesn't set expanded, so isExpanded reflects only expand and collapse
     * calls.
     */
    public void showDetails() {
        slideUpLayout.setVisibility(VISIBLE);
    }

    public void hideDetails() {
        slideUpLayout.setVisibility(GONE);
    }

    /** Back to a new booking: no trip purpose, instructions or promotion code. */
    public void reset() {
        // Each setter clears both its field and its view. The null promotion code also brings back
        // the plain promotion row.
        setTripPurpose(null);
        setPickupInstructions(null);
        setPromotionCode(null);
        collapse();
    }

    public void setupPaymentViews() {
        paymentName.setVisibility(VISIBLE);
        ivPaymentIcon.setVisibility(VISIBLE);
    }

    public void setupTripPurposeViews() {
        rlTripPurpose.setVisibility(VISIBLE);
    }

    public void setupPromotionViews() {
        cvPromotionCode.setVisibility(VISIBLE);
    }
    // endregion

    // region content

    public void setCarType(CarType carType) {
        tvServiceType.setText(carType.getName());
        // An icon resource of 0 keeps whatever icon was shown before.
        if (carType.getIconRes() != 0) ivItemIcon.setImageResource(carType.getIconRes());
        ivNewFlag.setVisibility(carType.isNewType() ? VISIBLE : GONE);
    }

    public void setServiceType(String serviceType) {
        tvServiceType.setText(serviceType);
    }

    public void setBtnSubmitBookingText(String text) {
        btnSubmitBooking.setText(text);
    }

    public void setEstimatedCostTitle(String title) {
        tvEstimatedCostTitle.setText(title);
    }

    public void setEstimatedCost(String cost) {
        tvEstimatedCost.setText(cost);
    }

    public void setEstimatedCostVisible(boolean visible) {
        tvEstimatedCost.setVisibility(visible ? VISIBLE : GONE);
    }

    /** While the fare is estimated its text stands where the cost will be. */
    public void setEstimateLoading(boolean loading) {
        tvBeforeEstimateFare.setVisibility(loading ? VISIBLE : GONE);
    }

    /** The text shown before there is a cost ("choose a destination first", "estimating"). */
    public void setBeforeEstimateFare(String text) {
        // The placeholder text takes the cost's place: it is shown and the cost is hidden.
        tvBeforeEstimateFare.setText(text);
        tvBeforeEstimateFare.setVisibility(VISIBLE);
        tvEstimatedCost.setVisibility(GONE);
    }

    public void setPaymentMethod(String name) {
        paymentTitle = name;
        showPayment();
    }

    public void setPaymentIcon(Drawable icon) {
        ivPaymentIcon.setImageDrawable(icon);
    }

    /** A second line under the payment's name, such as a card's number. */
    public void setPaymentSubtitle(String subtitle) {
        paymentSubtitle = subtitle;
        showPayment();
    }

    /** A wallet's balance as the payment's second line; none when there is no balance. */
    public void setPaymentDetail(double balance) {
        // A balance of zero or below drops the second line. A positive one is formatted by
        // CurrencyFormatter.
        setPaymentSubtitle(balance > 0 ? CurrencyFormatter.format(balance) : null);
    }

    private void showPayment() {
        // An empty subtitle shows the title alone; otherwise the text is the title, a line break,
        // then the subtitle.
        paymentName.setText(TextUtils.isEmpty(paymentSubtitle)
            ? paymentTitle : paymentTitle + "\n" + paymentSubtitle);
    }

    public void showPaymentAvailable() {
        paymentName.setEnabled(true);
        ivPaymentIcon.setAlpha(1f);
    }

    public void showPaymentUnavailable() {
        paymentName.setEnabled(false);
        // A disabled name and a half-transparent icon mark the payment as unusable. Only
        // setPaymentAvailableState changes the submit button.
        ivPaymentIcon.setAlpha(0.5f);
    }

    /** The chosen payment can't be used for this trip: booking waits for another. */
    public void setPaymentAvailableState(boolean available) {
        // Only the submit button changes here; the payment row looks as it did.
        btnSubmitBooking.setEnabled(available);
    }

    public String getTripPurpose() {
        return tripPurpose;
    }

    public void setTripPurpose(String tripPurpose) {
        // The field is what booking and the trip purpose tap hand on, whatever the view shows.
        this.tripPurpose = tripPurpose;
        tvTripPurpose.setText(tripPurpose);
    }

    public void showTripPurposeRequired() {
        ivWarningTripPurpose.setVisibility(VISIBLE);
    }

    public void hideTripPurposeRequired() {
        ivWarningTripPurpose.setVisibility(GONE);
    }

    public void setPickupTime(String pickupTime) {
        tvPickupTime.setText(pickupTime);
    }

    public void setPickupInstructions(String instructions) {
        // Kept in the field so that booking and the note tap can hand it on.
        pickupInstructions = instructions;
        tvPickupInstructions.setText(instructions);
    }

    /** The applied code, with its clear button; null or empty shows the plain promotion row. */
    public void setPromotionCode(String code) {
        // The field holds the code as given, null or empty included, and onClickPromotionCode
        // passes it on unchanged.
        promotionCode = code;
        boolean applied = !TextUtils.isEmpty(code);
        tvPromotionCode.setText(applied ? code : "");
        tvPromotionCode.setVisibility(applied ? VISIBLE : GONE);
        icTvClearPromotionCode.setVisibility(applied ? VISIBLE : GONE);
        // The plain promotion row and the applied-code views are never shown together.
        tvPromotion.setVisibility(applied ? GONE : VISIBLE);
    }
    // endregion

    // region taps (bound in BookingInformationView_ViewBinding)

    void onSubmitBooking() {
        // The keyboard is closed before the listener gets the three stored values.
        if (host != null) KeyboardUtils.hideKeyboard(host);
        if (onSubmitBookingListener != null) {
            onSubmitBookingListener.onSubmit(pickupInstructions, tripPurpose, promotionCode);
        }
    }

    void onClickPickupTime() {
        if (onClickPickupTimeListener != null) onClickPickupTimeListener.run();
    }

    void onClickPromotionCode() {
        if (onClickPromotionCodeInterface != null) onClickPromotionCodeInterface.onClick(promotionCode);
    }

    void onClearPromotionCode() {
        // The code is cleared here before the listener runs, so the panel already shows the plain
        // row when the listener is called.
        setPromotionCode(null);
        if (onClickClearPromotionCodeListener != null) onClickClearPromotionCodeListener.run();
    }

    void onClickNote() {
        // The tracking listener runs before the note listener on every note tap.
        if (onTrackPickupInstructionsListener != null) onTrackPickupInstructionsListener.run();
        if (onClickNoteListener != null) onClickNoteListener.onClick(pickupInstructions);
    }

    void topBookingInformationClick() {
        if (onBookingInformationClickListener != null) onBookingInformationClickListener.run();
    }

    void onClickTripPurpose() {
        if (onClickTripPurposeListener != null) onClickTripPurposeListener.onClick(tripPurpose);
    }

    void onClickPayment() {
        if (onClickPaymentDialogListener != null) onClickPaymentDialogListener.run();
    }
    // endregion

    // region listeners

    public void setOnAnimateInSlideUpListener(Runnable listener) {
        onAnimateInSlideUpListener = listener;
    }

    public void setOnAnimateOutSlideUpListener(Runnable listener) {
        onAnimateOutSlideUpListener = listener;
    }

    public void setOnBookingInformationClickListener(Runnable listener) {
        onBookingInformationClickListener = listener;
    }

    public void setOnTrackPickupInstuctionsListener(Runnable listener) {
        // This is the listener onClickNote runs before handing on the instructions.
        onTrackPickupInstructionsListener = listener;
    }

    public void setOnClickPickupTimeListener(Runnable listener) {
        onClickPickupTimeListener = listener;
    }

    public void setOnClickPaymentDialogListener(Runnable listener) {
        onClickPaymentDialogListener = listener;
    }

    public void setOnClickClearPromotionCodeListener(Runnable listener) {
        onClickClearPromotionCodeListener = listener;
    }

    public void setOnSubmitBookingListener(OnSubmitBookingListener listener) {
        onSubmitBookingListener = listener;
    }

    public void setOnClickPromotionCodeInterface(OnClickPromotionCodeInterface listener) {
        onClickPromotionCodeInterface = listener;
    }

    public void setOnClickTripPurposeListener(OnTextClickListener listener) {
        onClickTripPurposeListener = listener;
    }

    public void setOnClickNoteListener(OnTextClickListener listener) {
        onClickNoteListener = listener;
    }

    /** Booking: the pickup instructions, the trip purpose and the promotion code as entered. */
    public interface OnSubmitBookingListener {
        /**
         * note is the stored pickup instructions; the three values are passed in the order
         * instructions, trip purpose, promotion code.
         */
        void onSubmit(String note, String tripPurpose, String promoCode);
    }

    public interface OnClickPromotionCodeInterface {
        void onClick(String promoCode);
    }

    /** A row holding text was tapped; its current text is handed on. */
    public interface OnTextClickListener {
        void onClick(String text);
    }
    // endregion
}
