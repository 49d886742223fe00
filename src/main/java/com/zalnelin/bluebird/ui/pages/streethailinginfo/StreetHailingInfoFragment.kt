/*
 * Shows the street hailing info page: a numbered "how it works" list, a looping animation and a
 * terms line, with every back route leading to the main screen. initPage turns each string
 * resource id from viewModel.descriptions into a numbered row; two of those rows get colored,
 * clickable pattern text. The terms link navigates straight to a marketing web view. The loyalty
 * link only asks the view model for a URL, and navigation happens later, when
 * getFileResourceLiveData emits into handleMicrositeUrl, which goes to main and then opens the
 * loyalty web view.
 */
package com.zalnelin.bluebird.ui.pages.streethailinginfo

import android.os.Bundle
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.databinding.ItemStreetHailingHowToWorkBinding
import com.zalnelin.bluebird.databinding.StreetHailingInfoFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.TypefaceSpan
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * System back, the toolbar navigation icon and btnBack all go through onBackPressed, so each of
 * them lands on actionToMain.
 */
class StreetHailingInfoFragment: BasePage() {

    companion object {}

    /**
     * Replaces the default pop with a navigation to the main fragment.
     */
    override fun onBackPressed() {
        actionToMain()
    }

    val viewModel: StreetHailingInfoViewModel by viewModel()

    private val args: StreetHailingInfoFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; initObserver and initPage read it, so using it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: StreetHailingInfoFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.street_hailing_info_fragment, container, false)
        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }


    override fun initObserver() {
        super.initObserver()
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed rather
        // than when the fragment is.
        viewModel.getFileResourceLiveData.observeNonNull(viewLifecycleOwner){
            handleMicrositeUrl(it)
        }
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() = useContext { usableContext ->
        super.initPage()

        // Called before descriptions is read, so the loop below sees the list it prepares.
        viewModel.getHowToWorkDescriptions()
        // Each entry i is a string resource id and index is zero-based, so the third entry gets
        // the label "3".
        viewModel.descriptions.forEachIndexed { index: Int, i: Int ->
            val howItemBinding = ItemStreetHailingHowToWorkBinding.inflate(LayoutInflater.from(usableContext))
            //index+1 : to index 0 become number 1
            (index + 1).toString().also { howItemBinding.tvNumber.text = it }

            // Pairs of pattern text and span for SpanUtils.createSpans; a link pattern appears
            // twice, once with its color and click span and once with its typeface.
            val htmlSpanList: MutableList<Pair<String, Any>> = mutableListOf()

            //init description text
            when(i){

                // Loyalty row: the pattern text becomes a link that requests the loyalty microsite
                // file resource.
                R.string.street_hailing_info_description_6 -> {
                    //ezpoint clickable text
                    val ezpoint = getString(R.string.street_hailing_info_ezpoint_pattern) to ColorSpan(ContextCompat.getColor(usableContext, R.color.primary), false) {
                        // Does not navigate itself; handleMicrositeUrl does that once
                        // getFileResourceLiveData delivers the response.
                        viewModel.getUrlMicrosite(FileResourceIdentifierEnum.LOYALTY_MICROSITE)
                    }
                    htmlSpanList.add(ezpoint)

                    //ezpoint text font
                    val fontRegular = ResourcesCompat.getFont(usableContext, R.font.ubuntu_regular)
                    // getFont can return null; then the pattern keeps only its color and click
                    // span.
                    fontRegular?.let {
                        val typefaceSpan = getString(R.string.street_hailing_info_ezpoint_pattern) to TypefaceSpan(it)
                        htmlSpanList.add(typefaceSpan)
                    }

                    //set decription text with span
                    val description = getString(R.string.street_hailing_info_description_6)
                    howItemBinding.tvDescription.text = SpanUtils.createSpans(description, htmlSpanList)
                    // Clickable spans in a TextView react to taps only when LinkMovementMethod is
                    // set.
                    howItemBinding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
                }

                // Terms row: the pattern opens the marketing web view for the STREET_HAIL_TNC
                // resource as a full page, not a dialog.
                R.string.street_hailing_info_description_7 -> {
                    //tnc clickable text
                    val tnc = getString(R.string.street_hailing_info_tnc_pattern) to ColorSpan(ContextCompat.getColor(usableContext, R.color.primary), false) {
                        navigateSlideHorizontal(navDirections = StreetHailingInfoFragmentDirections.actionToWebViewMarketingFragment(
                            WebViewMarketingParam(getString(R.string.terms_and_condition_title), FileResourceIdentifierEnum.NONE, R.drawable.ic_close, true, isDialogMode = false, metaList = arrayListOf(FileResourceMarketingIdentifierEnum.STREET_HAIL_TNC))))
                    }
                    htmlSpanList.add(tnc)

                    //tnc text font
                    val fontRegular = ResourcesCompat.getFont(usableContext, R.font.ubuntu_regular)
                    fontRegular?.let {
                        val typefaceSpan = getString(R.string.street_hailing_info_tnc_pattern) to TypefaceSpan(it)
                        htmlSpanList.add(typefaceSpan)
                    }

                    //set decription text with span
                    val description = getString(R.string.street_hailing_info_description_7)
                    howItemBinding.tvDescription.text = SpanUtils.createSpans(description, htmlSpanList)
                    howItemBinding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
                }

                else -> howItemBinding.tvDescription.text = getString(i)
            }

            // Rows are appended in list order; the container is not cleared first.
            binding.howToWorkContain.addView(howItemBinding.root)
        }

        //setup toolobar
        binding.toolbar.initialize(this)
            .setTitle(getString(R.string.street_hailing_info_title))
            .setDivider(false)
            .setNavigationOnClickListener { onBackPressed() }
            .setBackground(R.color.transparent, R.drawable.ic_street_hailing_info_cross, R.color.blackNew)

        //setup button back
        binding.btnBack.setOnClickListener { onBackPressed() }

        //setup animation
        binding.imgStreetHailing.setAnimation(R.raw.positive_claim_point)
        // Loops the animation with no end.
        binding.imgStreetHailing.repeatCount = LottieDrawable.INFINITE
        binding.imgStreetHailing.playAnimation()

        //setup term of condition
        binding.termsAndConditionText.text = termsAndConditionLabel
        // Same terms link as the description 7 row; the text is null if the fragment has no
        // context.
        binding.termsAndConditionText.movementMethod = LinkMovementMethod.getInstance()

        trackingScreenView()
    }

    /**
     * Builds the loyalty URL from the response and opens it in the loyalty web view.
     */
    private fun handleMicrositeUrl(response: FileResourceResponse) = useContext { usableContext ->

        //setup language session
        val languageSession = LocaleHelper.retrieveAppLanguage(usableContext, "in").run {
            // Maps "in" to "id" for the query; "en" passes unchanged.
            if (this == "in") "id"
            else this
        }
        // Pops back to main first, so this page leaves the stack and back from the web view
        // returns to main. With a null response.url the address starts with
        // "?language=id&firsttimeuser=...".
        actionToMain()
        val direction = StreetHailingInfoFragmentDirections.actionToWebViewLoyaltyFragment(
            WebViewLoyaltyParam(
                true,
                "${response.url ?: ""}?language=${languageSession}&firsttimeuser=${StateUtil.getEZPointHomeState()}",
                null,
                true,
                eventName = null
            )
        )

        findNavController().navigateSlideHorizontal(direction)
    }

    fun actionToMain() {
        // Pops up to and including the existing mainFragment, so a new main entry replaces it and
        // no second copy stacks up.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build()
        val direction = StreetHailingInfoFragmentDirections.actionToMainFragment(MainParam(navigation = NavigationEnum.HOME))
        findNavController().safeNavigate(direction, navOptions)
    }

    fun trackingScreenView(){
        // Sends the landing page event for the CleverTap tracker with empty Params.
        trackingEventHelper.streetHailingLandingPage(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params())
    }

    /**
     * Recomputed on every read, building a new Spannable each time; null while the fragment is not
     * attached to a context.
     */
    val termsAndConditionLabel: Spannable?
        get() = context?.run {
            val mutableList: MutableList<Pair<String, Any>> = mutableListOf()

            // Same pattern, color and navigation as the terms link in the description 7 row.
            val tnc = getString(R.string.street_hailing_info_tnc_pattern) to ColorSpan(ContextCompat.getColor(this, R.color.primary), false) {
                navigateSlideHorizontal(navDirections = StreetHailingInfoFragmentDirections.actionToWebViewMarketingFragment(
                    WebViewMarketingParam(getString(R.string.terms_and_condition_title), FileResourceIdentifierEnum.NONE, R.drawable.ic_close, true, isDialogMode = false, metaList = arrayListOf(FileResourceMarketingIdentifierEnum.STREET_HAIL_TNC))))
            }
            mutableList.add(tnc)

            //tnc text font
            val fontRegular = ResourcesCompat.getFont(this, R.font.ubuntu_regular)
            fontRegular?.let {
                val typefaceSpan = getString(R.string.street_hailing_info_tnc_pattern) to TypefaceSpan(it)
                mutableList.add(typefaceSpan)
            }

            val description = getString(R.string.street_hailing_info_description_7)
            SpanUtils.createSpans(description, mutableList)
        }

}
