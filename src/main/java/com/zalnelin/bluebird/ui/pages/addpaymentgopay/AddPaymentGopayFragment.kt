/*
 * Lets the user link a GoPay wallet. The screen shows the user's phone number. The Next button is
 * enabled only while the terms checkbox is ticked, and pressing it asks the view model for a web
 * view URL. The view model reports back through LiveData, which drives the next step: navigating
 * to either the regular payment web view or the snap payment web view. When the fragment is opened
 * with a finishUrl argument, its query parameters and the app language go to loginAndRegister. The
 * resulting Wallet decides the snackbar and a tracking event, and then two back-stack entries are
 * popped.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentgopay

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.databinding.AddPaymentGopayFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.TypefaceSpan
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddPaymentGopayFragment : BasePage() {

    /**
     * Assigned in onCreateView. Touching it before then throws, because it is lateinit.
     */
    lateinit var binding: AddPaymentGopayFragmentBinding

    val viewModel: AddPaymentGopayViewModel by viewModel()
    /**
     * A non-null finishUrl in these arguments is what starts the login-and-register step in
     * mainView.
     */
    val args: AddPaymentGopayFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddPaymentGopayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * rather than when the fragment is. They are registered before loginAndRegister is called at
     * the end of this method.
     */
    private fun mainView() = useContext { context ->
        viewModel.apply {
            genericErrorLiveData.observeNonNull(this@AddPaymentGopayFragment.viewLifecycleOwner, ::handleGenericError)
            networkErrorLiveData.observeNonNull(this@AddPaymentGopayFragment.viewLifecycleOwner, ::handleNetworkError)
            loadingWidgetLiveData.observeNonNull(this@AddPaymentGopayFragment.viewLifecycleOwner) { handleLoadingWidget(it) }
            webViewUrlLiveData.observeNonNull(this@AddPaymentGopayFragment.viewLifecycleOwner, ::handleWebViewUrl)
            snapWebViewUrlLiveData.observeNonNull(this@AddPaymentGopayFragment.viewLifecycleOwner, ::handleSnapWebView)
            loginRegisterLiveData.observeNonNull(this@AddPaymentGopayFragment.viewLifecycleOwner, ::handleLogin)
        }

        binding.toolbar.initialize(this).apply {
            setTitle(getString(R.string.add_gopay_title))
                .setActionButtonEnable(true)
                .setNavigationOnClickListener { onBackPressed() }
        }

        binding.apply {
            tvPhoneNumber.text = UserUtil.getUser()?.phone.orEmpty()

            initClickableSpan()

            btnNext.setOnClickListener {
                onAccept()
            }

            // The button's enabled state follows the checkbox from here on.
            checkTnc.setOnCheckedChangeListener { _, isChecked ->
                btnNext.isEnabled = isChecked
            }
        }

        // This branch runs only when finishUrl was passed in.
        args.finishUrl?.let {
            val queryMap = getQueryMap(it)
            val language = LocaleHelper.retrieveAppLanguage(context, "in")
            // The app stores Indonesian as "in"; the request expects "id"
            viewModel.loginAndRegister(queryMap, if (language == "in") "id" else language)
        }
    }

    private fun getQueryMap(url: String): Map<String, String?> {
        val queryMap = linkedMapOf<String, String?>()
        url.toHttpUrlOrNull()?.let {
            for (i in 0 until it.querySize) {
                queryMap[it.queryParameterName(i)] = it.queryParameterValue(i)
            }
        }
        return queryMap
    }

    private fun handleWebViewUrl(data: WebViewUrl) {
        val url = data.url
        val successUrl = data.successUrl
        val identifier = FileResourceIdentifierEnum.NONE
        val title = getString(R.string.add_gopay_title)

        // onFinish passes this fragment's own destination id along with the success URL as
        // finishUrl.
        val action = AddPaymentGopayFragmentDirections
            .actionToWebViewPaymentFragment(
                title,
                R.drawable.ic_24dp_close,
                identifier,
                url = url,
                finishUrl = successUrl,
                onFinish = R.id.addPaymentGopayFragment
            )
        findNavController().navigateSlideHorizontal(action)
    }

    private fun handleSnapWebView(data: WebViewUrl) {
        // The copy sets paymentType to the GoPay type and leaves the other fields of the emitted
        // data unchanged.
        val webViewUrl = data.copy(paymentType = PaymentMethodEnum.GOPAY.type)
        val title = getString(R.string.add_gopay_title)

        val action = AddPaymentGopayFragmentDirections.actionToWebViewSnapPaymentFragment(
            param = webViewUrl,
            title = title,
            dismissButtonRes = R.drawable.ic_24dp_close
        )
        findNavController().navigateSlideHorizontal(action)
    }

    /**
     * A null wallet only shows the error snackbar. A non-null wallet shows the success snackbar,
     * and it sends the save event only when PaymentUtil has a selected method. The BIN is filled
     * only for a credit card, taking the first six characters of its display. For example,
     * "4111111111111111" gives "411111". Every other method type sends an empty BIN.
     */
    private fun handleLogin(wallet: Wallet?) {
        wallet?.let {
            PaymentUtil.getSelected()?.let { paymentMethod ->
                var cardNumber = ""

                if (PaymentMethodUtils.isCC(paymentMethod.type)) {
                    cardNumber = paymentMethod.display.orEmpty().take(6)
                }

                val client = TrackerTypeEnum.CLEVERTAP
                val payMethod = paymentMethod.type.orEmpty()

                trackingEventHelper.paymentSaveEvent(
                    client.value,
                    TrackingEventHelper.Params(
                        binCode = cardNumber,
                        paymentMethod = payMethod
                    )
                )
            }

            showSuccessSnackbar(getString(R.string.add_gopay_success))
        } ?: run {
            showErrorSnackbar(getString(R.string.add_gopay_error))
        }

        // Pops twice on both the success and failure paths.
        findNavController().apply {
            popBackStack()
            popBackStack()
        }
    }

    /**
     * The same pattern text is given a clickable colour span and, when the medium font loads, a
     * typeface span. If getFont returns null, only the coloured link is applied.
     */
    private fun initClickableSpan() = useContext { context ->
        val tncList = mutableListOf<Pair<String, Any>>()

        val clickablePattern = getString(R.string.add_gopay_tnc_pattern) to ColorSpan(
            color = ContextCompat.getColor(context, R.color.primary),
            false,
            onClick = ::handleOpenTermsAndCondition
        )
        tncList.add(clickablePattern)

        ResourcesCompat.getFont(context, R.font.ubuntu_medium)?.run {
            val boldPattern = getString(R.string.add_gopay_tnc_pattern) to
                    TypefaceSpan(this)

            tncList.add(boldPattern)
        }

        binding.tvTnc.text = SpanUtils.createSpans(
            getString(R.string.add_gopay_tnc),
            tncList
        )

        // Without LinkMovementMethod, taps on the clickable span would not reach its onClick.
        binding.tvTnc.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun handleOpenTermsAndCondition() = useContext { context ->
        val lang = LocaleHelper.retrieveAppLanguage(context, "in")
        // Only "en" picks the English terms. Every other value, including the "in" default, picks
        // the Indonesian file.
        val identifier = when (lang) {
            "en" -> FileResourceIdentifierEnum.GOPAY_TNC_EN
            else -> FileResourceIdentifierEnum.GOPAY_TNC_ID
        }
        val action = AddPaymentGopayFragmentDirections.actionToWebViewFragment(
            title = getString(R.string.terms_and_condition_title),
            dismissButtonRes = R.drawable.ic_24dp_close,
            fileResourceIdentifier = identifier
        )

        findNavController().navigateSlideHorizontal(action)
    }

    /**
     * Only requests the URL. The navigation itself happens in whichever LiveData observer receives
     * the result.
     */
    private fun onAccept() {
        viewModel.getWebViewUrl()
    }
}
