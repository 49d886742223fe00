/*
 * Runs the onboarding screen, which shows an auto-advancing carousel, a phone-number row that
 * opens the phone-number flow, a language switcher that restarts the activity, and Facebook and
 * Google sign-in buttons. Both sign-in paths send a token to
 * OnBoardingViewModel.signInWithProvider. The reply comes back through signInLiveData to
 * handleSignInWithProvider, which opens home for existing users or registration for new ones.
 * Registration reads the token kept by facebookLogin and the googleAccessToken field to choose its
 * argument. onCreateView must set binding before onViewCreated calls mainView, because every later
 * step reads binding.
 */
package com.zalnelin.bluebird.ui.pages.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.databinding.OnBoardingFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.changelanguage.ChangeLanguageFragment
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.register.RegisterParam
import com.zalnelin.bluebird.ui.widgets.PhoneNumberInputTextViewWidget
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CountryCodeModel
import com.zalnelin.bluebird.utils.CountryCodeUtils
import com.zalnelin.bluebird.utils.FacebookLogin
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.TypefaceSpan
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.constant.type.LoginType
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.removeOverScroll
import com.zalnelin.bluebird.utils.extension.runPermissionRequest
import com.zalnelin.bluebird.utils.extension.showAccountDeletionCompleteModal
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * onBackPressed is overridden from BasePage. trackingEventHelper is read here as a member of this
 * fragment but is not declared in this class.
 */
class OnBoardingFragment : BasePage() {
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException,
     * and setupSlider and handleSlideViewPager depend on it.
     */
    lateinit var binding: OnBoardingFragmentBinding
    private val viewModel: OnBoardingViewModel by viewModel()

    private var phoneNumberColumn: PhoneNumberInputTextViewWidget? = null
    /**
     * The first country code whose dialCode equals the default-code string resource. It is null
     * when none matches, and then the widget keeps whatever country code it already had.
     */
    private var defaultCountryCode: CountryCodeModel? = null

    /**
     * Built on first use, which may be a Facebook button tap, the first onActivityResult, or a
     * registration check. It gets the fragment lifecycle plus the success and failure callbacks
     * below.
     */
    private val facebookLogin: FacebookLogin by lazy {
        FacebookLogin(
            lifecycle,
            this::onGetAccessToken,
            this::onGetAccessTokenFail
        )
    }

    /**
     * Stays empty until a Google sign-in result arrives. goToRegisterWithProvider treats a
     * non-empty value as meaning Google registration.
     */
    private var googleAccessToken = ""

    /**
     * A null error message shows no snackbar at all.
     */
    private fun onGetAccessTokenFail(error: String?) {
        error?.let { showErrorSnackbar(messageStr = it) }
    }

    /**
     * Sends the Facebook token under the lowercase provider "facebook". handleSignInWithProvider
     * compares against this same constant.
     */
    private fun onGetAccessToken(result: AccessToken) {
        viewModel.signInWithProvider(PROVIDER_FACEBOOK, result.token)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.on_boarding_fragment, container, false)
        view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)

        // After the user dismisses the deletion modal, the extra is reset to false on the activity
        // intent. Without that, the modal would reappear whenever this view is created again for
        // the same activity.
        activity?.intent?.let {
            if (it.getBooleanExtra(ARG_SUCCESS_DELETE_ACCOUNT, false)) {
                showAccountDeletionCompleteModal {
                    activity?.intent?.putExtra(ARG_SUCCESS_DELETE_ACCOUNT, false)
                }
            }
        }
    }

    private fun trackLaunchOnBoardingPageEvent(state: String) {
        // The language comes from a string resource, so it follows the resource configuration
        // currently in use.
        val language = getString(R.string.general_language)
        trackingEventHelper.launchOnBoardingScreen(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                loginType = state,
                language = language
            )
        )
    }

    private fun mainView(binding: OnBoardingFragmentBinding, viewModel: OnBoardingViewModel) {
        useContext { context ->
            defaultCountryCode = CountryCodeUtils.getCountryCodes(context)
                .firstOrNull { it.dialCode == getString(R.string.country_codes_default_code) }

            viewModel.apply {
                // Set first, before the tracking and observer calls that follow on the view model.
                trackingEventHelper = this@OnBoardingFragment.trackingEventHelper

                trackOnboardingLandingPageEvent(getLanguage())

                // The observers are tied to viewLifecycleOwner, so LiveData stops delivering to
                // them once this view is destroyed.
                setLanguageBadgeLiveData.observe(viewLifecycleOwner) {
                    handleUpdateLanguageBadge(it)
                }
                signInLiveData.observeNonNull(
                    owner = viewLifecycleOwner,
                    observer = this@OnBoardingFragment::handleSignInWithProvider
                )
                genericErrorLiveData.observeNonNull(
                    owner = viewLifecycleOwner,
                    observer = this@OnBoardingFragment::handleGenericError
                )
                networkErrorLiveData.observeNonNull(
                    owner = viewLifecycleOwner,
                    observer = this@OnBoardingFragment::handleNetworkError
                )
                // Each action emitted here advances the carousel. startSliderTimer, called later
                // in this method, is what starts them.
                autoSlideViewPager.observeAction(
                    viewLifecycleOwner,
                    this@OnBoardingFragment::handleSlideViewPager
                )
            }

            phoneNumberColumn = PhoneNumberInputTextViewWidget(context, binding.pnitvPhoneNumber).also {
                it.value().apply {
                    hint = getString(R.string.onboarding_phone_number_hint)
                    imeOptions = EditorInfo.IME_ACTION_NEXT
                    // Reacts to focus being gained or lost, and routes both to the phone-number
                    // action.
                    setOnFocusChangeListener { _, _ ->
                        actionToPhoneNumber()
                    }
                }
                defaultCountryCode?.let { code ->
                    it.setCountryCode(code)
                }

                // disallow focus to input text
                it.value().apply {
                    isLongClickable = false
                    setTextIsSelectable(false)
                    isCursorVisible = false
                    isFocusable = false
                    // TYPE_NULL together with the flags above keeps the keyboard and cursor away.
                    // The field acts only as a tap target for the phone-number screen.
                    inputType = InputType.TYPE_NULL
                }
                // set unfocused
                it.showUnfocusedGray()
            }

            // set click on phone number
            binding.llPhoneNumber.setOnClickListener {
                actionToPhoneNumber()
            }

            // set click on container
            binding.touchContainer.setOnClickListener {
                // Taps on the container are forwarded through performClick, so they reach the same
                // handler and tracking as llPhoneNumber.
                binding.llPhoneNumber.performClick()
            }

            // The initial badge comes from the stored LanguageEnum.state. Later changes arrive
            // through updateLanguageBadge.
            binding.imvLanguage.setImageResource(viewModel.setLanguageBadge(LanguageEnum.state))
            binding.imvLanguage.setOnClickListener {
                handleSetLanguageSelected()
            }

            binding.btnFacebook.setOnClickListener {
                // The login-type event is tracked before the provider flow starts, so it fires
                // even if login is later cancelled.
                trackLaunchOnBoardingPageEvent(LoginType.FB.type)
                onContinueWithFacebook()
            }
            binding.btnGoogle.setOnClickListener {
                trackLaunchOnBoardingPageEvent(LoginType.GOOGLE.type)
                onContinueWithGoogle()
            }
            initRegisterAccountText(binding)

            // Exposes the view model to the layout's binding expressions.
            this.binding.viewModel = viewModel

            // slider setup
            setupSlider()
            // Called after setupSlider, so the pager already has an adapter when the first
            // auto-slide arrives.
            viewModel.startSliderTimer()

            if (isSafe()) {
                runPermissionRequest()
            }
        }
    }

    /**
     * Both spans cover the same "register now" substring, one for colour and click, one for the
     * bold font. If the font fails to load, listOfNotNull drops the font span. LinkMovementMethod
     * is required for taps on the clickable span to be delivered.
     */
    private fun initRegisterAccountText(binding: OnBoardingFragmentBinding) {
        useContext { context ->
            val pRegisterNow = Pair(
                getString(R.string.onboarding_register_account_register_now),
                ColorSpan(
                    color = ContextCompat.getColor(context, R.color.primary),
                    underlineVisible = false,
                    onClick = { actionToPhoneNumber() }
                )
            )
            val registerNowTypeface = ResourcesCompat.getFont(context, R.font.ubuntu_bold)
            val pRegisterNowStyle =
                registerNowTypeface?.let {
                    Pair(
                        getString(R.string.onboarding_register_account_register_now),
                        TypefaceSpan(it)
                    )
                }

            binding.tvRegisterAccount.text = SpanUtils.createSpans(
                getString(R.string.onboarding_register_account),
                listOfNotNull(
                    pRegisterNow,
                    pRegisterNowStyle
                )
            )
            binding.tvRegisterAccount.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Both tracking events, Google Analytics and then Smartech, fire on every call, even when
     * isSafe() is false. Navigation happens only inside the runPermissionRequest callback.
     */
    private fun actionToPhoneNumber() {
        trackingEventHelper.onboardingClickScreen(
            TrackerTypeEnum.GOOGLEANALYTICS.value,
            TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    TrackerEventType.GA_ONBOARDING_CLICK_SUBMIT.value,
                    TrackerEventType.GA_ONBOARDING_CLICK_SUBMIT.value,
                    TrackerEventType.GA_ONBOARDING_CLICK_SUBMIT.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam()
            )
        )
        trackingEventHelper.onboardingClickScreen(
            TrackerTypeEnum.SMARTECH.value,
            TrackingEventHelper.Params()
        )

        if (isSafe()) {
            runPermissionRequest {
                trackLaunchOnBoardingPageEvent(LoginType.PHONE_NUMBER.type)
                val directions = OnBoardingFragmentDirections.actionToPhoneNumberFragment()
                findNavController().navigateSlideHorizontal(directions)
            }
        }
    }

    /**
     * isExist is treated as false when null, so a null value sends the user to registration. For
     * existing users, the Google Analytics login event is logged only when loginProvider equals
     * "facebook" exactly (case-sensitive); every existing user then goes home.
     */
    private fun handleSignInWithProvider(user: User) {
        hideLoadingWidget()

        if (user.isExist.orFalse()) {
            val isLoginWithProvider = !user.loginProvider.isNullOrEmpty()
            if (isLoginWithProvider) {
                if (user.loginProvider.equals(PROVIDER_FACEBOOK)) {
                    trackingEventHelper.loginSuccessEvent(
                        TrackerTypeEnum.GOOGLEANALYTICS.value,
                        TrackingEventHelper.Params(
                            googleAnalyticsEvent = GoogleAnalyticsEvent(
                                TrackerEventType.GA_LOGIN_FACEBOOK.value,
                                TrackerEventType.GA_LOGIN_FACEBOOK.value,
                                TrackerEventType.GA_LOGIN_FACEBOOK.value
                            ),
                            customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                            loginType = user.loginProvider.orEmpty(),
                            customerEmail = user.email.orEmpty()
                        )
                    )
                }
            }
            goToHome()
        } else {
            goToRegisterWithProvider()
        }
    }

    /**
     * The Facebook token is checked first and the Google token second. With neither token present,
     * no navigation happens.
     */
    private fun goToRegisterWithProvider() {
        if (!facebookLogin.getAccessToken()?.token.isNullOrEmpty()) {
            val directions = OnBoardingFragmentDirections.actionToRegisterFragment(
                RegisterParam(true, facebookLogin.getAccessToken()?.token)
            )
            findNavController().navigateSlideHorizontal(directions)
        }
        if (googleAccessToken.isNotEmpty()) {
            val directions = OnBoardingFragmentDirections.actionToRegisterFragment(
                RegisterParam(true, googleAccessToken)
            )
            findNavController().navigateSlideHorizontal(directions)
        }
    }

    private fun goToHome() {
        val directions = OnBoardingFragmentDirections.actionToMainFragment(MainParam())
        // Navigates with MainParam defaults, passing the mainFragment id and true to the
        // navigateSlideHorizontal extension.
        findNavController().navigateSlideHorizontal(directions, R.id.mainFragment, true)
    }

    private fun setupSlider() {
        // A new adapter is created each time this runs. The page indicator is attached only after
        // the adapter is set.
        val adapter = OnBoardingPagerAdapter()
        binding.pagerOnboarding.apply {
            setAdapter(adapter)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            removeOverScroll()
        }
        binding.pageIndicator.attachTo(binding.pagerOnboarding)
    }

    private fun handleSetLanguageSelected() {
        showBottomSheetWidget(
            fragment = ChangeLanguageFragment.newInstance(::updateLanguageBadge),
            isUseTop = false
        )
    }

    /**
     * Saves the choice, updates the badge and tracks the change. It then finishes the current
     * activity and starts a fresh MainActivity with ARG_SUCCESS_LANGUAGE set to true, so this
     * screen is replaced rather than updated in place.
     */
    private fun updateLanguageBadge(state: Boolean) {
        LanguageEnum.addState(state)
        binding.imvLanguage.setImageResource(viewModel.setLanguageBadge(state))
        viewModel.trackWelcomeScreenChangeLanguageEvent(getLanguage())

        activity?.let { fragmentActivity ->
            fragmentActivity.finish()
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(ARG_SUCCESS_LANGUAGE, true)
            fragmentActivity.startActivity(intent)
        }
    }

    private fun handleUpdateLanguageBadge(state: Boolean?) {
        // A null emission is ignored and leaves LanguageEnum unchanged.
        state?.let { LanguageEnum.addState(it) }
    }

    private fun onContinueWithFacebook() {
        facebookLogin.login(this)
    }

    private fun onContinueWithGoogle() {
        isGoogleSignIn()
    }

    private fun isGoogleSignIn() {
        // When a Google account is already cached, the code only logs and sends no sign-in request
        // to the view model.
        useContext { context ->
            if (!isUserSignedIn(context)) {
                val googleSignInClient = getGoogleSignInClient(context)
                val signInIntent = googleSignInClient.signInIntent
                // Request code 0 is the value onActivityResult checks to recognise the Google
                // result.
                startActivityForResult(signInIntent, 0)
            } else {
                Timber.e("User already signed-in")
            }
        }
    }

    private fun getGoogleSignInClient(context: Context): GoogleSignInClient {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .build()
        return GoogleSignIn.getClient(context, gso)
    }

    private fun isUserSignedIn(context: Context): Boolean {
        val lastSignedInUser = GoogleSignIn.getLastSignedInAccount(context)
        return lastSignedInUser != null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to facebookLogin first, whatever the request code. The Google path
        // handles only request code 0.
        super.onActivityResult(requestCode, resultCode, data)
        facebookLogin.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // getResult throws ApiException when sign-in fails. The catch logs the status code and
            // leaves googleAccessToken unchanged.
            val googleSignInAccount = task.getResult(ApiException::class.java)
            googleAccessToken = googleSignInAccount?.idToken.toString()
            // Uses the provider string "Google". handleSignInWithProvider compares only against
            // "facebook", so Google logins never log the Facebook login event.
            viewModel.signInWithProvider("Google", googleSignInAccount?.idToken.toString())
        } catch (e: ApiException) {
            Timber.e(e.statusCode.toString())
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Back finishes the whole activity instead of popping the navigation stack.
        activity?.finish()
    }

    /**
     * Wraps to the first page at the end. With 3 pages: position 1 moves to 2, and position 2
     * fails the check 2 < 2 and moves to 0. With no adapter, maxSize is 0, the check against -1
     * fails, and the pager is set to 0.
     */
    private fun handleSlideViewPager() {
        if (!isSafe()) return

        val currentItemPosition = binding.pagerOnboarding.currentItem
        val maxSize = binding.pagerOnboarding.adapter?.itemCount.orZero()
        binding.pagerOnboarding.currentItem =
            if (currentItemPosition < maxSize - 1) binding.pagerOnboarding.currentItem + 1 else 0
        viewModel.trackWelcomeScreenSlideCarouselEvent()
    }

    companion object {
        /**
         * The ARG_ keys name boolean extras on the activity intent. PROVIDER_FACEBOOK is both sent
         * to and matched against the sign-in provider value.
         */
        private const val ARG_SUCCESS_DELETE_ACCOUNT = "ARG_SUCCESS_DELETE_ACCOUNT"
        private const val ARG_SUCCESS_LANGUAGE = "ARG_SUCCESS_LANGUAGE"
        private const val PROVIDER_FACEBOOK = "facebook"
    }
}
