/*
 * Shows an info sheet for a rental service type with a terms-and-conditions link inside its
 * description text. onCreateView inflates a data-bound layout and stores it in binding.
 * initObserver hands the view model to that layout, and initPage styles the link text and makes
 * the button dismiss the sheet. Those two methods read binding, so they must run after
 * onCreateView. A tap on the styled text runs handleOpenTermsAndCondition, which picks a file
 * identifier by app language, splices in the service type id and navigates to the web view screen
 * through ModalInfoGbRentFragmentDirections.
 */
package com.zalnelin.bluebird.ui.pages.modalinfogbrent

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.ModalInfoGbRentFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.TypefaceSpan
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * serviceTypeBundle is held only as a constructor property, not in the arguments Bundle;
 * newInstance is the entry point that supplies it. The default lets the system rebuild the
 * fragment without it; its sheet (BottomSheetDialogWidget) then closes itself.
 */
class ModalInfoGbRentFragment(
    private val serviceTypeBundle: ServiceTypeBundle? = null
) : BaseFragment() {
    companion object {
        fun newInstance(
            serviceTypeBundle: ServiceTypeBundle
        ): ModalInfoGbRentFragment {
            return ModalInfoGbRentFragment(serviceTypeBundle)
        }
    }

    /**
     * Resolved through Koin only on first access, so the fragment must be attached by the time the
     * view model is read.
     */
    val viewModel by viewModel<ModalInfoGbRentViewModel>()

    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalInfoGbRentFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; attaching here as well would add it twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.modal_info_gb_rent_fragment, container, false)
        return binding.root
    }

    override fun refreshPage(result: Boolean) {
        super.refreshPage(result)
    }

    override fun initObserver() {
        super.initObserver()
        // Sets the layout's view model variable so binding expressions in the layout can read from
        // it.
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        binding.apply {
            initClickableSpan()
            btnModalInfoGbRent.setOnClickListener { dismissBottomSheetWidget() }
        }
    }

    /**
     * Both pairs use the same pattern string, so SpanUtils applies the colour and the typeface to
     * the same text. The colour pair is always added, and handleOpenTermsAndCondition is passed to
     * ColorSpan as its callback. The bold pair is added only when getFont returns a non-null font.
     */
    private fun initClickableSpan() {
        useContext { context ->
            val color = getString(R.string.modal_info_gb_rent_tnc_pattern) to ColorSpan(
                ContextCompat.getColor(context, R.color.primary),
                false,
                ::handleOpenTermsAndCondition
            )

            val bold = ResourcesCompat.getFont(context,  R.font.ubuntu_bold)?.let {
                getString(R.string.modal_info_gb_rent_tnc_pattern) to TypefaceSpan(it)
            }
            binding.tvTnc.text = SpanUtils.createSpans(
                getString(R.string.modal_info_gb_rent_description),
                mutableListOf<Pair<String, Any>>(color).apply {
                    if (bold != null) add(bold)
                }
            )
            // Without LinkMovementMethod, the TextView does not dispatch taps to clickable spans,
            // so the coloured text would show but do nothing.
            binding.tvTnc.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun handleOpenTermsAndCondition() {
        useContext { context ->
            val language = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_EN
            } else {
                FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_ID
            }
            // Puts the service type id between the identifier's first 13 and last 14 characters
            language.value = "${language.value.substring(0,13)}${
                serviceTypeBundle?.serviceType?.id
            }${language.value.substring(language.value.length - 14, language.value.length)}"
            // Only the title, the close icon and the identifier are given. Every other argument
            // keeps the defaults declared in actionToWebViewFragment.
            val action = ModalInfoGbRentFragmentDirections.actionToWebViewFragment(
                getString(R.string.terms_and_condition_title),
                R.drawable.ic_24dp_close,
                language
            )

            findNavController().navigateSlideHorizontal(action)
        }
    }
}
