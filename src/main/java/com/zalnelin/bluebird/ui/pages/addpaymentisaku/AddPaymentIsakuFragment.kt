/*
 * Links an Isaku wallet to the signed-in user from a terms-acceptance screen. Checking the terms
 * box enables the next button, and onAccept then opens the Isaku app through a deep link carrying
 * the user's local phone number and a back URL. If the app is not installed, its package id goes
 * to launchApp instead. The return trip arrives as a new intent on the activity view model;
 * handleNewIntent reads a phone and token from it and asks the view model to register. The
 * registration result then flows back through registerLiveData to handleLoginRegister, which
 * reports success or failure and leaves the screen.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentisaku

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.databinding.AddPaymentIsakuFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.MainActivityViewModel
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CountryCodeUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.TypefaceSpan
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.AppPackageEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.launchApp
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class AddPaymentIsakuFragment : BasePage() {

    /**
     * Scoped to this fragment through Koin; it runs the registration call and publishes loading,
     * error and result events.
     */
    val viewModel: AddPaymentIsakuViewModel by viewModel()
    /**
     * Shared with the host activity, so intents delivered to the activity, such as the Isaku
     * callback, reach this fragment.
     */
    val activityViewModel: MainActivityViewModel by activityViewModels()
    private val args: AddPaymentIsakuFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: AddPaymentIsakuFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.add_payment_isaku_fragment, container, false
        )
        // Lets data-bound expressions in the layout observe LiveData for as long as this fragment
        // is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView()
    }

    private fun mainView() {
        with(viewModel) {
            // Every observer is bound to viewLifecycleOwner, so each one detaches when the view is
            // destroyed and is added again if the view is recreated.
            genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
            networkErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleNetworkError)
            loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)
            registerLiveData.observeNonNull(viewLifecycleOwner, ::handleLoginRegister)
        }

        with(activityViewModel) {
            newIntentLiveData.observeNonNull(viewLifecycleOwner, ::handleNewIntent)
        }

        with(binding) {
            toolbar.initialize(this@AddPaymentIsakuFragment)
                .setTitle(getString(R.string.add_isaku_title))
                .setActionButtonEnable(true)
                .setNavigationOnClickListener { onBackPressed() }

            // Shows an empty string when there is no stored user or phone.
            tvPhoneNumber.text = UserUtil.getUser()?.phone.orEmpty()

            initClickableSpan()

            btnNext.setOnClickListener {
                onAccept()
            }
            checkTnc.setOnCheckedChangeListener { _, isChecked ->
                binding.btnNext.isEnabled = isChecked
            }
        }
    }

    /**
     * Acts only when the callback URI has both noHp and token. The stored user's phone takes
     * priority, and noHp is used only when no stored phone exists. For example, with no stored
     * user, noHp=0812 and token=abc, register("0812", "abc") is called.
     */
    fun handleNewIntent(intent: Intent) {
        intent.data?.let { uri ->
            uri.getQueryParameter("noHp")?.let { phone ->
                uri.getQueryParameter("token")?.let { token ->
                    UserUtil.getUser()?.phone?.let {
                        viewModel.register(it, token)
                    } ?: viewModel.register(phone, token)
                }
            }
        }
    }

    /**
     * A null wallet means registration failed. Either way, the two popBackStack calls remove two
     * destinations, so the screen before the previous one is shown.
     */
    fun handleLoginRegister(wallet: Wallet?) {
        if (wallet != null) {
            // Tracking happens only when a payment method is selected. For a card, the first six
            // characters of its display text are sent as binCode; for any other type, an empty
            // string is sent.
            PaymentUtil.getSelected()?.let { activePaymentMethod ->

                val customReference = if (PaymentMethodUtils.isCC(activePaymentMethod.type)) {
                    activePaymentMethod.display.orEmpty().take(6)
                } else {
                    ""
                }

                trackingEventHelper.paymentSaveEvent(
                    TrackerTypeEnum.CLEVERTAP.value,
                    TrackingEventHelper.Params(
                        paymentMethod = activePaymentMethod.type.orEmpty(),
                        binCode = customReference
                    )
                )

            }
            showSuccessSnackbar(getString(R.string.add_isaku_success))
        } else {
            showErrorSnackbar(getString(R.string.add_isaku_error))
        }
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    /**
     * Styles the terms pattern inside the terms sentence with the primary color and a click
     * handler. The medium font is added only if it loads.
     */
    private fun initClickableSpan() {
        useContext { usableContext ->
            val tncPattern = getString(R.string.add_isaku_tnc_pattern)
            val tncColorSpan = tncPattern to ColorSpan(
                color = ContextCompat.getColor(usableContext, R.color.primary),
                underlineVisible = false,
                onClick = ::handleOpenTermsAndCondition
            )
            val tncTypeSpan = ResourcesCompat.getFont(usableContext, R.font.ubuntu_medium)?.let {
                tncPattern to TypefaceSpan(it)
            }
            binding.tvTnc.text = SpanUtils.createSpans(getString(R.string.add_isaku_tnc), mutableListOf<Pair<String, Any>>(
                tncColorSpan
            ).apply {
                tncTypeSpan?.run {
                    add(tncTypeSpan)
                }
            })
            // Without LinkMovementMethod, taps on the clickable span would not be delivered.
            binding.tvTnc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * The app language falls back to "in" when none is stored. Only "en" selects the English terms
     * file; every other value selects the Indonesian one.
     */
    private fun handleOpenTermsAndCondition() {
        useContext { usableContext ->
            val identifier =
                if (LocaleHelper.retrieveAppLanguage(
                        usableContext,
                        "in"
                    ) == "en"
                )
                    FileResourceIdentifierEnum.DANA_TNC_EN
                else
                    FileResourceIdentifierEnum.DANA_TNC_ID

            findNavController().navigateSlideHorizontal(
                AddPaymentIsakuFragmentDirections.actionToWebViewFragment(
                    title = getString(R.string.terms_and_condition_title),
                    dismissButtonRes = R.drawable.ic_24dp_close,
                    fileResourceIdentifier = identifier
                )
            )
        }
    }

    /**
     * Builds a local number by prepending "0" to the phone with its prefix removed. For example, a
     * stored "081234" becomes "81234" and then "081234" again.
     */
    private fun onAccept() {
        useContext { usableContext ->
            with(AppPackageEnum.ISAKU) {
                if (isAppInstalledByPackageName(usableContext, packageId)) {
                    // Returns without opening anything when no user is stored.
                    val user = UserUtil.getUser() ?: return@useContext
                    val phoneNumber = "0" + setPhoneNumberWithoutDialCode(
                        user.phone ?: "", usableContext
                    )
                    val merchantCode = "ISAKU_MERCHANT_ID"
                    val link =
                        "isaku://com.isaku.app/mybluebird?phoneNumber=$phoneNumber&backUrl=bluebird://com.bluebird.app/Linki.saku&merchant=$merchantCode"
                    Intent(Intent.ACTION_VIEW, Uri.parse(link)).also {
                        try {
                            // A missing handler for the isaku scheme is only logged, so the user
                            // stays on this screen.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        } catch (e: ActivityNotFoundException) {
                            Timber.e(e)
                        }
                    }
                } else {
                    try {
                        launchApp(packageId)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                    }
                }
            }
        }
    }

    /**
     * Strips a leading "0" or, failing that, the first matching country dial code.
     */
    fun setPhoneNumberWithoutDialCode(
        phoneNumber: String,
        usableContext: Context
    ): String {
        // An empty number is returned unchanged. A leading "0" is checked before dial codes, so
        // "0812" becomes "812". Otherwise the first country code whose dialCode prefixes the
        // number is cut off: with a matching 3-character dialCode, "+62812" becomes "812". When
        // nothing matches, orZero yields 0 and substring(0) returns the number unchanged.
        if (phoneNumber.isNotEmpty()) {
            return when {
                phoneNumber.startsWith("0") -> phoneNumber.substring(1)
                else -> {
                    CountryCodeUtils.getCountryCodes(usableContext)
                        .firstOrNull { phoneNumber.startsWith(it.dialCode) }
                        ?.dialCode?.length.orZero().let {
                            phoneNumber.substring(it)
                        }
                }
            }
        }
        return phoneNumber
    }
}
