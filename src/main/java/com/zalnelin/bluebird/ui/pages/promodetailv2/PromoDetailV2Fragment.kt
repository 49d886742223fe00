/*
 * Shows one promotion's details from a response fetched through PromoDetailV2ViewModel and lets
 * the user apply its code. initPage sets the toolbar and the bare row titles, then asks the view
 * model for the detail; initObserver routes each LiveData emission to handleFetchingData, which
 * fills the views, loads three HTML sections into collapsible WebViews and wires the apply button.
 * The title fields are set in initPage and read again in handleFetchingData to split each row's
 * styling. Applying stores the promo in PreOrder and then navigates by the promo's directPage or
 * copies the code to the clipboard.
 */
package com.zalnelin.bluebird.ui.pages.promodetailv2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.response.PromoExplorationDetailResponse
import com.zalnelin.bluebird.databinding.PromoDetailV2FragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.TypefaceSpan
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoDetailV2Fragment : BasePage() {

    /**
     * Only valid once onCreateView has run; every other method reaches views through it.
     */
    lateinit var binding: PromoDetailV2FragmentBinding
    val viewModel: PromoDetailV2ViewModel by viewModel()

    /**
     * Each holds a localized label plus ": " and is kept so createSpannableText can use its length
     * as the boundary between regular and bold text.
     */
    private var promoTypeTitle: String = ""
    private var paymentTypeTitle: String = ""
    private var rentDurationTitle: String = ""

    val args: PromoDetailV2FragmentArgs by navArgs()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.promo_detail_v2_fragment,
            container,
            false
        )
        // Lets LiveData expressions in the layout update with the fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        with(binding) {
            // Assigned before any response arrives, so the tracking calls made from
            // handleFetchingData and the apply button have a helper to use.
            viewModel.trackingEventHelper = trackingEventHelper
            viewModel.promoDetailLiveData.observe(viewLifecycleOwner) { response ->
                handleFetchingData(response)
            }
            viewModel.genericErrorLiveData.observeNonNull(viewLifecycleOwner) {
                handleGenericError(it)
            }
            // Exposes the view model to the layout's data-binding expressions.
            this.viewModelBinding = viewModel
        }

    }

    override fun initPage() {
        useContext { context ->
            super.initPage()

            with(binding) {
                // Built here rather than in the field initializers because getString needs the
                // fragment attached to a context.
                promoTypeTitle = getString(R.string.promo_detail_v2_promo_type) + ": "
                paymentTypeTitle = getString(R.string.promo_detail_v2_payment_type) + ": "
                rentDurationTitle = getString(R.string.promo_detail_v2_rent_duration) + ": "

                toolbar.initialize(this@PromoDetailV2Fragment)
                    .setTitle(getString(R.string.promo_detail_v2_title))
                    .setActionButtonEnable(true)
                    .setDivider(false)
                    .setNavigationOnClickListener {
                        onBackPressed()
                    }

                // Bare titles stay shown until a response fills in the values (the rent duration row starts hidden).
                tvPromoType.text = promoTypeTitle
                tvPaymentType.text = paymentTypeTitle
                tvRentDuration.text = rentDurationTitle

                // A missing navigation param gives an empty promo code and a null request; the
                // language falls back to "en".
                viewModel.getPromoDetail(
                    args.param?.promoCode.orEmpty(),
                    LocaleHelper.retrieveAppLanguage(context, "en"),
                    args.param?.promoExplorationDetailRequest
                )
            }
        }
    }

    /**
     * The toolbar's navigation button and the system back both end in actionToPromoPage, so the
     * filter result is always set before leaving.
     */
    override fun onBackPressed() {
        actionToPromoPage()
    }

    /**
     * A null response leaves the views as initPage left them. Called for each emission, so the
     * click listeners and WebView clients are reassigned every time.
     */
    fun handleFetchingData(response: PromoExplorationDetailResponse?) {
        response?.let {
            with(binding) {
                imgPromo.loadImageNoCache(response.thumbnail)
                tvTitle.text = response.title
                tvCodePromo.text = response.code
                // The end date is inserted into the localized "until" format string as received,
                // with no date formatting here.
                tvExpiryDate.text = getString(R.string.promo_detail_v2_until, response.endDate)

                tvPaymentType.text = createSpannableText(
                    paymentTypeTitle + response.keys.paymentMethod,
                    paymentTypeTitle
                )
                tvPromoType.text = createSpannableText(
                    promoTypeTitle + response.keys.promoType,
                    promoTypeTitle
                )
                // A null or empty rent hour leaves the rent duration row as it was, so it is only
                // revealed when the response carries a value.
                response.keys.rentHour?.takeIf { it.isNotEmpty() }?.let {
                    containerRentDuration.visibility = View.VISIBLE
                    tvRentDuration.text = createSpannableText(
                        rentDurationTitle + it,
                        rentDurationTitle
                    )
                }
                // A null or zero amount falls through to the "no minimum" text; for example
                // minimumTrx 0 shows that text, while a positive value is formatted by toRupiah.
                // The same rule drives the max discount row below.
                tvMinTrx.text = response.keys.minimumTrx.takeUnless { it.isNullOrZero() }?.orZero()?.toRupiah()
                    ?: getString(R.string.promo_detail_v2_no_min_trx2)
                tvMaxDiscount.text = response.keys.maxDiscount.takeUnless { it.isNullOrZero() }?.orZero()?.toRupiah()
                    ?: getString(R.string.promo_detail_v2_no_max_trx)

                // Each HTML section gets a PromoDetailV2WebViewClient whose callback passes a Uri
                // to handleWebViewClient, so links open outside this page.
                webViewTnc.settings.javaScriptEnabled = true
                webViewTnc
                    .webViewClient =
                    PromoDetailV2WebViewClient {
                        handleWebViewClient(it)
                    }
                // A null base URL and null history URL load the response HTML as inline data with
                // UTF-8 encoding.
                webViewTnc.loadDataWithBaseURL(
                    null,
                    response.termsAndConditions,
                    "text/html",
                    "UTF-8",
                    null
                )
                // Both the title and the chevron icon toggle the same section, so either can be
                // tapped.
                tvTermAndConditionTitle.setOnClickListener {
                    setChevron(imgTermAndCondition, webViewTnc)
                }
                imgTermAndCondition.setOnClickListener {
                    setChevron(imgTermAndCondition, webViewTnc)
                }

                webViewAnotherInformation.settings.javaScriptEnabled = true
                webViewAnotherInformation
                    .webViewClient =
                    PromoDetailV2WebViewClient {
                        handleWebViewClient(it)
                    }
                webViewAnotherInformation.loadDataWithBaseURL(
                    null,
                    response.promoInfo,
                    "text/html",
                    "UTF-8",
                    null
                )
                tvAnotherInformationTitle.setOnClickListener {
                    setChevron(imgAnotherInformation, webViewAnotherInformation)
                }
                imgAnotherInformation.setOnClickListener {
                    setChevron(imgAnotherInformation, webViewAnotherInformation)
                }

                webViewHowToUse.settings.javaScriptEnabled = true
                webViewHowToUse
                    .webViewClient =
                    PromoDetailV2WebViewClient {
                        handleWebViewClient(it)
                    }
                webViewHowToUse.loadDataWithBaseURL(
                    null,
                    response.howToUse,
                    "text/html",
                    "UTF-8",
                    null
                )
                tvHowToUseTitle.setOnClickListener {
                    setChevron(imgHowToUse, webViewHowToUse)
                }
                imgHowToUse.setOnClickListener {
                    setChevron(imgHowToUse, webViewHowToUse)
                }

                // Reads the LiveData's current value instead of the captured response, so the
                // latest emission is used; a value that is not a PromoExplorationDetailResponse,
                // or a null conversion, does nothing beyond the tracking call.
                btnApply.setOnClickListener {
                    viewModel.trackUseButtonClickedEvent()
                    (viewModel.promoDetailLiveData.value as? PromoExplorationDetailResponse)?.toPromoV2Use()
                        ?.let { promo ->
                            handleActionUse(promo)
                        }
                }

                // For example an empty code or "BANNER_ABC" counts as a promo without a code,
                // while "HEMAT10" does not.
                val isWithoutPromoCode =
                    response.code.isEmpty() || response.code.contains("BANNER_")
                containerDescription2.isVisible = !isWithoutPromoCode
                actionContainer.isVisible = !isWithoutPromoCode

                // INVISIBLE keeps the icon and code's space in the layout, unlike the containers
                // above, which collapse.
                igIconVoucher.visibility = if (isWithoutPromoCode) View.INVISIBLE else View.VISIBLE
                tvCodePromo.visibility = if (isWithoutPromoCode) View.INVISIBLE else View.VISIBLE

                // Exactly one of the two tracking events fires per handled response.
                when (isWithoutPromoCode) {
                    true -> viewModel.trackPromoWithoutPromoCodeEvent()
                    else -> viewModel.trackPromoWithPromoCodeEvent(response.code)
                }
            }
        }
    }

    /**
     * Spans go inside useContext because loading the fonts needs a context. With title "Promo
     * Type: " (12 chars) and full text "Promo Type: Cashback" (20 chars), chars 0 to 11 get the
     * regular font and 12 to 19 the bold font. A font that fails to load leaves its range without
     * a span.
     */
    fun createSpannableText(fullText: String, titleText: String): SpannableString {
        return SpannableString(fullText).also {
            useContext { context ->
                ResourcesCompat.getFont(context, R.font.ubuntu_regular)?.let { font ->
                    it.setSpan(
                        TypefaceSpan(font),
                        0,
                        titleText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                ResourcesCompat.getFont(context, R.font.ubuntu_bold)?.let { font ->
                    it.setSpan(
                        TypefaceSpan(font),
                        titleText.length,
                        fullText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }

    /**
     * The chevron's current rotation is the only open or closed state: 0 means closed, so a tap
     * shows the WebView and turns the icon to 180; any other angle, including mid-animation, hides
     * it and turns it back to 0.
     */
    fun setChevron(imgChevron: ImageView, webView: WebView) {
        with(imgChevron) {
            if (rotation == 0f) {
                webView.visibility = View.VISIBLE
                animate().rotation(180f).start()
            } else {
                webView.visibility = View.GONE
                animate().rotation(0f).start()
            }
        }
    }

    /**
     * The code is copied through the view model and PreOrder.delete runs before the new
     * PromotionCodeWithValidation is stored, so the stored promo is written after the delete call.
     */
    fun handleActionUse(item: PromoV2) {
        useContext { usableContext ->
            viewModel.copyLastTechPromo(item.code.orEmpty())
            PreOrder.delete()
            PreOrder.updatePromoCodeWithValidation(
                PromotionCodeWithValidation(
                    item.code.orEmpty(),
                    null,
                    false,
                    null,
                    0L,
                    item,
                    true,
                    true,
                    false,
                    null
                )
            )

            // Only "rent", "ride", "ezpay" and "delivery" navigate, each with a fresh default
            // param where the action needs one; any other value, including null, copies the code
            // to the clipboard and shows a success snackbar instead.
            when (item.directPage) {
                "rent" -> navigateSlideHorizontal(
                    navDirections = PromoDetailV2FragmentDirections.actionToRentHomeFragment()
                )
                "ride" -> navigateSlideHorizontal(
                    navDirections = PromoDetailV2FragmentDirections.actionToRideFlowFragment(RideFlowParam())
                )
                "ezpay" -> navigateSlideHorizontal(
                    navDirections = PromoDetailV2FragmentDirections.actionToEasyRideFragment()
                )
                "delivery" -> navigateSlideHorizontal(
                    navDirections = PromoDetailV2FragmentDirections.actionToDeliveryHomeFragment(
                        DeliveryHomeParam()
                    )
                )
                else -> {
                    (usableContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(
                            ClipData.newPlainText(
                                "PROMO_CODE_CLIPBOARD_LABEL",
                                item.code
                            )
                        )
                    showSuccessSnackbar(getString(R.string.promo_promo_code_used_title))
                }
            }
        }
    }

    /**
     * Hands the link's Uri to whatever app handles ACTION_VIEW, through the hosting activity.
     */
    fun handleWebViewClient(uri: Uri) {
        useContext {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /**
     * The result is set on the activity's fragment manager under a fixed key with the selected
     * filter list, which may be null when no param was passed.
     */
    fun actionToPromoPage() {
        requireActivity().supportFragmentManager.setFragmentResult(
            "RESULT_IS_FROM_PROMOV2_TAB_PAGE",
            bundleOf(
                "ARG_FROM_PROMOV2_SELECTED_FILTER" to args.param?.selectedFilterList
            )
        )
        // Called after setFragmentResult so the previous page can read the filter result when it
        // returns.
        super.onBackPressed()
    }
}
