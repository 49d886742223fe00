/*
 * Shows one subscription, either as an offer the user can buy or as an order they already own, and
 * handles buying it or applying it as a promo. initPage picks the data source from the navigation
 * param: an order id fetches an owned subscription, a supplied response is drawn at once, and a
 * bare subscription id fetches the available list and picks the match. Results, payment updates,
 * loading and errors come back through ViewModel LiveData observers, so most screen changes happen
 * there rather than in the calls that start them. A checkout ends either on a receipt page or,
 * when the page was opened from a confirmation page, in a fragment result posted while leaving the
 * promo list.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsflyer.AppsFlyerLib
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionCheckoutResponse
import com.zalnelin.bluebird.databinding.SubscriptionDetailFragmentBinding
import com.zalnelin.bluebird.domain.subscription.mapper.mapToBenefits
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionStatus
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.addccpayment.AddCCPaymentParam
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.choosepaymentsubscription.ChoosePaymentSubscriptionFragment
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceFragment
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceParam
import com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation.ModalSubscriptionCheckoutConfirmationFragment
import com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation.ModalSubscriptionCheckoutConfirmationParam
import com.zalnelin.bluebird.ui.pages.receiptsubscription.ReceiptSubscriptionParam
import com.zalnelin.bluebird.ui.widgets.SubscriptionTopInfoWidget
import com.zalnelin.bluebird.utils.BounceEdgeEffectFactory
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.PromoTabEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.isDialogWidgetMode
import com.zalnelin.bluebird.utils.extension.launchApp
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.toAppPackageEnum
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isNonCash
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class SubscriptionDetailFragment : BasePage() {
  lateinit var binding: SubscriptionDetailFragmentBinding
  val viewModel: SubscriptionDetailViewModel by viewModel()
  /**
   * Starts empty and is created on first use; setRecycler gives it the current benefitList each
   * time data is drawn.
   */
  val subscriptionBenefitAdapter by lazy { SubscriptionDetailBenefitAdapter(mutableListOf()) }
  /**
   * Replaced by each setupUI overload (offer benefits, or benefits mapped from order codes) just
   * before setRecycler pushes it to the adapter.
   */
  private var benefitList: List<AvailableSubscriptionResponse.Benefit> = mutableListOf()
  val args: SubscriptionDetailFragmentArgs by navArgs()
  /**
   * Built again on every setRecycler call, so it is only valid after the first setupUI.
   */
  private lateinit var linearLayoutManager: LinearLayoutManager

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment framework adds the returned root to the container
    // itself.
    binding = DataBindingUtil.inflate(inflater, R.layout.subscription_detail_fragment,
        container, false)
    // Lets the layout's bindings to viewModelBinding observe LiveData while this fragment is
    // alive.
    binding.lifecycleOwner = this
    return binding.root
  }

  override fun initObserver() {
    super.initObserver()

    // The owned-subscription stream is tied to the view lifecycle, while the other streams are
    // tied to the fragment itself.
    viewModel.mySubscriptionLiveData.observe(viewLifecycleOwner) { setupUI(it) }
    viewModel.genericErrorLiveData.observeNonNull(this, ::handleGenericError)
    // The retry button reruns the whole initPage flow, and the secondary button goes through
    // onBackPressed, so it follows the same exit rules as the toolbar back button.
    viewModel.networkErrorLiveData.observeNonNull(this) {
      showConnectionNotAvailableModal(
          onPrimaryClicked = ::initPage,
          onSecondaryClicked = ::onBackPressed
      )
    }
    viewModel.refresh.observeAction(this) { refreshPage(true) }
    viewModel.loadingWidgetLiveData.observeNonNull(this, ::handleLoading)
    viewModel.checkoutSubscriptionLiveData.observeNonNull(this, ::handlingCheckoutSuccess)
    // An ECV2 payment change shows only a neutral snackbar; nothing on the page is redrawn.
    viewModel.changingECV2Another.observeAction(this) { handlingChangingECV2AnotherPayment() }
    // Uses plain observe, so a null payment method also arrives here and disables the pay button
    // through validateBeforePayment.
    viewModel.paymentMethod.observe(this) { handlePaymentUpdated(it) }
    // Answers the list request made in initPage when only a subscription id was given; the list is
    // searched for the matching id.
    viewModel.subscriptionDetailAvailableLiveData.observeNonNull(
        this,
        ::setupDataFromDeepLink
    )
    // Fires after a payment method has been added, but handleAfterPaymentAdded reopens the chooser
    // only when the card flow set the flag.
    viewModel.afterAddPaymentLiveData.observeAction(
        this
    ) { handleAfterPaymentAdded() }
    viewModel.eligiblePaymentLiveData.observeAction(this) { handlePaymentEligible() }

    // Set after the observers are registered, so the layout's own bindings attach to the same
    // ViewModel.
    binding.viewModelBinding = viewModel
  }

  override fun initPage() {
    super.initPage()
    // The ViewModel gets the full args before any fetch below, which may depend on what it stored
    // from them.
    viewModel.initPage(args)
    binding.toolbar.initialize(this)
        .setTitle(getString(R.string.subscription_detail_title))
        .setActionButtonEnable(true)
        .setNavigationOnClickListener { onBackPressed() }

    // An order id means an owned subscription; its data comes back through mySubscriptionLiveData
    // into setupUI(MySubscription).
    args.param.subscriptionOrderId?.let {
      viewModel.fetchSubscriptionDetail(it)
      sendTrackerMySubscription(it.toString())
    }

    // A response passed in with the param is drawn at once, with no network call.
    args.param.responseAvailable?.let {
      setupUI(it)
      sendTrackerSubscriptionAvailable(it.id.toString())
    }
    val subsCode = args.param.subscriptionId
    // Only a non-blank subscription id without a ready response triggers the list fetch. For
    // example, a deep link carrying only an id goes this way, and setupDataFromDeepLink finishes
    // the page.
    if (!subsCode.isNullOrBlank() && args.param.responseAvailable == null) {
      viewModel.fetchSubscriptionAvailableDetail(
          ids = args.param.subscriptionId ?: ""
      )
    }

    // The bottom widget serves as a payment picker here, so its next arrow is hidden.
    binding.bottomInformationWidget.hideNextIcon()
  }

  override fun onBackPressed() {
    // All back navigation, including the toolbar and the network-error modal, goes through
    // actionToPromo.
    actionToPromo()
  }

  fun sendTrackerMySubscription(subsId: String) {
    trackingEventHelper.mySubscriptionDetailClicked(subsId)
  }

  /**
   * Sends the click and the view with the subscription id to one tracker type, then the view to
   * the other tracker type with no id.
   */
  fun sendTrackerSubscriptionAvailable(subsId: String) {
    val tte = TrackerTypeEnum.CLEVERTAP
    trackingEventHelper.subscriptionAvailableClicked(tte)
    trackingEventHelper.subscriptionAvailableViewed(tte, subsId)
    trackingEventHelper.subscriptionAvailableViewed(TrackerTypeEnum.GOOGLEANALYTICS, null)
  }

  /**
   * Each call reports to both tracker types; the second one gets no package value but gets an
   * event built from the same buy-clicked value three times.
   */
  fun trackingSubscriptionBuy(
    timestamp: String,
    paymentMethod: String,
    subsPrice: String,
    subsPackage: String
  ) {
    trackingEventHelper.subscriptionBuy(
        TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
        timestamp = timestamp,
        paymentMethod = paymentMethod,
        subsPrice = subsPrice,
        subsPackage = subsPackage
    )
    )
    trackingEventHelper.subscriptionBuy(
        TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params(
        subsPrice = subsPrice,
        googleAnalyticsEvent = GoogleAnalyticsEvent(
            TrackerEventType.GA_SUBSCRIPTION_BUY_CLICKED.value,
            TrackerEventType.GA_SUBSCRIPTION_BUY_CLICKED.value,
            TrackerEventType.GA_SUBSCRIPTION_BUY_CLICKED.value
        ),
        customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
        timestamp = timestamp,
        paymentMethod = paymentMethod
    )
    )
  }

  /**
   * Same two-tracker pattern as trackingSubscriptionBuy, using the pay-clicked event value.
   */
  fun trackingSubscriptionPay(
    timestamp: String,
    paymentMethod: String,
    subsPrice: String,
    subsPackage: String
  ) {
    trackingEventHelper.subscriptionPay(
        TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
        timestamp = timestamp,
        paymentMethod = paymentMethod,
        subsPrice = subsPrice,
        subsPackage = subsPackage
    )
    )
    trackingEventHelper.subscriptionPay(
        TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params(
        subsPrice = subsPrice,
        googleAnalyticsEvent = GoogleAnalyticsEvent(
            TrackerEventType.GA_SUBSCRIPTION_PAY_CLICKED.value,
            TrackerEventType.GA_SUBSCRIPTION_PAY_CLICKED.value,
            TrackerEventType.GA_SUBSCRIPTION_PAY_CLICKED.value
        ),
        customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
        timestamp = timestamp,
        paymentMethod = paymentMethod
    )
    )
  }

  /**
   * Same two-tracker pattern, using the cancel-pay event value; it is sent when the user backs out
   * of the checkout confirmation sheet.
   */
  fun trackingSubscriptionCancelPay(
    timestamp: String,
    paymentMethod: String,
    subsPrice: String,
    subsPackage: String
  ) {
    trackingEventHelper.subscriptionCancelPay(
        TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
        timestamp = timestamp,
        paymentMethod = paymentMethod,
        subsPrice = subsPrice,
        subsPackage = subsPackage
    )
    )
    trackingEventHelper.subscriptionCancelPay(
        TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params(
        subsPrice = subsPrice,
        googleAnalyticsEvent = GoogleAnalyticsEvent(
            TrackerEventType.GA_SUBSCRIPTION_CANCEL_PAY_CLICKED.value,
            TrackerEventType.GA_SUBSCRIPTION_CANCEL_PAY_CLICKED.value,
            TrackerEventType.GA_SUBSCRIPTION_CANCEL_PAY_CLICKED.value
        ),
        customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
        timestamp = timestamp,
        paymentMethod = paymentMethod
    )
    )
  }

  /**
   * While loading, the content and the bottom action bar are hidden behind the loading widget;
   * when loading ends, both are shown again.
   */
  fun handleLoading(isLoading: Boolean) {
    binding.container.visibility = if (isLoading) View.GONE else View.VISIBLE
    binding.bottomActionContainer.visibility = if (isLoading) View.GONE else View.VISIBLE
    if (isLoading)
      showLoadingWidget(true)
    else
      hideLoadingWidget()
  }

  /**
   * Draws an offer that has not been bought yet. Missing texts become empty strings and missing
   * counts become zero, so a sparse response still renders.
   */
  fun setupUI(data: AvailableSubscriptionResponse) {
    useContext { usableContext ->
      binding.container.visibility = View.VISIBLE
      binding.bottomActionContainer.visibility = View.VISIBLE
      setWidget(
          titleEn = data.titleEn ?: "",
          titleId = data.titleId ?: "",
          descriptionEn = data.descriptionEn ?: "",
          descriptionId = data.descriptionId ?: "",
          totalVoucher = data.totalVoucher.orZero(),
          endDate = "${data.expirations.orZero()} ${
            getString(R.string.subscription_detail_day).lowercase(Locale.ROOT)
          }"
      )

      binding.btnPay.visibility = View.VISIBLE

      // A tap does nothing until a payment method has been picked; it then records the buy click
      // and opens the confirmation sheet.
      binding.btnPay.setOnClickListener {
        viewModel.paymentMethod.value?.let { method ->
          trackingSubscriptionBuy(
              trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss"),
              method.type ?: "",
              args.param.responseAvailable?.price.orZero().toRupiah(),
              args.param.subscriptionId ?: ""
          )

          val param = ModalSubscriptionCheckoutConfirmationParam(
              price = args.param.responseAvailable?.price.orZero(),
              paymentMethod = method
          )
          // Runs when the user confirms in the sheet. The checkout reads price and paymentMethod
          // through this instead of the values captured above, and adds the AppsFlyer user id for
          // the current context.
          param.onActionPay = {
            trackingSubscriptionPay(
                trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss"),
                method.type ?: "",
                args.param.responseAvailable?.price.orZero().toRupiah(),
                args.param.subscriptionId ?: ""
            )
            viewModel.checkoutSubscription(
                subscriptionId = args.param.subscriptionId ?: "",
                price = this.price,
                paymentMethod = this.paymentMethod,
                appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(usableContext)
            )
          }
          param.onActionCancelPay = {
            trackingSubscriptionCancelPay(
                trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss"),
                method.type ?: "",
                args.param.responseAvailable?.price.orZero().toRupiah(),
                args.param.subscriptionId ?: ""
            )
          }
          // The second argument is false, as in the other sheet calls on this page.
          showBottomSheetWidget(
              ModalSubscriptionCheckoutConfirmationFragment.newInstance(
                  param
              ),
              false
          )
        }
      }

      binding.bottomInformationWidget.hideTripPurpose()
      // No promo code applies to a subscription purchase, so only the offer price is shown, with
      // 0.0 when the price is missing.
      binding.bottomInformationWidget.setPromo(
          promoCode = "",
          price = (data.price ?: 0.0)
      )
      binding.bottomInformationWidget.onClickPaymentListener {
        actionPaymentClicked()
      }

      // Payment methods are fetched again on every draw of an offer, and their result arrives
      // through the paymentMethod observer.
      viewModel.getPaymentsMethod(
          subscriptionCode = args.param.subscriptionId ?: ""
      )

      benefitList = (data.benefits ?: emptyList()).toMutableList()
      setTnc(
          tncEn = data.conditionEn ?: "",
          tncId = data.conditionId ?: ""
      )
      setRecycler()
    }
  }

  /**
   * Draws a subscription the user already owns, with an action button whose label, style and click
   * action all come from args.param.stringAction.
   */
  fun setupUI(data: MySubscription) {
    useContext { usableContext ->
      args.param.stringAction?.let {
        // An empty or missing action string leaves the button label as set in the layout, so the
        // click branches below then compare against that label.
        if (it.isNotEmpty()) {
          binding.btnAction.text = args.param.stringAction ?: ""

          // The cancel-use label gets the red outlined style; any other non-empty label gets the
          // solid primary style.
          if (binding.btnAction.text == getString(R.string.subscription_detail_cancel_use)) {
            binding.btnAction.setBackgroundResource(R.drawable.bg_button_red_stroke)
            binding.btnAction.setTextAppearance(R.style.Button_Vanilla_StrokeRed)
          } else {
            binding.btnAction.setBackgroundResource(R.drawable.bg_button_primary_solid)
            binding.btnAction.setTextAppearance(R.style.Button_Vanilla_SolidPrimary)
          }
        }
      }

      binding.btnAction.visibility = View.VISIBLE

      // The click action is chosen by comparing the button's current text with string resources,
      // so the label and the action must stay in step.
      binding.btnAction.setOnClickListener {
        val btnText = binding.btnAction.text
        when {
          // Cancelling keeps the default order id of -1, so setSubscription only clears the stored
          // subscription and posts the cancelled message.
          btnText == getString(R.string.subscription_detail_cancel_use) -> {
            setSubscription(
                message = getString(R.string.promo_code_subscription_cancelled)
            )
          }
          // Choosing the subscription as a promo stores this order, and the message differs when a
          // promo code is already held. Example: with an empty PromoUtils.promoCode the message is
          // the "used" text; otherwise it is the "changed to subscription" text.
          btnText == getString(R.string.promo_select_promo_title) -> {
            setSubscription(
                subsOrderId = data.id,
                message = if (PromoUtils.promoCode.isEmpty()) {
                  getString(R.string.promo_code_subscription_used)
                } else {
                  getString(
                      R.string.promo_code_promo_change_to_subscription
                  )
                },
                subsDescription = if (LocaleHelper.retrieveAppLanguage(
                        usableContext, "in") == "en"
                ) {
                  data.descriptionEn
                } else {
                  data.descriptionId
                },
                subsTitleId = data.titleId,
                subsTitleEn = data.titleEn
            )
          }
          else -> {
            onBackPressed()
          }
        }
      }

      // The button is disabled only for the cancel and select labels, and only when the page came
      // from a confirmation page that asked for it; removing the listener also blocks clicks.
      if (binding.btnAction.text == getString(R.string.subscription_detail_cancel_use)
          || binding.btnAction.text == getString(R.string.promo_select_promo_title)) {
        if (args.param.isFromConfirmationPage && args.param.isDisableButton) {
          binding.btnAction.isEnabled = false
          binding.btnAction.setOnClickListener(null)
        }
      }

      setWidget(
          data.titleEn,
          data.titleId,
          data.descriptionEn,
          data.descriptionId,
          data.remainingUse,
          DateUtils.convertDate(
              data.expirationsDate,
              "yyyy-MM-dd'T'HH:mm:ss'Z'",
              "dd MMM yyyy"
          ),
          data.status
      )

      // Owned benefits are built from the order codes instead of a benefits list.
      benefitList = data.subscriptionOrderCodes.mapToBenefits().toMutableList()
      setTnc(
          data.conditionsEn,
          data.conditionsId
      )
      setRecycler()

      // An owned subscription has no payment step, so the toast box and the payment widget are
      // hidden.
      binding.toastBoxWidget.visibility = View.GONE
      binding.bottomInformationWidget.visibility = View.GONE
      binding.container.visibility = View.VISIBLE
    }
  }

  /**
   * Called for the ViewModel's refresh action; it updates the toast text and enables the pay
   * button only when the ViewModel reports the form as complete.
   */
  override fun refreshPage(result: Boolean) {
    super.refreshPage(result)
    binding.toastBoxWidget.setMessage(viewModel.toastBoxMessage())
    binding.btnPay.isEnabled = viewModel.isFormComplete()
  }

  fun setupDataFromDeepLink(data: List<AvailableSubscriptionResponse>) {
    // Only the first item whose id equals the requested subscription id is used. When none
    // matches, the page is not drawn and the deep-link params are kept.
    data.find { it.id == args.param.subscriptionId }?.let {
      // Saved into the args so the pay flow and the payment chooser, which read
      // args.param.responseAvailable, get this offer's price and titles.
      args.param.responseAvailable = it
      setupUI(it)
      DeepLinkUtils.clearParamDeepLink()
    }
  }

  /**
   * A null status, which is the case for offers, leaves the status label as the layout set it.
   */
  fun setWidget(
    titleEn: String,
    titleId: String,
    descriptionEn: String,
    descriptionId: String,
    totalVoucher: Int,
    endDate: String,
    status: SubscriptionStatus? = null
  ) {
    useContext { context ->
      status?.let {
        when (it) {
          SubscriptionStatus.ACTIVE -> {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = context.getString(R.string.subscription_active_item_active)
            binding.tvStatus.setBackgroundResource(R.drawable.subscription_active_status_active)
            binding.tvStatus.setTextColor(ContextCompat.getColorStateList(context, R.color.greenNew))
          }
          SubscriptionStatus.ACTIVE_IN_PROGRESS -> {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = context.getString(R.string.subscription_active_item_processing)
            binding.tvStatus.setBackgroundResource(R.drawable.subscription_active_status_processing)
            binding.tvStatus.setTextColor(ContextCompat.getColorStateList(context, R.color.blue_secondary))
          }
          // A failed payment shows the same payment-processing label and colours as a payment that
          // is still pending.
          SubscriptionStatus.WAITING_FOR_PAYMENT, SubscriptionStatus.PAYMENT_FAILED -> {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = context.getString(R.string.subscription_active_item_payment_processing)
            binding.tvStatus.setBackgroundResource(R.drawable.subscription_active_status_payment)
            binding.tvStatus.setTextColor(ContextCompat.getColorStateList(context, R.color.redColorOrange))
          }
        }
      }

      binding.topInfoWidget.onBind(
          widgetData = SubscriptionTopInfoWidget.Param(
              title = when {
                // Any language other than "en", including the "in" default, shows the Indonesian
                // title; the description below uses the same rule written the other way round.
                LocaleHelper.retrieveAppLanguage(context, "in") != "en" -> titleId
                else -> titleEn
              },
              description = when {
                LocaleHelper.retrieveAppLanguage(context, "in") == "en" -> descriptionEn
                else -> descriptionId
              },
              totalVoucher = totalVoucher,
              date = endDate,
              isBeforePurchase = (args.param.subscriptionId ?: "").isNotEmpty()
          )
      )
    }
  }

  /**
   * Picks the terms text by app language and shows it as HTML in the web view.
   */
  fun setTnc(tncEn: String, tncId: String) {
    useContext {
      val tnc = when {
        LocaleHelper.retrieveAppLanguage(it, "in") != "en" -> tncId
        else -> tncEn
      }

      binding.webViewTnc.settings.javaScriptEnabled = true
      binding.webViewTnc.webViewClient = object : WebViewClient() {}
      // The HTML is sent as Base64 with the "base64" encoding argument, so characters such as '#'
      // or '%' in the terms are not read as URL syntax; UTF-8 keeps non-ASCII text intact.
      binding.webViewTnc.loadData(
          Base64.encodeToString(tnc.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
          "text/html; charset=utf-8",
          "base64"
      )
    }
  }

  fun setRecycler() {
    subscriptionBenefitAdapter.benefits = benefitList
    linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    // The adapter draws benefits as purchased only for a real order id; both null and 0 count as
    // not purchased.
    subscriptionBenefitAdapter.isPurchased =
        args.param.subscriptionOrderId != null && args.param.subscriptionOrderId != 0L
    binding.rvBenefit.apply {
      // Every call sets the adapter and a new layout manager again, so the list is rebuilt after
      // each setupUI.
      setHasFixedSize(true)
      edgeEffectFactory = BounceEdgeEffectFactory()
      adapter = subscriptionBenefitAdapter
      layoutManager = linearLayoutManager
    }
  }

  /**
   * After a successful checkout, a page opened from a confirmation page stores the new order as
   * the chosen subscription and returns the result; otherwise the user goes to the receipt.
   */
  fun handlingCheckoutSuccess(response: SubscriptionCheckoutResponse) {
    useContext { usableContext ->
      if (args.param.isFromConfirmationPage) {
        // subsCode is passed as null, so the stored code becomes an empty string in
        // setSubscription.
        setSubscription(
            subsOrderId = response.subscriptionOrderId.orZero(),
            message = getString(R.string.promo_buying_subscription),
            subsDescription = if (
                LocaleHelper.retrieveAppLanguage(usableContext, "in")
                == "en"
            ) args.param.responseAvailable?.descriptionEn
                ?: "" else args.param.responseAvailable?.descriptionId ?: "",
            subsCode = null,
            subsTitleId = args.param.responseAvailable?.titleId,
            subsTitleEn = args.param.responseAvailable?.titleEn
        )
      } else {
        actionToReceipt(response)
      }
    }
  }

  fun handlingChangingECV2AnotherPayment() {
    showNeutralSnackbar(getString(R.string.subscription_detail_payment_ecv))
  }

  /**
   * The new method itself is not read; the page asks the ViewModel again for the toast text and
   * the button state.
   */
  fun handlePaymentUpdated(paymentMethod: PaymentMethod?) {
    viewModel.refreshPage()
    validateBeforePayment()
  }

  fun validateBeforePayment() {
    binding.btnPay.isEnabled = viewModel.isFormComplete()
  }

  /**
   * The result is posted on the activity's fragment manager under fixed string keys. The listener
   * must use the same request key and argument names. The app's promo list that opened this page,
   * if it did, is left too, back to its confirmation page; the feature modules' promo lists
   * (RideBridgeHelper, MRTBridgeHelper) stay, as they take the result.
   */
  fun setFragmentResultConfirmationPage(subsOrderId: Long, message: String) {
    // Posted on the activity's manager and not this fragment's, so it reaches a listener outside
    // this fragment's own child fragments.
    requireActivity().supportFragmentManager.setFragmentResult(
        "RESULT_IS_FROM_CONFIRMATION_PAGE", bundleOf(
        "ARG_FROM_CONFIRMATION_PAGE" to args.param.isFromConfirmationPage,
        "ARG_SUBSCRIPTION_ORDER_ID" to subsOrderId,
        "ARG_MESSAGE" to message
    )
    )
    // Inclusive pop: the promo list itself is removed too, when it is on the back stack.
    findNavController().popBackStack(R.id.promoListV2Fragment, true)
  }

  fun actionToReceipt(response: SubscriptionCheckoutResponse) {
    // A missing order id becomes 0 and a missing payment method an empty string in the receipt
    // param.
    val param = ReceiptSubscriptionParam(
        subsOrderId = response.subscriptionOrderId.orZero(),
        isFromPurchasing = true,
        paymentMethod = response.paymentMethod ?: ""
    )
    val dest =
        SubscriptionDetailFragmentDirections.actionToReceiptSubscriptionFragment(param)
    findNavController().navigateSlideHorizontal(dest)
  }

  /**
   * An order id of -1, the default, means no subscription is chosen: the stored one is cleared and
   * nothing new is saved.
   */
  fun setSubscription(
    subsOrderId: Long = -1,
    message: String,
    subsDescription: String? = null,
    subsCode: String? = null,
    subsTitleId: String? = null,
    subsTitleEn: String? = null
  ) {
    // Clearing first means a previous choice never survives next to the new one.
    SubscriptionUtils.clearSubscription()
    if (subsOrderId != -1L)
      SubscriptionUtils.setSubscription(
          subsOrderId,
          subsDescription ?: "",
          subsCode ?: "",
          false,
          subsTitleId,
          subsTitleEn
      )
    // When this page was opened from a confirmation page, any promo held there is dropped, because
    // the subscription takes its place.
    if (args.param.isFromConfirmationPage) {
      viewModel.discardPromo()
    }
    // Pops this page first, then posts the result and pops the promo list, so the result is
    // waiting when the confirmation page is shown again.
    findNavController().popBackStack()
    setFragmentResultConfirmationPage(subsOrderId, message)
  }

  private fun actionToPromo() {
    // The cases are checked in order: confirmation page, then promo param, then dialog mode, then
    // a plain pop.
    when {
      args.param.isFromConfirmationPage -> super.onBackPressed()
      args.param.promoParam != null -> {
        // A page opened from a promo param returns to the main screen with the promo page open on
        // its subscription tab, instead of popping.
        val main = MainParam(
            navigation = NavigationEnum.PROMO_V2,
            tabActive = PromoTabEnum.SUBSCRIPTION.position
        )
        val dest =
            SubscriptionDetailFragmentDirections.actionToMainFragment(main)
        findNavController().navigateSlideHorizontal(dest, R.id.mainFragment, true)
      }
      isDialogWidgetMode() -> dismissDialogWidget()
      else -> findNavController().popBackStack()
    }
  }

  /**
   * With no payment method yet, the add-payment sheet opens directly; otherwise the chooser opens
   * with the current method selected.
   */
  fun actionPaymentClicked() {
    useContext { usableContext ->
      if (viewModel.paymentMethod.value == null) {
        actionToAddPayment()
      } else {
        showBottomSheetWidget(
            ChoosePaymentSubscriptionFragment.newInstance(
                paymentMethods = viewModel.paymentMethods.value?.filter {
                  // Only non-cash methods that are not corporate payments are offered; a missing
                  // list gives an empty chooser.
                  it.isNonCash() &&
                      !it.isCorporatePayment()
                } ?: listOf(),
                selectedPaymentMethod = viewModel.paymentMethod.value,
                isCorporateMode = false,
                onItemSelected = { it, isUsePartialPayment ->
                  if (it.isEWallet() && isUsePartialPayment) {
                    val param = ModalInsufficientBalanceParam(
                        insufficientAmount = args.param.responseAvailable?.price.orZero().minus(it.remainingBudget.orZero())
                    )
                    param.onTopUp = {
                      launchApp(it.toPaymentMethodEnum().toAppPackageEnum())
                    }
                    showBottomSheetWidget(
                        fragment = ModalInsufficientBalanceFragment.newInstance(
                            param
                        )
                    )
                  } else {
                    // Any other pick is stored, and the page and the pay button are refreshed at
                    // once, without waiting for the observer.
                    viewModel.updatePaymentMethod(it)
                    viewModel.refreshPage()
                    validateBeforePayment()
                  }
                },
                onAddPayment = {
                  actionToAddPayment()
                },
                subscriptionCode = args.param.subscriptionId ?: "",
                minimumBalance = args.param.responseAvailable?.price.orZero(),
                paymentEligible = viewModel.paymentEligibleText ?: "",
                subscriptionTitle = if (
                    LocaleHelper.retrieveAppLanguage(usableContext, "in")
                    == "en"
                ) args.param.responseAvailable?.titleEn
                    ?: "" else args.param.responseAvailable?.titleId ?: ""
            ),
            false,
            tag = "OPEN_PAYMENT_MODAL",
            mode = DialogModeEnum.SINGLE
        )
      }
    }
  }

  fun actionToAddPayment() {
    showBottomSheetWidget(
        AddPaymentFragment.newInstance(
            null,
            onItemSelected = ::onPaymentMethodSelected,
            isSubscriptionPayment = true
        ),
        false,
        tag = "OPEN_ADD_PAYMENT_MODAL"
    )
  }

  /**
   * Routes a new method type to its add screen; a type that matches no branch does nothing.
   */
  fun onPaymentMethodSelected(item: SupportedPaymentMethod) {
    when {
      item.type == PaymentMethodEnum.CC.type -> {
        val param = AddCCPaymentParam(isDialog = true)
        // Only the card flow sets this flag, so only a card addition reopens the payment chooser
        // when the page comes back.
        param.updateData = { viewModel.isAfterAddPayment = true }
        val dest =
            SubscriptionDetailFragmentDirections.actionToAddCCPaymentFragment(param)
        findNavController().navigateSlideHorizontal(dest)
      }
      item.type == PaymentMethodEnum.LINK_AJA.type -> {
        val dest =
            SubscriptionDetailFragmentDirections.actionToAddPaymentLinkajaFragment()
        findNavController().navigateSlideHorizontal(dest)
      }
      item.type == PaymentMethodEnum.DANA.type -> {
        val dest =
            SubscriptionDetailFragmentDirections.actionToAddPaymentDanaFragment()
        findNavController().navigateSlideHorizontal(dest)
      }
      item.type == PaymentMethodEnum.GOPAY.type -> {
        val dest =
            SubscriptionDetailFragmentDirections.actionToAddPaymentGopayFragment()
        findNavController().navigateSlideHorizontal(dest)
      }
      item.type == PaymentMethodEnum.SHOPEE_PAY.type -> {
        val dest =
            SubscriptionDetailFragmentDirections.actionToAddPaymentShopeepayFragment()
        findNavController().navigateSlideHorizontal(dest)
      }
    }
  }

  /**
   * The flag is cleared before the chooser opens, so a later event of the same kind does not open
   * it a second time.
   */
  fun handleAfterPaymentAdded() {
    if (viewModel.isAfterAddPayment) {
      viewModel.isAfterAddPayment = false
      actionPaymentClicked()
    }
  }

  fun handlePaymentEligible() {
    binding.toastBoxWidget.setMessage(viewModel.toastBoxMessage())
    // The toast text is always updated, but the payment widget is marked with an error only when
    // the ViewModel says the payment is not eligible.
    if (!viewModel.isPaymentEligible()) {
      binding.bottomInformationWidget.setErrorPayment()
    }
  }

  companion object {
    /**
     * Puts the param into the same argument bundle that navArgs reads, so a page created outside
     * navigation still gets its args.
     */
    fun newInstance(param: SubscriptionDetailParam) = SubscriptionDetailFragment().apply {
      arguments = SubscriptionDetailFragmentArgs(param).toBundle()
    }
  }
}
