/*
 * Drives the add or edit credit card screen, from typing through a saved, selected payment method.
 * The three card fields have live labels, per-field focus handling and a horizontally scrolled
 * card preview. Done on the keyboard and the submit button share one handler: it moves focus along
 * the fields and validates once the last field is reached. After validation and the terms
 * checkbox, submitCard hands the card to creditCardData, and the IxviLinLib callbacks fill in
 * tokens and bank data step by step before paymentManager saves the card. Most steps rely on the
 * shared creditCardData object holding values from earlier steps.
 */
package com.zalnelin.bluebird.payment.creditcard;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.uber.autodispose.AutoDispose;
import timber.log.Timber;
import com.ykhdzr.flow.Flow;
import android.annotation.SuppressLint;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.ixvilin.library.IxviLinLib;
import com.ixvilin.library.IxviLinListener;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.MessageToaster;
import com.zalnelin.bluebird.base.BasePresenter;
import com.zalnelin.bluebird.base.authorized.BaseAuthorizedActivity;
import com.zalnelin.bluebird.booking.home.BookingHomeActivity;
import com.zalnelin.bluebird.util.RequestCodeGenerator;
import com.zalnelin.bluebird.customview.CardNumberEditText;
import com.zalnelin.bluebird.customview.CvvEditText;
import com.zalnelin.bluebird.customview.ExpiresEditText;
import com.zalnelin.bluebird.customview.NonFocusingScrollView;
import com.zalnelin.bluebird.dialog.payment.AddPaymentMethodSuccessDialog;
import com.zalnelin.bluebird.model.payment.CardInfo;
import com.zalnelin.bluebird.model.payment.PaymentMethod;
import com.zalnelin.bluebird.model.payment.PaymentOption;
import com.zalnelin.bluebird.model.payment.PaymentResponse;
import com.zalnelin.bluebird.model.user.User;
import com.zalnelin.bluebird.payment.creditcard.CreditCardContract.PaymentCallback;
import com.zalnelin.bluebird.util.AppSettings;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.util.FavoriteFieldValidator;
import com.zalnelin.bluebird.util.KeyboardUtils;
import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.util.ToolbarHelper;
import com.zalnelin.bluebird.validator.CardValidator;
import com.zalnelin.bluebird.validator.CardValidator.CardType;
import com.zalnelin.bluebird.validator.CreditCardNumber;
import com.zalnelin.bluebird.validator.ExpiresDate;
import com.zalnelin.bluebird.validator.ValidationErrorFormatter;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen for adding or editing a credit card. The flow is: validate the three fields, require
 * agreement to the terms, register the card with IxviLinLib, then save it through paymentManager.
 * IxviLinLib reports back through registercb and paymentcb. The card counts as added when a default
 * payment method matching it is loaded.
 */
public class CreditCardActivity extends BaseAuthorizedActivity implements
        Validator.ValidationListener, IxviLinListener, PaymentCallback {
    /**
     * Taken once when the class loads, so it stays fixed for the process; callers can match on it
     * together with the RESULT_OK set by finishWithResult.
     */
    public static final int REQUEST_CODE = RequestCodeGenerator.next();
    @Inject
    PaymentManager paymentManager;
    @Inject
    ValidationErrorFormatter validationErrorMapper;
    @BindView(R.id.tv_expired)
    TextView tvExpires;
    @BindView(R.id.tv_cvv)
    TextView tvCvv;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @Inject
    CreditCardData creditCardData;
    @BindView(R.id.iv_card_type)
    ImageView ivCardType;
    /**
     * The Order values make the validator check card number, then expiry, then CVV. The Length
     * rule on etCvv accepts 3 or 4 characters for any card, while updateCvvLength limits how many
     * can actually be typed.
     */
    @BindView(R.id.et_expires)
    @ExpiresDate
    @Order(2)
    ExpiresEditText etExpires;
    @BindView(R.id.et_cvv)
    @Length(min = 3, max = 4, messageResId = R.string.cvv_invalid)
    @Order(3)
    CvvEditText etCvv;
    @BindView(R.id.et_card_number)
    @CreditCardNumber
    @Order(1)
    CardNumberEditText etCardNumber;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_terms_and_condition)
    LinearLayout llTermsAndCondition;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.sv_card)
    HorizontalScrollView svCard;
    @BindView(R.id.sv_container)
    NonFocusingScrollView svContainer;
    @Inject
    FavoriteFieldValidator layoutHelper;
    /**
     * Built in initComponents; its results arrive through onValidationSucceeded and
     * onValidationFailed.
     */
    private Validator validator;
    /**
     * Horizontal scroll position that shows the back of the card preview, where the expiry and CVV
     * fields are focused.
     */
    private int scrollOffset;
    private int cardFieldWidth;
    /**
     * Intent extra that decides, in showSuccessDialog, where the user goes after success; it may
     * be null.
     */
    private String source;
    /**
     * In the code shown, this only picks the screen title.
     */
    private boolean editMode;

    @Override
    public void onMrgRegisterFailed(String errorMessage) {
        MessageToaster.show(this,errorMessage);
        trackRegisterMrgFailure();
    }

    private void trackRegisterMrgFailure() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.failed_register_with_mrg),
                getString(R.string.add_credit_card_action));
    }

    @Override
    public void registerNetworkReceiver() {
        // Passes the stored access token to paymentManager and logs a successful registration
        // event.
        paymentManager.setAccessToken(AppSettings.getAccessToken(this));
        trackRegisterMrgSuccess();
    }


    @Override
    public void onPaymentFailed(String errorMessage) {
        MessageToaster.show(this,errorMessage);
    }

    @Override
    public void onCardInfoLoaded(CardInfo cardInfo) {
        // The loaded card info is stored before details are requested, with this activity as the
        // callback.
        creditCardData.setCardInfo(cardInfo);
        creditCardData.requestCardDetails(this);
    }

    @Override
    public void onPaymentMethodsLoaded(List<PaymentMethod> list) {
        // Only the first default method that matches the entered card is selected; if none
        // matches, nothing happens and no dialog appears.
        for (PaymentMethod paymentMethod : list) {
            if (paymentMethod.isDefault()) {
                if (matchesCard(paymentMethod)) {
                    paymentManager.selectPaymentMethod(paymentMethod);
                    showSuccessDialog();
                    break;
                }
            }
        }
    }

    private boolean matchesCard(PaymentMethod paymentMethod) {
        // Reads the card number saved by submitCard, not the live field text.
        String cardNumber = creditCardData.getCardNumber();
        // Plain string joining, so month "8" and year "25" give "8/25"; it must equal the server
        // expiry exactly.
        String expiry = creditCardData.getExpiresMonth() + "/" + creditCardData.getExpiresYear();
        // Compares the first 5 and last 4 characters of the number with the stored card's prefix
        // and suffix, plus the expiry.
        return CurrencyFormatter.getPrefix(cardNumber, 5).equals(paymentMethod.getCardPrefix()) &&
                CurrencyFormatter.getSuffix(cardNumber, 4).equals(paymentMethod.getCardSuffix()) &&
                expiry.equals(paymentMethod.getExpiry());
    }

    private void showSuccessDialog() {
        AddPaymentMethodSuccessDialog dialog =
                AddPaymentMethodSuccessDialog.newInstance(getString(R.string.add_credit_card_success), source);
        // The equals call is made on the constant, so a null source just takes the else branch.
        if (PaymentOption.PaymentSource.ADD_PAYMENT_MENU.getValue().equals(source)) {
            // From the payment menu, the button opens the booking home and dismissing the dialog
            // returns RESULT_OK. From anywhere else, the button returns RESULT_OK.
            dialog.setDialogButtonListener(this::goToBookingHome);
            dialog.setDismissListener(this::finishWithResult);
        } else {
            dialog.setDialogButtonListener(this::finishWithResult);
        }
        dialog.showDialog(getFragmentManager());
    }

    @Override
    public void onGenericError(String message) {
        MessageToaster.show(this,message);
    }

    private void trackRegisterMrgSuccess() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.succeed_register_with_mrg),
                getString(R.string.add_credit_card_action), 1L);
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    private void goToBookingHome() {
        // NEW_TASK together with CLEAR_TASK removes the whole back stack, so booking home becomes
        // the only screen left.
        Flow.with(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).start(BookingHomeActivity.class);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while loading is shown, so the user cannot leave in the middle of card
        // registration.
        if (isAddingNewCard()) {
            super.onBackPressed();
            trackBackPressed();
        }
    }

    private boolean isAddingNewCard() {
        return !isLoading();
    }

    private void trackBackPressed() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.add_credit_card_back),
                getString(R.string.add_credit_card_action));
    }

    @Override
    public void onUserLoaded(User user) {
        creditCardData.setUser(user);
    }

    @Override
    public void initComponents() {
        // Must run first: creditCardData, layoutHelper and paymentManager are read below.
        AndroidInjection.inject(this);
        source =
                getIntent().getStringExtra("source_add_payment");
        // Defaults to add mode when the extra is absent.
        editMode = getIntent().getBooleanExtra("is_edit_credit_card", false);

        setTitleText(editMode ? getString(R.string.title_edit_credit_card) : getString(R.string.title_add_credit_card));
        // Uses the injected creditCardData for the library key.
        IxviLinLib.initlib(this, false, creditCardData.getIxvilinKey());

        validator = new Validator(this);
        validator.setValidationListener(this);

        // Custom rules are registered so the validator recognises the CreditCardNumber and
        // ExpiresDate annotations on the fields.
        Validator.registerAnnotation(CreditCardNumber.class);
        Validator.registerAnnotation(ExpiresDate.class);

        int paddingMl = getResources().getDimensionPixelSize(R.dimen.padding_ml);
        int paddingLarge = getResources().getDimensionPixelSize(R.dimen.padding_large);
        // Example: screen width 1080, padding_ml 16 and padding_large 24 give margin 40, card
        // field width 1080 - 80 = 1000, and scroll offset 2160 - (16 + 48) = 2096.
        int
                margin =
                paddingMl + paddingLarge;
        cardFieldWidth = layoutHelper.getScreenWidth() - (2 * margin);
        scrollOffset = (2 * layoutHelper.getScreenWidth()) - (paddingMl + (2 * paddingLarge));

        // Widths must be set after cardFieldWidth is computed above.
        applyFieldWidths();

        bindFocusListeners();

        setupFocusBindings();
        setupScrollTouch();
        setupImeActions();
        setupChangeListeners();
        setupAgreeCheckbox();
    }

    private void applyFieldWidths() {
        // The card number takes the full width, while expiry and CVV each take half (integer
        // division, so 1001 gives 500) and sit side by side.
        etCardNumber.setWidth(cardFieldWidth);
        etExpires.setWidth(cardFieldWidth / 2);
        etCvv.setWidth(cardFieldWidth / 2);
    }

    private void bindFocusListeners() {
        // These subscriptions react to text changes, not focus: any edit marks the field's state
        // as active. AutoDispose ends each subscription with the activity lifecycle, and errors
        // are only logged.
        RxEditText.textChanges(etCardNumber).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(c -> layoutHelper.updateState(etCardNumber, true), Timber::i);

        RxEditText.textChanges(etExpires).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(e -> layoutHelper.updateState(etExpires, true), Timber::i);

        RxEditText.textChanges(etCvv).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(c -> layoutHelper.updateState(etCvv, true), Timber::i);
    }

    private void setupFocusBindings() {
        bindCardNumberFocus();

        bindExpiresFocus();

        bindCvvFocus();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupScrollTouch() {
        svCard.setOnTouchListener((v, event) -> {
            // Only ACTION_UP is consumed. Other touch events fall through, so the scroll view
            // still drags normally, but its own release handling is replaced by the snap below.
            boolean consumed = false;

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Snap the card to the back side once it has been scrolled past the threshold
                layoutHelper.scrollCardTo(svCard, isCardScrolled() ? scrollOffset : 0);
                consumed = true;
            }

            return consumed;
        });
    }

    private void setupImeActions() {
        setupCardNumberIme();

        setupExpiresIme();

        setupCvvIme();
    }

    private void setupChangeListeners() {
        etExpires.setOnExpiresChangesListener(this::onExpiresChanged);

        etCardNumber.setOnCardNumberChangesListener(this::onCardNumberChanged);

        etCvv.setOnCvvChangesListener(this::onCvvChanged);
    }

    private void setupAgreeCheckbox() {
        RxEditText.checkedChanges(cbAgree).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(checked -> {
                    // Checking the box reveals the terms if they are hidden.
                    if (checked && llTermsAndCondition.getVisibility() != View.VISIBLE) {
                        showTermsAndCondition();
                    }

                    // Only takes effect while the terms are visible (see setSubmitEnabled).
                    setSubmitEnabled(checked);
                }, Timber::i);
    }

    private void bindCardNumberFocus() {
        RxEditText.focusChanges(etCardNumber).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(b -> {
                    // Marks the label active while the field has focus and inactive when focus
                    // leaves.
                    layoutHelper.updateState(tvCardNumber, b);

                    if (b) {
                        // Focusing the card number returns the preview to its front side.
                        layoutHelper.scrollCardToStart(svCard);
                    }
                }, Timber::i);
    }

    private void bindExpiresFocus() {
        RxEditText.focusChanges(etExpires).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(b -> {
                    layoutHelper.updateState(tvExpires, b);

                    if (b) {
                        // The expiry and CVV fields sit on the back of the card, so focusing them
                        // scrolls to scrollOffset.
                        layoutHelper.scrollCardTo(svCard, scrollOffset);
                    }
                }, Timber::i);
    }

    private void bindCvvFocus() {
        RxEditText.focusChanges(etCvv).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(b -> {
                    layoutHelper.updateState(tvCvv, b);

                    if (b) {
                        layoutHelper.scrollCardTo(svCard, scrollOffset);
                    }
                }, Timber::i);
    }

    private boolean isCardScrolled() {
        // Decides the snap direction in setupScrollTouch: past the threshold snaps to the back,
        // otherwise to the front.
        return svCard.getScrollX() > layoutHelper.getCardScrollThreshold();
    }

    private void setupCardNumberIme() {
        // The Done action is labelled "next" because onImeAction treats Done as a move to the next
        // field.
        etCardNumber.setImeActionLabel(getString(R.string.next), EditorInfo.IME_ACTION_DONE);
        RxTextView.editorActions(etCardNumber).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(aInt -> onImeAction((int) aInt), Timber::i);
    }

    private void setupExpiresIme() {
        etExpires.setImeActionLabel(getString(R.string.next), EditorInfo.IME_ACTION_DONE);
        RxTextView.editorActions(etExpires).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(aInt -> onImeAction((int) aInt), Timber::i);
    }

    private void setupCvvIme() {
        etCvv.setImeActionLabel(getString(R.string.next), EditorInfo.IME_ACTION_DONE);
        RxTextView.editorActions(etCvv).
                as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).
                subscribe(aInt -> onImeAction((int) aInt), Timber::i);
    }

    private void showTermsAndCondition() {
        llTermsAndCondition.setVisibility(View.VISIBLE);
        layoutHelper.scrollContainerToEnd(svContainer);
    }

    private void setSubmitEnabled(boolean enabled) {
        // While the terms are hidden, the button keeps its current state, so toggling the box then
        // has no effect on it.
        if (llTermsAndCondition.getVisibility() == View.VISIBLE)
            btnSubmit.setEnabled(enabled);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_credit_card;
    }

    @Override
    public void clearText(TextView textView) {
        // The passed TextView is not used; only the toolbar title is cleared.
        ToolbarHelper.with(getToolbar()).clearTitle().
                apply();
    }

    @Override
    public BasePresenter getPresenter() {
        return paymentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume starts input on the card number.
        etCardNumber.requestFocus();

        // The keyboard is only shown when no loading is in progress.
        if (isAddingNewCard()) {
            KeyboardUtils.showKeyboard(this);
        }
    }

    private void onImeAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            checkValidateAndFocus();
        }
    }

    @OnClick(R.id.btn_submit)
    protected void checkValidateAndFocus() {
        // Both the IME Done action and the submit click land here. From card number, focus moves
        // to expiry; from expiry, it moves to CVV; from CVV or no focus, the form is validated.
        if (etCardNumber.hasFocus()) {
            etExpires.requestFocus();
        } else if (etExpires.hasFocus()) {
            etCvv.requestFocus();
        } else {
            validator.validate();
        }
    }

    @Override
    public void onValidationSucceeded() {
        KeyboardUtils.hideKeyboard(this);

        // Validation passed. If the terms are already accepted, the card is submitted at once; if
        // not, the terms are shown and submit stays disabled until the box is checked.
        if (cbAgree.isChecked()) {
            submitCard();
        } else {
            btnSubmit.setEnabled(false);
            showTermsAndCondition();
        }
    }

    private void submitCard() {
        // Loading also blocks back presses until a failure path calls hideLoading.
        showLoading();
        creditCardData.setExpiresText(etExpires.getText().toString());
        creditCardData.setCardNumber(etCardNumber.getText().toString());
        // Only the CVV is trimmed; the other two values are stored as typed.
        creditCardData.setCvv(etCvv.getText().toString().trim());

        // The result comes back through registercb, since this activity is the IxviLinListener.
        creditCardData.registerCard(this);
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {
        // Toasts the formatted errors only when there is text to show.
        String errorMessage = validationErrorMapper.format(list);

        if (!TextUtils.isEmpty(errorMessage)) {
            MessageToaster.show(this,errorMessage);
        }
        // Any failure withdraws acceptance of the terms, so they must be accepted again after the
        // fields are corrected.
        hideTermsAndCondition();
    }

    private void hideTermsAndCondition() {
        // Unchecking first fires the checkbox listener while the terms are still visible, which
        // disables submit. The setEnabled(true) call afterwards overrides that, so the button
        // works again for the next validation.
        cbAgree.setChecked(false);
        llTermsAndCondition.setVisibility(View.GONE);
        btnSubmit.setEnabled(true);
    }

    @Override
    public void registercb(int code, String error, String guId, String cardToken, String bankId, String bankName) {
        // A non-zero code means failure. Zero continues only when both guId and cardToken are
        // non-empty.
        if (code != 0) {
            hideLoading();
            MessageToaster.show(this,translateError(error));
            trackIxvilinRegisterFailure();
        } else {
            if (!TextUtils.isEmpty(guId) && !TextUtils.isEmpty(cardToken)) {
                // Note that bankName is stored as the card holder, and bankId as the bank code.
                creditCardData.setCardHolder(bankName);
                creditCardData.setToken(cardToken);
                creditCardData.setBankCode(bankId);
                creditCardData.setCardId(guId);

                // Passes the library credentials held in creditCardData on to paymentManager.
                paymentManager.registerIxvilinCard(creditCardData.getIxvilinKey(),
                        creditCardData.getIxvilinSecret(),
                        creditCardData.getIxvilinUserId(),
                        creditCardData.getIxvilinSession());

                trackIxvilinRegisterSuccess();
            }
        }
    }

    // Replaces the library's raw network and parsing errors with a readable message
    private String translateError(String error) {
        // Only these two exact markers are replaced, ignoring case; any other text is shown
        // unchanged.
        if (error.equalsIgnoreCase("[no network]") || error.equalsIgnoreCase("[error json]")) {
            error = getString(R.string.ixvilin_error_message);
        }
        return error;
    }

    private void trackIxvilinRegisterFailure() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.failed_register_with_ixvilin),
                getString(R.string.add_credit_card_action));
    }

    private void trackIxvilinRegisterSuccess() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.succeed_register_with_ixvilin),
                getString(R.string.add_credit_card_action), 1L);
    }

    @Override
    public void paymentcb(int code, String error, String result, String dataJSON) {
        // On failure, the message is shown and loading ends. On success, dataJSON is parsed into a
        // PaymentResponse and stored before the card is saved.
        if (code != 0) {
            MessageToaster.show(this,translateError(error));
            hideLoading();
            trackBankIdFailure();
        } else {
            Gson gson = new Gson();
            PaymentResponse
                    paymentResponse =
                    gson.fromJson(dataJSON, PaymentResponse.class);
            creditCardData.setPaymentResponse(paymentResponse);

            // Saves using the values gathered in creditCardData by submitCard, registercb and the
            // stored payment response.
            paymentManager.saveCreditCard(creditCardData.getBankId(),
                    creditCardData.getBankName(),
                    creditCardData.getCardNumber(),
                    creditCardData.getCardId(),
                    creditCardData.getToken(),
                    creditCardData.getCardHolder(),
                    creditCardData.getCardType(),
                    creditCardData.getExpiresText(),
                    creditCardData.getMerchantCode());

            trackBankIdSuccess();
        }
    }

    private void trackBankIdFailure() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.failed_get_bank_id_from_ixvilin),
                getString(R.string.add_credit_card_action));
    }

    private void trackBankIdSuccess() {
        analytics.trackEvent(getString(R.string.add_payment_category),
                getString(R.string.succeed_get_bank_id_from_ixvilin),
                getString(R.string.add_credit_card_action),
                1L);
    }

    private void onCardNumberChanged(String cardNumber, String displayText, boolean moveToExpires) {

        // The card type decides the brand icon; an unsupported type clears it.
        CardType cardType = CardValidator.detectCardType(cardNumber);
        switch (cardType) {
            case UNSUPPORTED:
                ivCardType.setImageDrawable(null);
                break;
            case AMEX:
                ivCardType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.payment_amex));
                break;
            case MASTER_CARD:
                ivCardType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.payment_masterpass_short));
                break;
            case VISA:
                ivCardType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.payment_visa));
                break;
            case JCB:
                ivCardType.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.payment_jcb));
                break;
            default:
                break;
        }
        // CVV rules are updated on every number change, so changing card type resets the CVV
        // field.
        updateCvvLength(CardValidator.detectCardType(cardNumber));
        layoutHelper.setLabelText(tvCardNumber, displayText, true);

        if (moveToExpires) {
            etExpires.requestFocus();
        }
    }

    private void updateCvvLength(CardType cardType) {
        // AMEX allows 4 CVV characters and every other type allows 3.
        etCvv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(cardType == CardType.AMEX ? 4 : 3)});
        etCvv.setMaxEms(cardType == CardType.AMEX ? 4 : 3);
        // While the label shows either placeholder, it is switched to the placeholder for the
        // current type.
        if (tvCvv.getText().toString().equals(getString(R.string.cvv_default)) ||
                tvCvv.getText().toString().equals(getString(R.string.cvv_amex))) {
            tvCvv.setText(cardType ==
                    CardType.AMEX ? getString(R.string.cvv_amex) :
                    getString(R.string.cvv_default));
        }

        // A label whose length does not fit the type is reset and the typed CVV is cleared. For
        // example, a 3-character label when the type becomes AMEX is replaced by the AMEX
        // placeholder and etCvv is emptied.
        if (tvCvv.getText().toString().length() != 4 && cardType == CardType.AMEX) {
            tvCvv.setText(getString(R.string.cvv_amex));
            etCvv.setText("");
        } else if (tvCvv.getText().toString().length() != 3 && cardType != CardType.AMEX) {
            tvCvv.setText(getString(R.string.cvv_default));
            etCvv.setText("");
        }
    }

    private void onExpiresChanged(String expires, boolean moveToCvv) {
        // Mirrors the formatted expiry onto the card preview label.
        layoutHelper.setLabelText(tvExpires, expires, true);

        // Set when the expiry is complete, which sends focus on to the CVV.
        if (moveToCvv) {
            etCvv.requestFocus();
        }
    }

    private void onCvvChanged(String cvv) {
        layoutHelper.setLabelText(tvCvv, cvv, true);
    }

    @Override
    public void onLoadingStarted() {
        // Called by paymentManager so its requests share the same loading state that blocks back
        // presses.
        showLoading();
    }

    @Override
    public void onLoadingFinished() {
        hideLoading();
    }
}
