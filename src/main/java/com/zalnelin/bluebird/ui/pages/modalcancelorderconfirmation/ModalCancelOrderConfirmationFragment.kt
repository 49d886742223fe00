/*
 * Shows the cancel-order confirmation bottom sheet and renders each page the view model publishes
 * into a data-bound layout. The navigation argument goes to the view model in initPage, and each
 * emitted page is split section by section across the layout's views. Subtitle amounts starting
 * with Rp are recoloured. The final price row fills the total-refund labels, and both buttons
 * close the sheet, the primary one first running the callback carried in the argument. The binding
 * is lateinit, so onCreateView must inflate it before initObserver touches it.
 */
package com.zalnelin.bluebird.ui.pages.modalcancelorderconfirmation

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.feature.common.widget.field.MFDFieldWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyButtonUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.ride.order.presentation.page.cancel_order_confirmation.bottomsheet.MRDCancelOrderConfirmationBottomSheet
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCancelOrderConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.widgets.FieldGroupWidget
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalCancelOrderConfirmationFragment : BaseFragment() {

    val viewModel by viewModel<ModalCancelOrderConfirmationViewModel>()
    val args by navArgs<ModalCancelOrderConfirmationFragmentArgs>()

    lateinit var binding: ModalCancelOrderConfirmationFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_cancel_order_confirmation_fragment,
            container,
            false
        )
        // Without a lifecycle owner, LiveData expressions bound in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // Each page emission re-runs renderPage; tying it to the view lifecycle stops delivery
        // once the view is destroyed.
        viewModel.page.observeNonNull(viewLifecycleOwner, ::renderPage)
        binding.setViewModel(viewModel)
    }

    override fun initPage() {
        super.initPage()
        // The view model builds the page from the navigation argument, which arrives through the
        // bundle set in newInstance or by navigation.
        viewModel.initPage(args)
    }

    fun renderPage(ui: MRDCancelOrderConfirmationBottomSheet) {
        this.useContext { context -> 
            ui.applyBottomSheetUI(
                { binding.root.applyUI(it) },
                { binding.title.applyUI(it) },
                { field -> 
                    binding.subtitle.applyUI(field)
                    
                    // This runs after applyUI, so the coloured copy is the text left on the
                    // subtitle; when the field or its text is null, the applyUI result stands.
                    field?.text?.let { fullText ->
                        binding.subtitle.text = highlightRpWithNominal(fullText, ContextCompat.getColor(context, R.color.pastelOrange2))
                    }
                },
                { binding.titleRefund.applyUI(it) },
                { widget -> 
                    // all but the last item form the price list; the last one is the total refund
                    binding.priceItems.applyUI(widget.dropLast(widget.size - (widget.size - 1)))
                    // The count passed to dropLast always works out to 1, so four items give three
                    // price rows and the fourth fills the total; an empty list gives no rows and
                    // lastOrNull skips the total.
                    widget.lastOrNull()?.applyLastOfList()
                },
                { binding.textDescriptionInfoReceipt.applyUI(it) },
                { field -> 
                    binding.btnPrimary.applyButtonUI(field)
                    // Setting the listener replaces the one from any earlier render; the
                    // argument's callback runs before the sheet is dismissed.
                    binding.btnPrimary.setOnClickListener {
                        args.param.onButtonClicked.invoke()
                        dismissBottomSheetWidget()
                    }
                },
                { field -> 
                    binding.btnSecondary.applyButtonUI(field)
                    binding.btnSecondary.setOnClickListener {
                        dismissBottomSheetWidget()
                    }
                }
            )
        }
    }

    /**
     * Only the second and fifth slots are used, filling the total-refund label and amount; the
     * other slots are ignored.
     */
    fun MFDFieldWidget.applyLastOfList() {
        this.applyWidgetUI(
            {  },
            { binding.totalRefundLabel.applyUI(it) },
            {  },
            {  },
            { binding.textTotalRefund.applyUI(it) },
            {  },
            {  },
        )
    }

    fun highlightRpWithNominal(text: String, color: Int) : Spannable {
        // This matches "Rp", an optional space, digits, then any number of separator and digit
        // groups. "Rp 15.000" and "Rp 1.500.000" are both coloured whole.
        val regex = Regex("Rp[\\s]?\\d+(?:[.,]+\\d+)*")
        val spannable = SpannableStringBuilder(text)

        // For "Refund Rp 15.000 now" the match range is 7..15, so the span covers 7 up to 16.
        regex.findAll(text).forEach {
            // The end index is exclusive, hence last + 1; the exclusive flags keep text typed at
            // either edge uncoloured.
            spannable.setSpan(
                ColorSpan(color, false) {},

                it.range.first,
                it.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    companion object {

        fun newInstance(param: ModalCancelOrderConfirmationParam): ModalCancelOrderConfirmationFragment {
            return ModalCancelOrderConfirmationFragment().apply {
                // Storing the argument as a bundle lets the args delegate read it back, just as
                // when the fragment is opened through navigation.
                arguments = ModalCancelOrderConfirmationFragmentArgs(param).toBundle()
            }
        }
    }
}
