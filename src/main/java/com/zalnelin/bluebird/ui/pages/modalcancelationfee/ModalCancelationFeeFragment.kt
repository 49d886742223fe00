/*
 * Shows a bottom-sheet modal that asks the user to confirm a cancellation fee. newInstance packs
 * the param into the arguments bundle, and args reads it back through navArgs. After onCreateView
 * inflates the data-bound layout, onViewCreated calls mainView. That method attaches the view
 * model, wires the back and confirm buttons, and builds the description text. The confirm button
 * runs the param's callback before the sheet is dismissed.
 */
package com.zalnelin.bluebird.ui.pages.modalcancelationfee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCancelationFeeFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CurrencyUtils
import com.zalnelin.bluebird.utils.CustomTypeFaceSpan
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCancelationFeeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so mainView and textDescription must only run after it.
     */
    lateinit var binding: ModalCancelationFeeFragmentBinding
    val viewModel by viewModel<ModalCancelationFeeViewModel>()
    val args: ModalCancelationFeeFragmentArgs by navArgs()

    companion object {
        fun newInstance(param: ModalCancelationFeeParam) =
            ModalCancelationFeeFragment().apply {
                // Stored under the "param" key and read back lazily through args.
                arguments = ModalCancelationFeeFragmentArgs(param).toBundle()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_cancelation_fee_fragment,
            container,
            false
        )
        // Lets LiveData expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }

    fun mainView(
        binding: ModalCancelationFeeFragmentBinding,
        model: ModalCancelationFeeViewModel
    ) {
        // Sets the model on the field, not the parameter; from onViewCreated both refer to the
        // same binding.
        this.binding.setViewModel(model)

        binding.btnBack.setOnClickListener {
            dismissBottomSheetWidget()
        }

        binding.btnSure.setOnClickListener {
            // A missing param skips the callback, but the sheet is still dismissed.
            args.param?.onButtonClicked?.invoke()
            dismissBottomSheetWidget()
        }

        textDescription()
    }

    fun textDescription() {
        useContext { usableContext ->
            val rawString = getString(
                R.string.modal_cancelation_fee_description,
                CurrencyUtils.toCurrencyFormat(args.param?.cancellationFee?.takeTotalFee().orZero())
            )

            // Highlight the last word (the fee amount) without its trailing period
            val spans = mutableListOf<Pair<String, Any>>(
                rawString.substringAfterLast(" ").substringBeforeLast(".") to ColorSpan(
                    ContextCompat.getColor(usableContext, R.color.pastelOrange2),
                    false
                ) {}
            )
            // If the font can't be loaded, the amount still gets the color span but not the
            // typeface.
            ResourcesCompat.getFont(usableContext, R.font.ubuntu_regular)?.let {
                // Same target as the color span, for example "5000" from a string ending in
                // "charged 5000.".
                spans.add(rawString.substringAfterLast(" ").substringBeforeLast(".") to CustomTypeFaceSpan(it))
            }

            // createSpans receives the full string plus substring-to-span pairs.
            binding.description.text = SpanUtils.createSpans(rawString, spans)
        }
    }
}
