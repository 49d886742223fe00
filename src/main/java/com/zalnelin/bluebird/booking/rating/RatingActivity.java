/*
 * Drives the post-trip screen where a rider rates a booking, picks a reason when giving fewer than
 * five stars, may add a tip, and submits. The booking comes from the launching intent; if the
 * intent has none, the presenter fetches it by order id. Presenter callbacks such as
 * onBookingLoaded, onBookingRefreshed, onReasonsLoaded, registerNetworkReceiver and onSubmitError
 * feed results back into this activity. Each booking load or refresh runs renderFareState, which
 * sets the fare or loading panels, the tip section and the tip countdown. The fields tipAmount,
 * selectedReason and feedbackText hold the rider's choices until submitRating reads them in a
 * fixed order and passes them to the presenter.
 */
package com.zalnelin.bluebird.booking.rating;

import com.ykhdzr.flow.Flow;
import timber.log.Timber;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSeekBar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.dialog.DialogBuilder;
import com.zalnelin.bluebird.analytics.AnalyticsTracker;
import com.zalnelin.bluebird.analytics.RatingEvents;
import com.zalnelin.bluebird.analytics.BookingEvents;
import com.zalnelin.bluebird.util.PaymentUtils;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.booking.BookingRepository;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.booking.rating.adapter.PredefinedReasonAdapter;
import com.zalnelin.bluebird.customview.FeedbackEditText;
import com.zalnelin.bluebird.util.ActivityNavigator;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.Countdown;
import com.zalnelin.bluebird.util.VersionUtils;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.model.booking.Booking;
import com.zalnelin.bluebird.model.reason.PredefinedReason;
import com.zalnelin.bluebird.model.user.User;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RatingActivity extends BaseAuthorizedActivity implements RatingContract.CallCenterView {

  @BindView(R.id.et_enter_tip)
  EditText etEnterTip;
  @BindView(R.id.et_feedback)
  FeedbackEditText etFeedback;
  @BindView(R.id.iv_driver_avatar)
  CircleImageView ivDriverAvatar;
  @BindView(R.id.layout_extra)
  FrameLayout layoutExtra;
  @BindView(R.id.layout_fare)
  FrameLayout layoutFare;
  @BindView(R.id.layout_loading)
  FrameLayout layoutLoading;
  @BindView(R.id.layout_star_rating_not_full)
  LinearLayout layoutRatingNotFull;
  @BindView(R.id.layout_tip)
  FrameLayout layoutTip;
  @BindView(R.id.layout_total_cost)
  FrameLayout layoutTotalCost;
  @BindView(R.id.rating_bar)
  RatingBar ratingBar;
  @BindView(R.id.rv_reasons)
  RecyclerView rvPredefinedReason;
  @BindView(R.id.scroll_view)
  ScrollView scrollView;
  @BindView(R.id.setting_tip_group)
  View settingTipGroup;
  @BindView(R.id.shimmer_view_container)
  ShimmerFrameLayout shimmerFrameLayout;
  @BindView(R.id.tv_driver_name)
  TextView tvDriverName;
  @BindView(R.id.tv_extra)
  TextView tvExtra;
  @BindView(R.id.tv_fare)
  TextView tvFare;
  @BindView(R.id.tv_no_tip)
  TextView tvNoTip;
  @BindView(R.id.tv_other_tip)
  TextView tvOtherTip;
  @BindView(R.id.tv_tip)
  TextView tvTip;
  @BindView(R.id.tv_total_cost)
  TextView tvTotalCost;
  @BindView(R.id.btn_done)
  Button btnDone;
  @BindView(R.id.tv_default_tip)
  TextView tvDefaultTip;

  @Inject
  BookingRepository bookingPresenter;
  @Inject
  RatingPresenter ratingPresenter;

  /**
   * Tipping window of 15 minutes, which is 900 seconds. It is counted from pickup unless payment
   * is still pending.
   */
  private static final long TIP_TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(15);

  /**
   * Set by the presenter through setRatingSummary. Its id and phone are sent with the rating, or
   * null if it was never set.
   */
  private User ratingSummary;
  @Inject
  Countdown tipTimer;

  /**
   * Read from the intent extras. It is the fallback id wherever booking is null.
   */
  private long orderId;
  private Booking booking;
  private List<PredefinedReason> predefinedReasons;
  private PredefinedReasonAdapter predefinedReasonAdapter;

  /**
   * Groups thousands and shows no decimals: 5000 formats as 5,000 and 1234567 as 1,234,567.
   */
  private final DecimalFormat currencyFormat = new DecimalFormat("#,###,###");

  /**
   * True only while the tip options are enabled. Each tip click handler does nothing while it is
   * false.
   */
  private boolean tipEnabled;
  private String feedbackText;
  /**
   * Makes setupTipSection run its cash/non-cash setup and no-tip preselection once, even though
   * renderFareState runs on every load and refresh.
   */
  private boolean tipSetupDone;
  /**
   * Tip in the same units as the fare. It is written by the tip options and the custom tip field,
   * and reset to 0 when tips are disabled.
   */
  private int tipAmount;
  private PredefinedReason selectedReason;

  @Override
  public void initComponents() {
    // Injection comes first because the later steps use the injected presenter and timer.
    AndroidInjection.inject(this);
    // Reads the booking and order id from the intent, so loadBookingData can decide whether a
    // fetch is needed.
    unregisterNetworkReceiver();
    recreateIfLanguageChanged();
    // The reason list and adapter are created before any presenter call, so onReasonsLoaded has a
    // list to refill.
    setupReasonAdapter();

    loadBookingData();

    bindFeedbackInput();
    setupRatingBar();
    setupTipInput();

    tweakRatingBarTouch();
  }

  @Override
  public void setRatingSummary(User ratingSummary) {
    this.ratingSummary = ratingSummary;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_driver_rating;
  }

  @Override
  public void clearText(TextView tvTitle) {
    tvTitle.setText(getString(R.string.title_activity_rating));
    ToolbarHelper.with(getToolbar()).showBackButton();
  }

  @Override
  public BasePresenter getPresenter() {
    return ratingPresenter;
  }

  private void unregisterNetworkReceiver() {
    // Missing extras leave booking null and orderId 0, so loadBookingData then fetches by id 0.
    final Bundle bundle = this.getIntent().getExtras();
    if (bundle != null) {
      booking = bundle.getParcelable("booking_model");
      orderId = bundle.getLong("order_id");
    }
  }

  private void recreateIfLanguageChanged() {
    // Lays the reasons out in a vertical list and turns nested scrolling off so the list moves
    // with the enclosing scroll view.
    rvPredefinedReason.setLayoutManager(new LinearLayoutManager(this));
    rvPredefinedReason.setNestedScrollingEnabled(false);
  }

  private void setupReasonAdapter() {
    predefinedReasons = new ArrayList<>();
    predefinedReasonAdapter = new PredefinedReasonAdapter();
    predefinedReasonAdapter.setItems(predefinedReasons);
    // Tapping a reason row selects it by its position through selectReason.
    predefinedReasonAdapter.setOnItemClickListener(this::selectReason);

    rvPredefinedReason.setAdapter(predefinedReasonAdapter);
  }

  private void loadBookingData() {
    // The loading indicator stays up until renderFareState, onBookingLoaded or showError hides it.
    showLoading();
    // With no booking from the intent, the presenter fetches it by orderId and onBookingLoaded
    // renders it. Otherwise the screen renders at once and the rating is requested for the
    // booking's ids.
    if (booking == null) {
      ratingPresenter.fetchBooking(orderId, false);
    } else {
      fetchRatingForBooking();
      renderFareState();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    resumeRating();
  }

  private void resumeRating() {
    // The presenter refreshes on every resume. A refreshed booking arrives in onBookingRefreshed,
    // which renders the screen again.
    ratingPresenter.refresh();
  }

  private void bindFeedbackInput() {
    // Each feedback text change re-checks the Done button and moves the selection to the last
    // reason, so typing implies that reason. The subscription ends with the activity lifecycle,
    // and errors are only logged.
    RxEditText.textChanges(etFeedback)
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe(text -> {
          updateDoneButton();
          onFeedbackClicked();
        }, Timber::i);

    etFeedback.setOnClickListener(view -> {
      onFeedbackClicked();
    });
  }

  private void onFeedbackClicked() {
    // Skips reselecting when that reason is already chosen, so each keystroke does not redraw the
    // list.
    if (!isOtherReasonSelected()) {
      selectReason(predefinedReasonAdapter.getLastPosition());
    }
  }

  private void setupRatingBar() {
    ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, b) -> onRatingChanged(rating));
  }

  private void setupTipInput() {
    // The keyboard's Done action on the custom tip field commits the typed amount through
    // hideSettingTip.
    etEnterTip.setImeOptions(EditorInfo.IME_ACTION_DONE);
    etEnterTip.setOnEditorActionListener((v, actionId, event) -> onTipEditorAction(actionId));
  }

  private boolean onTipEditorAction(int actionId) {
    boolean handled = false;
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      hideSettingTip();
      handled = true;
    }
    return handled;
  }

  private void onRatingChanged(float rating) {
    // These views are null once the binding is cleared, so a rating change that arrives late is
    // ignored.
    if (layoutRatingNotFull != null && etFeedback != null) {
      // Below five stars the reason panel shows and the feedback box takes the bottom-rounded
      // background. At exactly five the panel hides. For example, 3.5 shows the panel and 5.0
      // hides it.
      layoutRatingNotFull.setVisibility(rating < 5 ? View.VISIBLE : View.GONE);
      etFeedback.setBackground(ContextCompat.getDrawable(getApplicationContext(),
          rating == 5 ? R.drawable.background_white_radius : R.drawable.background_white_bottom_radius));
      updateDoneButton();
    }
  }

  private void updateDoneButton() {
    btnDone.setEnabled(isSubmittable());
  }

  /**
   * Five stars can always be submitted and zero stars never. Between them a reason must be chosen,
   * and if it is the last-position reason, the feedback text must also be non-blank. For example,
   * 3 stars with the last reason and feedback of only spaces gives false.
   */
  private boolean isSubmittable() {
    float rating = ratingBar.getRating();

    if (rating == 5) {
      return true;
    }
    if (rating > 0 && rating < 5) {
      return isOtherReasonSelected()
          ? hasFeedbackText()
          : selectedReason != null;
    }

    return false;
  }

  private boolean hasFeedbackText() {
    // Text made only of whitespace counts as empty.
    return !TextUtils.isEmpty(etFeedback.getText().toString().trim());
  }

  // Changes the seek bar's hidden touch offset through reflection.
  private void tweakRatingBarTouch() {
    // Runs only when VersionUtils reports a legacy version. If the field is missing or
    // inaccessible, the error is logged and the bar keeps its default behaviour.
    if (VersionUtils.isLegacyVersion()) {
      try {
        final Field touchSlopField = AbsSeekBar.class.getDeclaredField("mTouchProgressOffset");
        touchSlopField.setAccessible(true);
        touchSlopField.set(ratingBar, 0.6f);
      } catch (NoSuchFieldException | IllegalAccessException e) {
        Timber.i(e);
      }
    }
  }

  private void fetchRatingForBooking() {
    ratingPresenter.fetchRating(booking.getId(), booking.getBookingIds());
  }

  private void renderFareState() {
    // Order matters here. setupTipSection sets tipEnabled before startTipCountdown reads it, and
    // showFareDetails computes the total from the current tipAmount.
    renderCostState();
    setupTipSection();
    startTipCountdown();
    showDriverName();
    showFareDetails();
    loadDriverAvatar();
    hideLoading();
  }

  private void renderCostState() {
    // A completed but unpaid booking shows the loading placeholder with a cleared title. Otherwise
    // the fare shows only when the booking reports it as available.
    if (isPaymentPending()) {
      ToolbarHelper.with(getToolbar()).clearTitle().showBackButton();
      showLoadingState();
    } else if (booking.isFareAvailable(this, currencyFormat)) {
      showFareState();
    } else {
      showLoadingState();
    }
  }

  private void setupTipSection() {
    if (!tipSetupDone) {
      tipSetupDone = true;
      applyTipTimeout();
    }
  }

  private void selectReason(int position) {
    // Records the reason at that position, marks it in the adapter and redraws the whole list so
    // the previous mark clears.
    selectedReason = (PredefinedReason) predefinedReasonAdapter.getItem(position);
    predefinedReasonAdapter.setSelectedPosition(position);
    predefinedReasonAdapter.notifyDataSetChanged();
    updateDoneButton();
  }

  private boolean isPaymentPending() {
    return booking.isCompleted() && !booking.isPaid();
  }

  private void showLoadingState() {
    // Fare and tip panels become INVISIBLE and keep their space, while the extra and total panels
    // become GONE. The shimmer animates the loading block.
    layoutFare.setVisibility(View.INVISIBLE);
    layoutExtra.setVisibility(View.GONE);
    layoutLoading.setVisibility(View.VISIBLE);
    layoutTip.setVisibility(View.INVISIBLE);
    layoutTotalCost.setVisibility(View.GONE);
    shimmerFrameLayout.startShimmer();
  }

  private void showFareState() {
    layoutFare.setVisibility(View.VISIBLE);
    layoutExtra.setVisibility(View.VISIBLE);
    layoutLoading.setVisibility(View.GONE);
    layoutTip.setVisibility(View.VISIBLE);
    layoutTotalCost.setVisibility(View.VISIBLE);
    shimmerFrameLayout.stopShimmer();
  }

  private void applyTipTimeout() {
    // Cash payments disable tips and any other payment type enables them. noTipClick then
    // preselects no tip with amount 0, but only when tips are enabled, so a cash booking has
    // nothing selected.
    if (PaymentUtils.isCash(booking.getPaymentType())) {
      disableTipOptions();
    } else {
      enableTipOptions();
    }
    noTipClick();
  }

  private void startTipCountdown() {
    if (tipEnabled) {
      // Seconds since pickup, taken from wall-clock milliseconds divided down to whole seconds. A
      // pickup 300 s ago leaves 900 - 300 = 600 seconds of tipping.
      final long elapsedSeconds = (System.currentTimeMillis() / 1000) -
          booking.getPickupTimeSeconds();
      final long tippingTimeoutSeconds = computeTipTimeout(elapsedSeconds);

      // An expired window disables tips at once: an elapsed time of 1000 gives -100. Otherwise a
      // countdown that ticks each second disables them when it completes.
      if (tippingTimeoutSeconds <= 0) {
        disableTipOptions();
      } else {
        enableTipOptions();
        // Only completion matters here: the ticks are ignored, disableTipOptions runs when the
        // stream completes, and the subscription ends with the lifecycle.
        tipTimer.start(1000L, tippingTimeoutSeconds)
            .ignoreElements()
            .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(this::disableTipOptions);
      }
    }
  }

  // Seconds left in which a tip can still be chosen.
  private long computeTipTimeout(long elapsedSeconds) {
    // Pending payment gets the full 900 seconds whatever the elapsed time. A negative elapsed
    // value, where pickup lies in the future, is clamped to 0 and also gives 900.
    return isPaymentPending()
        ? TIP_TIMEOUT_SECONDS
        : TIP_TIMEOUT_SECONDS - Math.max(0, elapsedSeconds);
  }

  private void showDriverName() {
    tvDriverName.setText(booking.getDriverName());
  }

  private void showFareDetails() {
    // The total is computed first, which also stores the current tipAmount on the booking.
    updateTotalCost();
    tvFare.setText(booking.getFareText(this, currencyFormat));
    tvExtra.setText(booking.formatExtra(this, currencyFormat));
  }

  private void loadDriverAvatar() {
    // Without a photo URL the avatar view is left unchanged. Otherwise Glide loads the photo
    // center-cropped, caches the transformed resource on disk and shows a placeholder while
    // loading.
    if (!TextUtils.isEmpty(booking.getDriverPhotoUrl())) {
      Glide.with(getApplicationContext())
          .load(booking.getDriverPhotoUrl())
          .centerCrop()
          .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
          .placeholder(R.drawable.unknown_avatar)
          .into(ivDriverAvatar);
    }
  }

  private void disableTipOptions() {
    // Resets the tip to 0 but does not redraw the tip or total text.
    tipEnabled = false;
    tipAmount = 0;
    tvNoTip.setEnabled(false);
    tvDefaultTip.setEnabled(false);
    tvOtherTip.setEnabled(false);
  }

  private void enableTipOptions() {
    tipEnabled = true;
    tvNoTip.setEnabled(true);
    tvDefaultTip.setEnabled(true);
    tvOtherTip.setEnabled(true);
  }

  @OnClick(R.id.tv_no_tip)
  protected void noTipClick() {
    if (tipEnabled) {
      // No tip means amount 0, with only the no-tip option marked.
      selectTipOption(0, true, false, false);
    }
  }

  @Override
  public void onBookingLoaded(Booking booking) {
    hideLoading();
    // The booking is stored before rendering because every render step reads it.
    this.booking = booking;
    renderFareState();
  }

  @Override
  public void onBookingRefreshed(Booking booking) {
    hideLoading();
    this.booking = booking;
    // Unlike onBookingLoaded, a refresh also requests the rating again.
    fetchRatingForBooking();
    renderFareState();
  }

  @Override
  public void showError(String message) {
    hideLoading();
    MessageToaster.show(this, message);
  }

  @Override
  public void registerNetworkReceiver() {
    logSubmitSuccess();
    goToBookingHome();
  }

  private void logSubmitSuccess() {
    analytics.trackEvent(getString(R.string.create_booking_category),
        getString(R.string.succeed_rating_label),
        getString(R.string.rating_action), 0L);
  }

  private void goToBookingHome() {
    // Opens BookingHomeActivity through Flow, then finishes this activity so going back does not
    // return to the rating.
    Flow.with(this).start(BookingHomeActivity.class);
    finish();
  }

  @Override
  public void onSubmitError(String message) {
    hideLoading();
    MessageToaster.show(this, message);
    logSubmitFailure();
  }

  private void logSubmitFailure() {
    analytics.trackEvent(getString(R.string.create_booking_category),
        getString(R.string.failed_rating_label),
        getString(R.string.rating_action), 0L);
  }

  @Override
  public void onReasonsLoaded(List<PredefinedReason> reasons) {
    // Replaces the list contents in place and notifies the adapter. Any earlier selectedReason is
    // kept as it was.
    predefinedReasons.clear();
    predefinedReasons.addAll(reasons);
    predefinedReasonAdapter.notifyDataSetChanged();
  }

  @Override
  public void showMessage(String message) {
    MessageToaster.show(this, message);
  }

  @OnClick(R.id.tv_default_tip)
  protected void defaultTipClick() {
    if (tipEnabled) {
      // The default tip is a fixed 5000, shown as 5,000 by currencyFormat.
      selectTipOption(5000, false, true, false);
    }
  }

  private void selectTipOption(int tipAmount,
                               boolean isNoTipSelected,
                               boolean isDefaultTipSelected,
                               boolean isOtherTipSelected) {
    // Stores the amount, redraws the tip line and the total, and marks exactly one of the three
    // options as selected.
    this.tipAmount = tipAmount;
    updateTipText();
    updateTotalCost();
    tvNoTip.setSelected(isNoTipSelected);
    tvDefaultTip.setSelected(isDefaultTipSelected);
    tvOtherTip.setSelected(isOtherTipSelected);
  }

  private void updateTipText() {
    final String tipText = getString(R.string.price_cost, currencyFormat.format(tipAmount));
    tvTip.setText(tipText);
  }

  private void updateTotalCost() {
    tvTotalCost.setText(formatTotalCost());
  }

  private String formatTotalCost() {
    // Writes the tip onto the booking before formatting, so the total shown includes it.
    booking.setTip(tipAmount);
    return booking.formatTotal(this, currencyFormat);
  }

  @OnClick(R.id.tv_other_tip)
  protected void otherTipClick() {
    if (tipEnabled) {
      // Keeps the current amount while marking the custom option and opening the entry field. The
      // typed amount replaces it when the field closes.
      selectTipOption(tipAmount, false, false, true);
      showCustomTip();
    }
  }

  private void showCustomTip() {
    settingTipGroup.setVisibility(View.VISIBLE);
    // Done is hidden while the tip field is open, so a rating cannot be sent before the typed tip
    // is committed.
    btnDone.setVisibility(View.GONE);
    etEnterTip.requestFocus();
    // Posted to the field's queue so the keyboard is asked for after the focus request has been
    // handled.
    etEnterTip.post(() -> KeyboardUtils.showKeyboard(this));
  }

  @OnClick(R.id.btn_done)
  protected void submitRating() {
    KeyboardUtils.hideKeyboard(this);
    logCommentEvent();
    logTipEvent();
    resolveFeedback();
    sendRating();
    trackRating();
    trackBooking();
    logRatingEvent();
    showLoading();
  }

  private void logCommentEvent() {
    // Any non-empty comment counts, including whitespace only, unlike the trimmed check that
    // enables Done.
    if (!TextUtils.isEmpty(etFeedback.getText().toString())) {
      analytics.trackEvent(getString(R.string.create_booking_category),
          getString(R.string.add_comment_label),
          getString(R.string.rating_action), 1L);
    }
  }

  private void logTipEvent() {
    if (tipAmount > 0) {
      analytics.trackEvent(getString(R.string.create_booking_category),
          getString(R.string.tip_driver_label),
          getString(R.string.rating_action), 1L);
    }
  }

  private void resolveFeedback() {
    // At 5 stars the raw feedback text is sent. Below 5 with a reason chosen, the last-position
    // reason sends the typed text and any other reason sends its own string. With no reason,
    // feedbackText keeps its earlier value, which is null the first time.
    float rating = ratingBar.getRating();

    if (ratingBar.getRating() == 5) {
      feedbackText = etFeedback.getText().toString();
    }

    if (rating < 5 && selectedReason != null) {
      feedbackText = isOtherReasonSelected()
          ? etFeedback.getText().toString()
          : selectedReason.getReason();
    }
  }

  private void sendRating() {
    // Falls back to orderId when no booking is loaded. The rating is sent as text, so 4.0f becomes
    // 4.0.
    ratingPresenter.submitRating(
        booking != null
            ? booking.getId()
            : orderId,
        String.valueOf(ratingBar.getRating()),
        tipAmount,
        ratingSummary != null ? ratingSummary.getId() : null,
        ratingSummary != null ? ratingSummary.getPhone() : null,
        feedbackText);
  }

  private void trackRating() {
    AnalyticsTracker.getInstance().track(RatingEvents.create(
        booking != null
            ? booking.getId()
            : orderId,
        ratingBar.getRating(),
        feedbackText,
        tipAmount));
  }

  private void trackBooking() {
    if (booking != null) {
      // The fare amount is cast to long, which drops any fraction.
      AnalyticsTracker.getInstance().track(BookingEvents.create((long) booking.getFareAmount()));
    }
  }

  private void logRatingEvent() {
    ActivityNavigator.clear(this,
        booking != null
            ? booking.getId()
            : orderId);
  }

  private boolean isOtherReasonSelected() {
    // True when a reason is chosen, the adapter's last position differs from its item count, and
    // the chosen id equals the id of the item at that last position. Ids are compared rather than
    // instances, so a reloaded list still matches.
    return selectedReason != null &&
        predefinedReasonAdapter.getLastPosition() !=
            predefinedReasonAdapter.getItemCount() &&
        selectedReason.getId() ==
            ((PredefinedReason) predefinedReasonAdapter.getItem(predefinedReasonAdapter.getLastPosition())).getId();
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open tip field and commits its amount. Otherwise it shows a thank-you
    // dialog and does not finish the activity here.
    if (settingTipGroup.getVisibility() == View.VISIBLE) {
      hideSettingTip();
    } else {
      DialogBuilder.with(this)
          .setTitle(getString(R.string.thank_you))
          .setMessage(getString(R.string.rating_message))
          .show();
    }
  }

  private void hideSettingTip() {
    settingTipGroup.setVisibility(View.GONE);
    btnDone.setVisibility(View.VISIBLE);
    // An empty field means no tip. Otherwise the text is parsed as a whole number.
    tipAmount = !etEnterTip.getText().toString().isEmpty()
        ? Integer.parseInt(etEnterTip.getText().toString()) : 0;
    // The tip and total are redrawn from the new amount, and the custom option stays marked.
    updateTipText();
    updateTotalCost();
    KeyboardUtils.hideKeyboard(etEnterTip, this);
  }
}
