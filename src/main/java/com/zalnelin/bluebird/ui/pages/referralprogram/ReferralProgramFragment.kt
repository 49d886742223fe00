/*
 * Shows the user's referral program page: its code, how many people used it, and copy, share and
 * history actions, plus two content sections. onCreateView inflates the data-bound layout,
 * initObserver subscribes handleFetchingData to the view model's joined-program LiveData, and
 * initPage sets up the toolbar and asks the view model for the referral data in the app's
 * language. Every result delivered to the LiveData re-binds the header shape and the three
 * widgets. Each user action and the screen view also report an event to each of two tracker types
 * through trackingEventHelper.
 */
package com.zalnelin.bluebird.ui.pages.referralprogram

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.appsflyer.AppsFlyerLib
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import com.google.android.material.shape.CornerFamily
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.referral.models.JoinedReferralProgramPage
import com.zalnelin.bluebird.databinding.ReferralProgramFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReferralProgramFragment : BasePage() {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException, so initObserver and initPage depend on the view
     * already existing.
     */
    lateinit var binding: ReferralProgramFragmentBinding

    /**
     * Resolved lazily through Koin on first access and scoped to this fragment.
     */
    val viewModel: ReferralProgramViewModel by viewModel()

    private val args: ReferralProgramFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<ReferralProgramFragmentBinding>(
            inflater,
            R.layout.referral_program_fragment,
            container,
            false
        ).apply {
            // Without a lifecycle owner, LiveData used in layout expressions would not update the
            // views.
            lifecycleOwner = this@ReferralProgramFragment
        }
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        binding.apply {
            viewModel.apply {
                // Tied to viewLifecycleOwner rather than the fragment, so the observer is removed
                // when the view is destroyed and is not registered twice when the view is rebuilt.
                joinedReferralProgramLiveData.observe(
                    viewLifecycleOwner,
                    ::handleFetchingData
                )

                // Exposes the view model to layout expressions under this binding variable.
                viewModelBinding = viewModel
            }
        }
    }

    override fun initPage() {
        useContext {
            super.initPage()

            binding
                .toolbar
                .initialize(this)
                .setTitle(getString(R.string.referral_program_toolbar))
                .setActionButtonEnable(true)
                .setDivider(false)
                .setNavigationOnClickListener { onBackPressed() }
                .setBackground(R.drawable.bg_toolbar_primary, R.drawable.ic_action_back_white, R.color.white)

            // The second argument is passed as "id" for the language lookup.
            val language = LocaleHelper.retrieveAppLanguage(it, "id")
            // Java's legacy code for Indonesian is "in", which is sent as "id". Any other value,
            // for example "en", passes through unchanged.
            val param = when (language) {
                "in" -> "id"
                else -> language
            }
            // The result arrives asynchronously through joinedReferralProgramLiveData and is
            // handled by handleFetchingData.
            viewModel.getMyReferral(param)

            trackingViewCreated()
        }
    }

    private fun trackingViewCreated() {
        // The first tracker call passes empty params. The second carries an analytics event whose
        // category, action and label all share the same screen value.
        trackingEventHelper.referralProgramView(
            TrackerTypeEnum.CLEVERTAP.value,
            TrackingEventHelper.Params()
        )

        trackingEventHelper.referralProgramView(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_REFERRAL_PROGRAM_SCREEN.value,
                    action = TrackerEventType.GA_REFERRAL_PROGRAM_SCREEN.value,
                    label = TrackerEventType.GA_REFERRAL_PROGRAM_SCREEN.value
                )
            )
        )
    }

    /**
     * Called from the history action, before navigation, and reports only to the first tracker
     * type.
     */
    fun trackingRefereeClicked() {
        trackingEventHelper.referralListClicked(
            TrackerTypeEnum.CLEVERTAP.value,
            TrackingEventHelper.Params()
        )
    }

    /**
     * Called only after a non-empty referral code has been confirmed, so failed copies are not
     * reported.
     */
    fun trackingCopyClicked() {
        trackingEventHelper.referralCopyClicked(
            TrackerTypeEnum.CLEVERTAP.value,
            TrackingEventHelper.Params()
        )

        trackingEventHelper.referralCopyClicked(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_REFERRAL_PROGRAM_COPY.value,
                    action = TrackerEventType.GA_REFERRAL_PROGRAM_COPY.value,
                    label = TrackerEventType.GA_REFERRAL_PROGRAM_COPY.value
                )
            )
        )
    }

    /**
     * Like the copy event, fired only for a non-empty code and before link generation starts, so
     * it is reported even if generation later fails.
     */
    fun trackingShareClicked() {
        trackingEventHelper.referralShareClicked(
            TrackerTypeEnum.CLEVERTAP.value,
            TrackingEventHelper.Params()
        )

        trackingEventHelper.referralShareClicked(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_REFERRAL_PROGRAM_SHARE.value,
                    action = TrackerEventType.GA_REFERRAL_PROGRAM_SHARE.value,
                    label = TrackerEventType.GA_REFERRAL_PROGRAM_SHARE.value
                )
            )
        )
    }

    /**
     * A null result is ignored, leaving the page as it was. A non-null one re-binds every widget
     * from scratch, so repeated emissions replace earlier content.
     */
    fun handleFetchingData(result: JoinedReferralProgramPage?) {
        result?.let {
            useContext { context ->
                binding.bgHeader.apply {
                    // Rebuilds from the current model so the top corners are kept, and rounds only
                    // the bottom two by 48 pixels.
                    shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                        .setBottomLeftCorner(CornerFamily.ROUNDED, 48f)
                        .setBottomRightCorner(CornerFamily.ROUNDED, 48f)
                        .build()
                }

                // A missing code binds as an empty string. A null myReferral or null referees list
                // gives a null size, which goes through orZero.
                binding.myReferralWidget.bind(
                    myReferralCode = result.myReferral?.referralCode ?: "",
                    totalUsed = result.myReferral?.referees?.size.orZero(),
                    onActionCopy = {
                        val referenceCode = result.myReferral?.referralCode
                        if (referenceCode.isNullOrEmpty()) {
                            // A null or empty code shows an error instead of putting an empty clip
                            // on the clipboard.
                            showErrorSnackbar(getString(R.string.referral_program_uncopied))
                        } else {
                            trackingCopyClicked()
                            val clipboardManager =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The first ClipData argument is the clip's label; the copied text is
                            // the referral code itself.
                            clipboardManager.setPrimaryClip(
                                ClipData.newPlainText(
                                    "REFERRAL_MYBB",
                                    result.myReferral?.referralCode ?: ""
                                )
                            )
                            // Shown after setPrimaryClip returns.
                            showSuccessSnackbar(getString(R.string.referral_program_copied))
                        }
                    },
                    onActionShare = {
                        useContext { ctx ->
                            val referenceCode = result.myReferral?.referralCode
                            // Same guard as copy, with its own error text.
                            if (referenceCode.isNullOrEmpty()) {
                                showErrorSnackbar(getString(R.string.referral_program_unshared))
                            } else {
                                trackingShareClicked()
                                // The invite template id is set on the AppsFlyer singleton before
                                // the invite generator is created below.
                                val af = AppsFlyerLib.getInstance()
                                af.setAppInviteOneLink("VrFE")
                                val linkGenerator = ShareInviteHelper.generateInviteUrl(requireContext())
                                linkGenerator.setBaseURL(
                                    "VrFE",
                                    "link.app.example",
                                    activity?.packageName ?: ""
                                )
                                // The referral code is attached under three parameter keys, with
                                // this fixed deep-link value alongside it.
                                linkGenerator.addParameter("deep_link_value", "referral_applied")
                                linkGenerator.addParameter("deep_link_sub1", result.myReferral?.referralCode ?: "")
                                linkGenerator.addParameter("af_sub1", result.myReferral?.referralCode ?: "")
                                // Uses the current user's id as the campaign, or an empty string
                                // when there is no user.
                                linkGenerator.setCampaign(UserUtil.getUser()?.takeUserId() ?: "")
                                linkGenerator.setChannel("app")
                                linkGenerator.addParameter("af_custom_shortlink", result.myReferral?.referralCode ?: "")

                                // generateLink reports its outcome through one of these two
                                // callbacks.
                                val listener = object : LinkGenerator.ResponseListener {
                                    override fun onResponse(link: String) {
                                        // Builds a plain-text send intent whose text is a
                                        // formatted string holding the code and a URL ending in
                                        // that same code.
                                        val sendIntent = Intent().apply {
                                            action = Intent.ACTION_SEND
                                            putExtra(
                                                Intent.EXTRA_TEXT,
                                                getString(
                                                    R.string.referral_program_shared,
                                                    result.myReferral?.referralCode ?: "",
                                                    "https://link.app.example/VrFE/${result.myReferral?.referralCode ?: ""}"
                                                )
                                            )
                                            type = "text/plain"
                                        }
                                        // Wrapping in a chooser with a null title prompts the user
                                        // to pick a target app on every share.
                                        val shareIntent = Intent.createChooser(sendIntent, null)
                                        startActivity(shareIntent)
                                    }

                                    override fun onResponseError(error: String) {
                                        // A failed generation shows the same error as the
                                        // empty-code case, and no share sheet opens.
                                        showErrorSnackbar(getString(R.string.referral_program_unshared))
                                    }
                                }

                                // Runs asynchronously; nothing after this call waits for the link.
                                linkGenerator.generateLink(ctx, listener)
                            }
                        }
                    },
                    onActionHistory = {
                        trackingRefereeClicked()
                        findNavController()
                            .navigateSlideHorizontal(
                                ReferralProgramFragmentDirections.actionToMyReferralUsedFragment(null)
                            )
                    }
                )

                // Missing how-to content binds as an empty string under a fixed title.
                binding.howToUse.bind(
                    getString(R.string.referral_program_webview_widget_title1),
                    result.howToUse?.content ?: ""
                )

                // Terms content follows the same rule: an empty string when tnc or its content is
                // null.
                binding.termAndCondition.bind(
                    getString(R.string.referral_program_webview_widget_title2),
                    result.tnc?.content ?: ""
                )
            }
        }
    }
}
