/*
 * Shows the account page: a profile header, a slider of prompts to verify email or complete the
 * profile, and a menu list whose item ids route to payment, saved locations, settings, help, web
 * pages, loyalty, subscription and referral screens. The view model drives the screen through
 * observed live data. A new profile rebuilds the header and slider, and a file-resource result
 * opens the loyalty web view. Three coach-mark signals form a chain in which each coach mark's
 * buttons ask the view model for the next one: payment, then EZPoint, then subscription. mainView
 * registers every observer before it calls onGetProfile and getNavigationUserForPayment, so their
 * results reach a listener. A Play in-app review request is made up front and again after each
 * rating attempt, so a ReviewInfo can be ready when the rating item is tapped.
 */
package com.zalnelin.bluebird.ui.pages.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.RequestOptions
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.account.ContentAccountList
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.databinding.AccountFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.accountsettings.AccountSettingsParam
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListFragmentDirections
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListParam
import com.zalnelin.bluebird.ui.pages.developermode.DeveloperModeFragment
import com.zalnelin.bluebird.ui.pages.developermode.DeveloperModeParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription.ModalCoachMarkMySubscriptionParam
import com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete.EzPointEntry
import com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete.ModalProfileNotCompleteFragment
import com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionactive.MySubscriptionActiveParam
import com.zalnelin.bluebird.ui.pages.referralprogram.ReferralProgramParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.ui.widgets.CoachMarkWidget
import com.zalnelin.bluebird.utils.ContentAccountUtils
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.constant.type.EzPointEntryEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TagEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.buildBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.getWindowInsetProperties
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.navigateOnly
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.removeOverScroll
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Date

class AccountFragment : BaseFragment() {

    /**
     * Koin creates this view model lazily and scopes it to this fragment, so it survives
     * configuration changes while the fragment is kept.
     */
    val viewModel: AccountViewModel by viewModel()
    /**
     * Assigned in mainView. The coach-mark handlers read its listData, and any failure there is
     * swallowed by their try blocks.
     */
    private lateinit var accountAdapter: AccountAdapter
    lateinit var binding: AccountFragmentBinding
    /**
     * Both fields are filled by onRequestReviewInfo. reviewInfo stays null until the asynchronous
     * request succeeds, and actionToGiveRating launches the review flow only when it is non-null.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // attachToRoot is false because the fragment returns the root and the container attaches
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.account_fragment, container, false)
        // This is a first owner; mainView replaces it with viewLifecycleOwner.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)

        // The top system inset pushes the badge container below the status bar and adds to the
        // badge widget's height. For example, if 100dp converts to 300px and the top inset is
        // 72px, the height becomes 372px.
        view.getWindowInsetProperties { top, bottom ->
            binding.accountBadgeContainer.setMargins(top = top)
            binding.accountBadgeWidget.layoutParams = binding.accountBadgeWidget.layoutParams.apply {
                height = DensityUtils.convertDpToPixel(100f, binding.root.context) + top
            }
        }
    }

    /**
     * The order matters. Observers are registered first, then the header, list and review request
     * are set up, then the profile is fetched, and last the view model is asked whether to start
     * the coach-mark chain.
     */
    fun mainView(binding: AccountFragmentBinding, model: AccountViewModel) {
        useContext { context ->
            with(binding) {
                // Tying bindings to the view lifecycle stops layout updates once the view is
                // destroyed, even while the fragment lives on.
                lifecycleOwner = viewLifecycleOwner
                model.setLanguageBadgeLiveData.observe(viewLifecycleOwner, Observer(::handleUpdateLanguageBadge))
                // Each coach-mark signal is handled as a one-shot action. The handler's buttons
                // then ask the view model for the next coach mark in the chain.
                model.showPaymentCoachMarkLiveData.observeAction(this@AccountFragment) { handleCoachMarkPaymentAccount() }
                model.showEZPointCoachMarkLiveData.observeAction(this@AccountFragment) { handleCoachMarkEZPoint() }
                model.showMySubscriptionCoachMarkLiveData.observeAction(this@AccountFragment) { handleCoachMarkMySubscription() }
                // A profile fetched from the server replaces whatever the cached user showed in
                // the header and slider.
                model.onSuccessGetNewProfileLiveData.observeNonNull(viewLifecycleOwner) { data -> refreshUI(data) }
                // The view model posts this after getUrlMicrosite, which is requested from the
                // loyalty menu item in handleClicked.
                model.getFileResourceLiveData.observeNonNull(viewLifecycleOwner, ::handleMicrositeUrl)
                // This sets the layout's binding variable, so expressions in the XML can read the
                // view model.
                viewModel = model

                containerEditProfile.setOnClickListener {
                    actionToEditProfile()
                    trackingEventHelper.editProfileClicked()
                }

                with(ContentAccountUtils) {
                    // setLanguageBadge maps the current LanguageEnum state to a string resource
                    // id. Its text becomes the default hint inside ContentAccountUtils.
                    setDefaultHint(getString(model.setLanguageBadge(LanguageEnum.state)))

                    version.text = getString(R.string.app_version, "6.26.1")
                    // The build label is filled in but kept hidden.
                    build.text = "Build 2971"
                    build.isVisible = false

                    // The adapter hands every tapped row to handleClicked, which dispatches on the
                    // row's id.
                    accountAdapter = AccountAdapter(this@AccountFragment::handleClicked)
                    // The cached user fills the header at once, before the network profile
                    // arrives. When no user is cached, the header waits for
                    // onSuccessGetNewProfileLiveData.
                    UserUtil.getUser()?.let(::refreshUI)

                    listContent.layoutManager = LinearLayoutManager(context)
                    listContent.adapter = accountAdapter

                    // The coach-mark handlers expect this list to hold the EZPoint item (id 12) at
                    // index 2 and the subscription item (id 13) at index 3.
                    accountAdapter.setData(getDefaultContentAccount(context))

                    // The review info is fetched ahead of time because the request is asynchronous
                    // and the rating tap needs it at once.
                    onRequestReviewInfo()

                    model.onGetProfile()

                    // Taps on the version area count toward developer mode. When the counter's
                    // callback runs, the list is rebuilt from getDefaultContentAccount so it
                    // reflects the new mode, and a snackbar confirms it.
                    versionContainer.setOnClickListener {
                        updateDeveloperModeCounter {
                            accountAdapter.setData(getDefaultContentAccount(context))
                            showSuccessSnackbar("Developer Mode Activated")
                        }
                    }
                }

                // Starts the coach-mark chain. The view model decides whether to emit
                // showPaymentCoachMarkLiveData.
                model.getNavigationUserForPayment()
            }
        }
    }

    /**
     * Called for the cached user and for each fresh profile. The avatar skips the cache so a
     * changed photo shows at once, is circle-cropped, and uses the gender's image as placeholder.
     * A null image URL becomes an empty string. The slider is rebuilt because its pages depend on
     * the user's verification and profile state.
     */
    private fun refreshUI(user: User) {
        with(binding) {
            ivImageProfile.loadImageNoCache(url = user.profileImage.orEmpty(), options = RequestOptions().centerInside().circleCrop().placeholder(UserUtil.getGender().imageRes))
            tvName.text = user.name
            tvPhoneNumber.text = user.phone
        }

        setupSlider()
    }

    /**
     * Routes a menu row by its numeric id. Ids with no branch here do nothing when tapped.
     */
    private fun handleClicked(item: ContentAccountList) {
        when (item.id) {
            1 -> {
                actionToPaymentList()
            }
            2 -> {
                actionToSavedLocationList()
            }
            99 -> {
                actionToDeveloperMode()
            }
            6 -> {
                actionToAccountSettings()
            }
            7 -> {
                actionToContactCenter()
            }
            8 -> {
                actionToGiveRating()
            }
            9 -> {
                actionToTermsAndCondition()
            }
            10 -> {
                actionToPrivacyPolicy()
            }
            // With a complete profile, the EZPoint badge state is cleared and the microsite URL is
            // requested; the reply arrives in handleMicrositeUrl. Otherwise a non-draggable sheet
            // offers to edit the profile, and its "later" button takes the same path as a complete
            // profile.
            12 -> {
                if (UserUtil.getIsProfileComplete()) {
                    viewModel.markEZPointAccountState(false)
                    viewModel.getUrlMicrosite(FileResourceIdentifierEnum.LOYALTY_MICROSITE)
                } else {
                    showBottomSheetWidget(
                        ModalProfileNotCompleteFragment.newInstance(
                            EzPointEntry().apply {
                                onCompleteDataClicked = {
                                    actionToEditProfile()
                                }
                                onLaterClicked = {
                                    viewModel.markEZPointAccountState(false)
                                    viewModel.getUrlMicrosite(FileResourceIdentifierEnum.LOYALTY_MICROSITE)
                                }
                            }
                        ),
                        isDraggable = false
                    )
                }
            }
            // The subscription badge state is cleared before navigating, and the referral branch
            // below does the same.
            13 -> {
                viewModel.markMySubscriptionAccountState(false)
                actionToMySubscription()
            }
            14 -> {
                viewModel.markReferralAccountState(false)
                actionToReferral()
            }
            15 -> {
                actionToSustainabilityFund()
            }
        }
    }

    /**
     * Builds the slider pages from UserUtil. VERIFY_EMAIL is added when the email is unverified.
     * COMPLETE_PROFILE is added when the profile is incomplete and a loyalty id exists. For
     * example, an unverified email plus an incomplete profile with a loyalty id gives two pages
     * and a visible indicator. One page hides the indicator, and no pages leaves the pager empty.
     */
    private fun setupSlider() {
        val listAction = arrayListOf<AccountActionPagerAdapter.ActionEnum>()

        with(UserUtil) {
            if (!getIsVerifiedEmail()) listAction.add(AccountActionPagerAdapter.ActionEnum.VERIFY_EMAIL)
            if (!getIsProfileComplete() && getLoyaltyId().isNotEmpty()) listAction.add(AccountActionPagerAdapter.ActionEnum.COMPLETE_PROFILE)
        }
        with(binding) {
            // The badge uses the same condition as the COMPLETE_PROFILE page, so both appear and
            // disappear together.
            ivBadge.isVisible = !UserUtil.getIsProfileComplete() && UserUtil.getLoyaltyId().isNotEmpty()
            // Both pages open profile editing, but only the complete-profile banner sends a
            // tracking event.
            actionPager.adapter = AccountActionPagerAdapter(listAction) { action ->
                when (action) {
                    AccountActionPagerAdapter.ActionEnum.VERIFY_EMAIL -> {
                        actionToEditProfile()
                    }
                    AccountActionPagerAdapter.ActionEnum.COMPLETE_PROFILE -> {
                        actionToEditProfile()
                        trackingEventHelper.bannerCompleteProfileClicked()
                    }
                }
            }
            actionPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            // The indicator is attached after the adapter is set so it can read the page count.
            actionPager.removeOverScroll()
            actionIndicator.attachTo(actionPager)
            actionIndicator.isVisible = listAction.size > 1
        }
    }

    fun actionToEditProfile() {
        // When no parent nav controller is found, the tap does nothing.
        findParentNavController()?.navigateOnly(MainFragmentDirections.actionToEditProfileFragment())
    }

    /**
     * Anchors the payment coach mark on the first list view tagged "itemRow". It returns null when
     * no such row has been laid out yet, and then no coach mark shows and the chain does not move
     * on. OK marks the payment coach mark as seen and asks for the EZPoint coach mark. Back asks
     * for the EZPoint coach mark without marking. Any exception is swallowed.
     */
    fun handleCoachMarkPaymentAccount(): Unit? {
        try {
            val itemContainer =
                binding.listContent.findViewWithTag<ConstraintLayout>("itemRow") ?: return null
            showCoachMark(
                view = itemContainer,
                fragmentContent = ModalCoachMarkCorporateFragment.newInstance(with(getString(R.string.coach_mark_corporate_set_payment_default)) {
                    ModalCoachMarkCorporateParam(
                        description = this,
                        primaryButton = getString(R.string.coach_mark_corporate_button_okay)
                    ).apply {
                        onButtonClicked = {
                            viewModel.markNavigationUserForPayment()
                            viewModel.getNavigationUserForEZPoint()
                        }
                        onButtonBackClicked = {
                            viewModel.getNavigationUserForEZPoint()
                        }
                    }
                }), tag = "COACH_MARK_PAYMENT_ACCOUNT"
            )
        } catch (ignore: Exception) {
        }
        return Unit
    }

    /**
     * Opens the payment list with the current method, the account-page source marker and the
     * current time as pickup time; product, service and package are null. The callbacks feed
     * results back. A selection updates the view model. Adding a payment opens the add-payment
     * sheet on the activity's fragment manager, or on the child manager when the fragment is
     * detached, and the chosen method goes to goToAddPayment.
     */
    fun actionToPaymentList() {
        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToCorporatePaymentListFragment(
                CorporatePaymentListParam(
                    selectedPaymentMethod = viewModel.getPaymentMethod(),
                    productType = null,
                    serviceTypeId = null,
                    packageCode = null,
                    fromPage = "ARG_FROM_ACCOUNT_PAGE",
                    pickUpTime = Date()
                ).apply {
                    onItemSelected = { viewModel.updatePaymentMethod(it) }
                    onAddPayment = { requester, type, isNeedProfileUpdate ->
                        buildBottomSheetWidget(
                            AddPaymentFragment.newInstance(
                                requester,
                                type,
                                isNeedProfileUpdate,
                                onItemSelected = ::goToAddPayment
                            ),
                            false,
                            tag = "OPEN_ADD_PAYMENT_MODAL",
                            fragmentManager = activity?.supportFragmentManager ?: childFragmentManager
                        )
                    }
                    // Only card payments have an update screen; every other type is ignored.
                    onUpdatePayment = { paymentMethod ->
                        when (paymentMethod.toPaymentMethodEnum()) {
                            PaymentMethodEnum.CC -> {
                                findParentNavController()?.navigateSlideHorizontal(
                                    MainFragmentDirections.actionToAddCCPaymentFragment()
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            )
        )
    }

    fun actionToSustainabilityFund() {
        findParentNavController()?.navigateSlideHorizontal(MainFragmentDirections.actionToSustainabilityFundFragment(null))
    }

    fun actionToSavedLocationList() {
        findParentNavController()?.navigateSlideHorizontal(MainFragmentDirections.actionToSavedLocationListFragment())
    }

    /**
     * A null value is ignored. Otherwise the flag is added to LanguageEnum's state.
     */
    private fun handleUpdateLanguageBadge(show: Boolean?) {
        show?.let { LanguageEnum.addState(it) }
    }

    /**
     * Launches the review flow only when a ReviewInfo is ready; otherwise it logs an error. The
     * complete listener shows the snackbar only while the fragment still has a context. A new
     * review request follows either way, so the next tap has fresh info.
     */
    fun actionToGiveRating() {
        if (reviewInfo != null) {
            val flow = reviewManager!!.launchReviewFlow(requireActivity(), reviewInfo!!)
            flow.addOnCompleteListener {
                if (context != null) {
                    showSuccessSnackbar("In App Rating Complete")
                }
            }
        } else {
            Timber.e("In App Rating Failed!")
        }
        onRequestReviewInfo()
    }

    /**
     * The app language defaults to "in". Only "en" picks the English terms; every other code picks
     * the ID version. actionToPrivacyPolicy uses the same rule.
     */
    fun actionToTermsAndCondition() {
        useContext {
            val lang = LocaleHelper.retrieveAppLanguage(it, "in")
            val action = MainFragmentDirections.actionToWebViewFragment(
                title = getString(R.string.terms_and_condition_title),
                dismissButtonRes = R.drawable.ic_24dp_close,
                fileResourceIdentifier = if (lang == "en") FileResourceIdentifierEnum.MAIN_SCREEN_TNC_EN else FileResourceIdentifierEnum.MAIN_SCREEN_TNC_ID
            )
            findParentNavController()?.navigateSlideHorizontal(action)
        }
    }

    fun actionToPrivacyPolicy() {
        useContext {
            val lang = LocaleHelper.retrieveAppLanguage(it, "in")
            val action = MainFragmentDirections.actionToWebViewFragment(
                title = getString(R.string.privacy_policy_title),
                dismissButtonRes = R.drawable.ic_24dp_close,
                fileResourceIdentifier = if (lang == "en") FileResourceIdentifierEnum.MAIN_SCREEN_PRIVACY_POLICY_EN else FileResourceIdentifierEnum.MAIN_SCREEN_PRIVACY_POLICY_ID
            )
            findParentNavController()?.navigateSlideHorizontal(action)
        }
    }

    fun actionToAccountSettings() {
        // The settings badge is marked as clicked before the app navigates to settings.
        viewModel.markSettingBadgeClicked()
        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToAccountSettings(
                AccountSettingsParam()
            )
        )
    }

    fun actionToContactCenter() {
        // The contact center is opened as reached from the account page.
        val param = ContactCenterParam(isFromAccount = true)
        val action = MainFragmentDirections.actionToContactCenterFragment(param)
        findParentNavController()?.navigateSlideHorizontal(action)
    }

    /**
     * Creates a new ReviewManager on each call and stores the result when the task completes. When
     * the task fails, reviewInfo keeps its previous value.
     */
    private fun onRequestReviewInfo() {
        useContext {
            reviewManager = ReviewManagerFactory.create(it)
            val manager = reviewManager
            val request = manager!!.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                } else {
                    Timber.e("In App ReviewFlow failed to start")
                }
            }
        }
    }


    fun actionToDeveloperMode() {
        showDialogWidget(
            fragment = DeveloperModeFragment.newInstance(
                DeveloperModeParam()
            )
        )
    }

    /**
     * Shows the EZPoint coach mark on the row at index 2, but only when that row holds id 12. If
     * it does not, the method returns Unit and the subscription coach mark is never requested. It
     * returns null when that row's view holder is not laid out. A list shorter than three throws,
     * and the catch swallows it. Both buttons mark the coach mark as seen and ask for the
     * subscription coach mark.
     */
    fun handleCoachMarkEZPoint(): Unit? {
        try {
            // The coach mark targets the third row only when it holds the EZPoint item
            if (accountAdapter.listData[2].id != 12) return Unit
            val view =
                binding.listContent.findViewHolderForAdapterPosition(2)?.itemView ?: return null
            showCoachMark(
                view = view,
                fragmentContent = ModalCoachMarkEZPointFragment.newInstance(with(
                    ModalCoachMarkEZPointParam(
                        description = getString(R.string.coach_mark_ezpoint_title),
                        primaryButton = getString(R.string.general_action_ok)
                    )) {
                    onButtonClicked = {
                        viewModel.markNavigationEZPoint()
                        viewModel.getNavigationUserForMySubscription()
                    }
                    onButtonBackClicked = {
                        viewModel.markNavigationEZPoint()
                        viewModel.getNavigationUserForMySubscription()
                    }
                    this
                }),
                8f,
                tag = "COACH_MARK_EZPoint_ACCOUNT",
                arrowPosition = CoachMarkWidget.ARROW_POSITION_END
            )
        } catch (ignore: Exception) {
        }
        return Unit
    }

    /**
     * Works like the EZPoint handler, using index 3 and id 13. Both buttons only mark the coach
     * mark as seen, which ends the chain.
     */
    fun handleCoachMarkMySubscription(): Unit? {
        try {
            // The coach mark targets the fourth row only when it holds the subscription item
            if (accountAdapter.listData[3].id != 13) return Unit
            val view = binding.listContent
                .findViewHolderForAdapterPosition(3)?.itemView ?: return null
            showCoachMark(
                view = view,
                fragmentContent = ModalCoachMarkMySubscriptionFragment.newInstance(with(
                    ModalCoachMarkMySubscriptionParam(
                        description = getString(R.string.coach_mark_my_subscription_title),
                        primaryButton = getString(R.string.coach_mark_my_subscription_title_button_done)
                    )) {
                    onButtonClicked = { viewModel.markNavigationMySubscription() }
                    onButtonBackClicked = { viewModel.markNavigationMySubscription() }
                    this
                }), 8f, TagEnum.COACHMARK_SUBSCRIPTION_ACCOUNT.key, arrowPosition = CoachMarkWidget.ARROW_POSITION_END
            )
        } catch (ignore: Exception) {
        }
        return Unit
    }

    private fun handleMicrositeUrl(fileResourceResponse: FileResourceResponse) {
        // A null URL becomes an empty string, so the web view is opened anyway.
        actionToLoyaltyWebView(fileResourceResponse.url.orEmpty())
    }

    /**
     * Tracks the click, then opens the loyalty web view. The language code "in" becomes "id", and
     * any other code passes through. For example, a URL U with app language "in" becomes
     * U?language=id&firsttimeuser= followed by StateUtil's EZPoint home state. An empty U leaves a
     * URL that starts with "?".
     */
    fun actionToLoyaltyWebView(url: String) {
        useContext {
            trackingEventHelper.trackEzPointClicked(TrackerTypeEnum.CLEVERTAP, EzPointEntryEnum.ACCOUNT)
            val loyaltyLang = LocaleHelper.retrieveAppLanguage(it, "in").let { code -> if (code == "in") "id" else code }

            navigateSlideHorizontal(
                true,
                navDirections = MainFragmentDirections.actionToWebViewLoyaltyFragment(
                    WebViewLoyaltyParam(
                        parentUrl = "$url?language=$loyaltyLang&firsttimeuser=${StateUtil.getEZPointHomeState()}",
                        pathUrlAdditonal = null,
                        eventName = null
                    )
                )
            )
        }
    }

    fun actionToMySubscription() {
        useContext {
            trackingEventHelper.mySubscriptionMenuClicked()
            navigateSlideHorizontal(
                true,
                navDirections = MainFragmentDirections.actionToMySubscriptionFragment(
                    MySubscriptionActiveParam(isFromConfirmationPage = false)
                )
            )
        }
    }

    fun actionToReferral() {
        // The referral tap is reported to two tracker types: first with empty params, then with a
        // Google Analytics event that uses the referral-clicked value for all three fields.
        trackingEventHelper.referralMenuClicked(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params())
        trackingEventHelper.referralMenuClicked(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    TrackerEventType.GA_REFERRAL_CLICKED.value,
                    TrackerEventType.GA_REFERRAL_CLICKED.value,
                    TrackerEventType.GA_REFERRAL_CLICKED.value
                )
            )
        )
        findParentNavController()?.navigateSlideHorizontal(MainFragmentDirections.actionToReferralProgramFragment(ReferralProgramParam()))
    }

    /**
     * Maps the type chosen in the add-payment sheet to its add screen, using
     * CorporatePaymentListFragment's directions. Only OVO gets an argument, the large logo URL,
     * which may be null. An unknown type gives null, so no navigation happens.
     */
    private fun goToAddPayment(item: SupportedPaymentMethod) {
        when (item.type) {
            PaymentMethodEnum.CC.type -> CorporatePaymentListFragmentDirections.actionToAddCCPaymentFragment()
            PaymentMethodEnum.ECV.type -> CorporatePaymentListFragmentDirections.actionToAddEVoucherFragment()
            PaymentMethodEnum.TRIP_VOUCHER.type -> CorporatePaymentListFragmentDirections.actionToAddTripVoucherPaymentFragment()
            PaymentMethodEnum.ISAKU.type -> CorporatePaymentListFragmentDirections.actionToAddPaymentIsakuFragment()
            PaymentMethodEnum.LINK_AJA.type -> CorporatePaymentListFragmentDirections.actionToAddPaymentLinkajaFragment()
            PaymentMethodEnum.DANA.type -> CorporatePaymentListFragmentDirections.actionToAddPaymentDanaFragment()
            PaymentMethodEnum.GOPAY.type -> CorporatePaymentListFragmentDirections.actionToAddPaymentGopayFragment()
            PaymentMethodEnum.SHOPEE_PAY.type -> CorporatePaymentListFragmentDirections.actionToAddPaymentShopeepayFragment()
            PaymentMethodEnum.OVO.type -> CorporatePaymentListFragmentDirections.actionToAddPaymentOvoFragment(item.logoUrl?.large)
            else -> null
        }?.let {
            findParentNavController()?.navigateSlideHorizontal(it)
        }
    }

    companion object
}
