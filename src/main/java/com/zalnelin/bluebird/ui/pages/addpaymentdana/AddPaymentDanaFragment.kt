/*
 * Runs the screen that links a DANA wallet. It shows the user's phone number and a terms link, and
 * the next button is enabled only while the terms checkbox is ticked. Pressing next asks the view
 * model for a URL, and the LiveData observers then open either a plain web view or a snap payment
 * web view. When the fragment receives a non-null finishUrl argument, that URL's query parameters
 * and the app language go to loginAndRegister. The resulting wallet, or null, picks a success or
 * error snackbar and may fire a tracking event before two back-stack entries are popped.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentdana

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
import com.zalnelin.bluebird.databinding.AddPaymentDanaFragmentBinding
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

class AddPaymentDanaFragment : BasePage() {

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    lateinit var binding: AddPaymentDanaFragmentBinding

    val viewModel: AddPaymentDanaViewModel by viewModel()

    val args: AddPaymentDanaFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddPaymentDanaFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView()
    }

    /**
     * The observers are registered before loginAndRegister can be called below, so its result
     * reaches handleLogin. They are tied to this fragment as lifecycle owner.
     */
    private fun mainView() = useContext { context ->
        observeNonNull(viewModel.genericErrorLiveData, this, ::handleGenericError)
        observeNonNull(viewModel.networkErrorLiveData, this, ::handleNetworkError)
        observeNonNull(viewModel.loadingWidgetLiveData, this, ::handleLoadingWidget)
        observeNonNull(viewModel.webViewUrlLiveData, this, ::handleWebViewUrl)
        observeNonNull(viewModel.snapWebViewUrlLiveData, this, ::handleSnapWebView)
        observeNonNull(viewModel.loginRegisterLiveData, this, ::handleLogin)

        binding.toolbar.initialize(this@AddPaymentDanaFragment)
            .setTitle(getString(R.string.add_dana_title))
            .setActionButtonEnable(true)
            .setNavigationOnClickListener {
                onBackPressed()
            }

        // Shows empty text when there is no user or no phone.
        binding.tvPhoneNumber.text = UserUtil.getUser()?.phone?.toString().orEmpty()

        initClickableSpan()

        binding.btnNext.setOnClickListener { onAccept() }

        // The button's state follows the checkbox from here on; its initial state comes from the
        // layout.
        binding.checkTnc.setOnCheckedChangeListener { _, isChecked ->
            binding.btnNext.isEnabled = isChecked
        }

        if (args.finishUrl != null) {
            val queryMap = getQueryMap(args.finishUrl!!)
            // An empty map means the URL could not be parsed as an http/https URL or had no query,
            // so no login call is made.
            if (queryMap.isNotEmpty()) {
                // The second argument "in" is passed as the fallback language.
                val appLang = LocaleHelper.retrieveAppLanguage(context, "in")
                // The app's "in" locale is sent as "id"
                val lang = if (appLang == "in") "id"
                else appLang
                viewModel.loginAndRegister(queryMap, lang)
            } else {
                showErrorSnackbar(getString(R.string.add_dana_error))
            }
        }
    }

    private fun getQueryMap(finishUrl: String): Map<String, String?> {
        val map = mutableMapOf<String, String?>()

        finishUrl.toHttpUrlOrNull()?.let { url ->
            for (i in 0 until url.querySize) {
                map[url.queryParameterName(i)] = url.queryParameterValue(i)
            }
        }

        return map
    }

    fun handleWebViewUrl(urlModel: WebViewUrl) {
        val url = urlModel.url
        val successUrl = urlModel.successUrl
        // NONE is used because the page is loaded from the url rather than from a bundled file.
        val id = FileResourceIdentifierEnum.NONE
        val title = getString(R.string.add_dana_title)

        AddPaymentDanaFragmentDirections.actionToWebViewFragment(
            title = title,
            dismissButtonRes = R.drawable.ic_24dp_close,
            fileResourceIdentifier = id,
            url = url,
            onFinish = R.id.addPaymentDanaFragment,
            finishUrl = successUrl
        ).apply {
            findNavController().navigateSlideHorizontal(this)
        }
    }

    fun handleSnapWebView(urlModel: WebViewUrl) {
        // Copies the model with paymentType set to DANA's type and all other fields kept.
        val webViewUrlSnap = urlModel.copy(paymentType = PaymentMethodEnum.DANA.type)
        val title = getString(R.string.add_dana_title)

        AddPaymentDanaFragmentDirections.actionToWebViewSnapPaymentFragment(
            webViewUrlSnap,
            title,
            R.drawable.ic_24dp_close
        ).apply {
            findNavController().navigateSlideHorizontal(this)
        }
    }

    /**
     * A null wallet means linking failed. Either way the user is sent back two screens.
     */
    fun handleLogin(wallet: Wallet?) {
        if (wallet != null) {
            // The save event is tracked only when a payment is currently selected. the bin code is
            // filled only for credit-card types and is empty for all others.
            PaymentUtil.getSelected()?.let { selectedPayment ->
                val panMask = if (PaymentMethodUtils.isCC(selectedPayment.type)) {
                    // Takes the first six characters of the display string, or the whole string if
                    // it is shorter.
                    selectedPayment.display.orEmpty().take(6)
                } else ""

                trackingEventHelper.paymentSaveEvent(
                    TrackerTypeEnum.CLEVERTAP.value,
                    TrackingEventHelper.Params(
                            binCode = panMask,
                            paymentMethod = selectedPayment.type.orEmpty()
                    )
                )
            }
            showSuccessSnackbar(getString(R.string.add_dana_success))
        } else {
            showErrorSnackbar(getString(R.string.add_dana_error))
        }
        // Leave both this screen and the one before it
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    /**
     * Both spans target the same pattern substring inside the terms text: a colored clickable span
     * that opens the terms, and a medium-weight typeface span. The typeface span is added only
     * when the font resolves to non-null.
     */
    fun initClickableSpan() = useContext { context ->
        val clickableTnc =
            getString(R.string.add_dana_tnc_pattern) to ColorSpan(
                ContextCompat.getColor(context, R.color.primary),
                false,
                ::handleOpenTermsAndCondition
            )

        val styledTnc = ResourcesCompat.getFont(context, R.font.ubuntu_medium)?.let { font ->
            getString(R.string.add_dana_tnc_pattern) to TypefaceSpan(font)
        }

        binding.tvTnc.text = SpanUtils.createSpans(
            getString(R.string.add_dana_tnc),
            mutableListOf<Pair<String, Any>>(clickableTnc).apply {
                if (styledTnc != null) add(styledTnc)
            }
        )
        // Without a LinkMovementMethod the TextView would not deliver clicks to the clickable
        // span.
        binding.tvTnc.movementMethod = LinkMovementMethod.getInstance()
    }

    fun handleOpenTermsAndCondition() = useContext { context ->
        val lang = LocaleHelper.retrieveAppLanguage(context, "in")
        // Only "en" selects the English terms file. Every other language, including the "in"
        // fallback, gets the DANA_TNC_ID file.
        val fileResIdentifier = if (lang == "en") FileResourceIdentifierEnum.DANA_TNC_EN
        else FileResourceIdentifierEnum.DANA_TNC_ID

        AddPaymentDanaFragmentDirections.actionToWebViewFragment(
            title = getString(R.string.terms_and_condition_title),
            dismissButtonRes = R.drawable.ic_24dp_close,
            fileResourceIdentifier = fileResIdentifier
        ).apply {
            findNavController().navigateSlideHorizontal(this)
        }
    }

    fun onAccept() {
        // The URL arrives asynchronously through webViewUrlLiveData or snapWebViewUrlLiveData,
        // whose observers handle navigation.
        viewModel.getWebViewUrl()
    }

}
