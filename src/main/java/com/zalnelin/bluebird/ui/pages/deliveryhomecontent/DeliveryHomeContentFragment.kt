/*
 * Inflates a data-bound layout, binds its view model and fills one text view with a message in
 * which a "see details" phrase is styled and tappable, opening the package guidelines bottom
 * sheet. onCreateView must run before onViewCreated, because mainView and the span setup both use
 * the binding assigned there.
 */
package com.zalnelin.bluebird.ui.pages.deliveryhomecontent

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.DeliveryHomeContentFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.modalpackageguidelines.ModalPackageGuidelinesFragment
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CustomTypeFaceSpan
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeliveryHomeContentFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeliveryHomeContentFragmentBinding
    val viewModel: DeliveryHomeContentViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.delivery_home_content_fragment,
            container,
            false
        )
        // Lets LiveData-backed expressions in the layout refresh while this fragment's view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }

    /**
     * Sets the given view model on the fragment's binding field, then builds the spanned text on
     * that same binding.
     */
    fun mainView(
        binding: DeliveryHomeContentFragmentBinding,
        viewModel: DeliveryHomeContentViewModel
    ) {
        this@DeliveryHomeContentFragment.binding.apply {
            this.viewModel = viewModel
            setSpanableTextContent()
        }
    }

    /**
     * Both spans target the same phrase. The ColorSpan gets the primary color, false and a
     * trailing lambda that calls onClickTextDelivery. The typeface span is added only when the
     * font resource loads, so if getFont returns null the phrase keeps the default font but still
     * gets the color span.
     */
    fun setSpanableTextContent() {
        useContext { context ->
            val primaryColorSpan = getString(R.string.delivery_home_content_see_details) to ColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.primary
                ),
                false
            ){ onClickTextDelivery() }
            val spantedTextsCampaignTerms = arrayListOf<Pair<String, CharacterStyle>>(
                primaryColorSpan
            )
            ResourcesCompat.getFont(context, R.font.ubuntu_medium)?.let {
                spantedTextsCampaignTerms.add(
                    getString(R.string.delivery_home_content_see_details) to CustomTypeFaceSpan(it)
                )
            }
            binding.apply {
                tvHomeContentFragment.text = SpanUtils.createSpans(
                    getString(R.string.delivery_home_content_make_sure),
                    spantedTextsCampaignTerms
                )
                // Without LinkMovementMethod a TextView does not pass taps to clickable spans in
                // its text.
                tvHomeContentFragment.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Invoked from the lambda handed to the ColorSpan in setSpanableTextContent.
     */
    private fun onClickTextDelivery() {
        showBottomSheetWidget(
            fragment = ModalPackageGuidelinesFragment.newInstance(),
            false,
            true,
            false
        )
    }

    companion object
}
