/*
 * Shows a bottom-sheet modal whose text states a fee from the ModalRentFeeParam passed as
 * arguments. onCreateView inflates the data-binding layout, then onViewCreated calls mainView,
 * which gives the view model to the layout, builds the styled description and wires both buttons.
 * The arguments come from the fragment's arguments bundle, which newInstance fills with a
 * ModalRentFeeFragmentArgs under the key "modal". The secondary button only dismisses the sheet.
 * The primary button first runs the param's onNext and then dismisses it.
 */
package com.zalnelin.bluebird.ui.pages.modalrentfee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalRentFeeFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CustomTypeFaceSpan
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalRentFeeFragment : BaseFragment() {

    val viewModel: ModalRentFeeViewModel by viewModel()
    /**
     * Assigned in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ModalRentFeeFragmentBinding
    /**
     * Read lazily from the fragment's arguments through ModalRentFeeFragmentArgs.fromBundle, so
     * the "modal" key must be present by the time args is first used.
     */
    val args: ModalRentFeeFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_rent_fee_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }

    fun mainView(binding: ModalRentFeeFragmentBinding, model: ModalRentFeeViewModel) {
        this.binding.apply {
            // The fragment's own viewModel is a val, so inside apply this assignment resolves to
            // the binding's viewModel variable and hands the model to the layout.
            viewModel = model
            setSpannableTextContent()
            secondaryButton.setOnClickListener { dismissBottomSheetWidget() }
            primaryButton.setOnClickListener {
                // onNext runs before the sheet is dismissed.
                args.modal.onNext.invoke()
                dismissBottomSheetWidget()
            }
        }
    }

    fun setSpannableTextContent() {
        useContext { ctx ->
            val font = ResourcesCompat.getFont(ctx, R.font.ubuntu_bold)

            val modalFee = args.modal.finalDisplayFare.toRupiah()
            val messageTail = getString(R.string.modal_rent_fee_message_3)
            // Each formatted piece is paired with its spans. A bold span is added only when
            // getFont returns a font, because listOfNotNull drops the null entries, while both
            // colour spans are always added. If the font is missing, for example, the list holds
            // two entries instead of four.
            binding.description.text = SpanUtils.createSpans(
                getString(R.string.modal_rent_fee_message, modalFee, messageTail),
                listOfNotNull(
                    font?.let { modalFee to CustomTypeFaceSpan(it) },
                    font?.let { messageTail to CustomTypeFaceSpan(it) },
                    modalFee to ColorSpan(ContextCompat.getColor(ctx, R.color.pastelOrange), false) {},
                    messageTail to ColorSpan(ContextCompat.getColor(ctx, R.color.brownishGrey), false) {}
                )
            )
        }
    }

    companion object {
        fun newInstance(modalParam: ModalRentFeeParam) = ModalRentFeeFragment().apply {
            // Stores the param under "modal", the key that fromBundle requires.
            arguments = ModalRentFeeFragmentArgs(modalParam).toBundle()
        }
    }

}
