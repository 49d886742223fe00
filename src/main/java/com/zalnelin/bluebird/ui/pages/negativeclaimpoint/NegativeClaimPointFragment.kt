/*
 * Fills the page once, in initPage, from its navigation param and gives both buttons the same
 * action; the view model is only bound to the layout. Every text in the param is a string resource
 * id resolved with getString. A null param leaves the layout as inflated.
 */
package com.zalnelin.bluebird.ui.pages.negativeclaimpoint

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.NegativeClaimPointFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.SpanUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The failed claim-point scan page: the title and description of its param (the pattern part of
 * the description is a link), a back and a try-again button when the param names their texts;
 * either button runs the param's callback and leaves the page.
 */
class NegativeClaimPointFragment : BasePage() {

    val viewModel: NegativeClaimPointViewModel by viewModel()
    private val args: NegativeClaimPointFragmentArgs by navArgs()
    lateinit var binding: NegativeClaimPointFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.negative_claim_point_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        // With no param nothing is set and no click listener is attached, so the buttons do
        // nothing.
        val param = args.param ?: return
        binding.tvTitle.text = getString(param.title)
        val description = getString(param.description)
        // With a pattern, SpanUtils colours the pattern's text inside the description in the
        // primary colour and attaches param.onDescriptionPatternClicked; with none, the plain
        // description is shown.
        binding.tvDescription.text = param.descriptionPattern?.let { patternRes ->
            val pattern = getString(patternRes)
            SpanUtils.createSpans(
                description,
                listOf(pattern to ColorSpan(ContextCompat.getColor(requireContext(), R.color.primary), false, param.onDescriptionPatternClicked))
            )
        } ?: description
        // The span's click fires only with this movement method; without it a tap on the pattern
        // does nothing.
        binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.btnBack.isVisible = param.btnBackText != null
        param.btnBackText?.let { binding.btnBack.text = getString(it) }
        binding.btnTryAgain.isVisible = param.btnTryAgainText != null
        param.btnTryAgainText?.let { binding.btnTryAgain.text = getString(it) }
        // Both buttons share one listener, so the page cannot tell back from try again; the
        // param's callback runs before the page is left.
        listOf(binding.btnBack, binding.btnTryAgain).forEach { button ->
            button.setOnClickListener {
                param.onButtonClicked()
                onBackPressed()
            }
        }
    }
}
