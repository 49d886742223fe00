/*
 * Shows a modal telling the user that a corporate payment is blocked by an insufficient balance,
 * an insufficient trip allowance or both, and offers a change-payment button. onCreateView
 * inflates the data-binding layout and stores it in binding, which onViewCreated then needs.
 * onViewCreated reads the two flags from the navigation arguments, picks the title and
 * description, and wires the button. Only the balance-only case takes the styled path in
 * editedBalanceDescription, which highlights the amount.
 */
package com.zalnelin.bluebird.ui.pages.modalcorporateinsufficient

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalCorporateInsufficientFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CurrencyUtils
import com.zalnelin.bluebird.utils.CustomTypeFaceSpan
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.useContext

class ModalCorporateInsufficientFragment : BaseFragment() {

    lateinit var binding: ModalCorporateInsufficientFragmentBinding
    /**
     * Read lazily from the fragment's arguments, so they must be set before first access, as
     * newInstance does under the key ModalCorporateInsufficientFragmentArgs uses.
     */
    val args: ModalCorporateInsufficientFragmentArgs by navArgs()

    companion object {
        fun newInstance(param: ModalCorporateInsufficientParam): ModalCorporateInsufficientFragment {
            val fragment = ModalCorporateInsufficientFragment()
            fragment.arguments = ModalCorporateInsufficientFragmentArgs(param).toBundle()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.modal_corporate_insufficient_fragment, container, false
        )
        // Lets the layout's binding expressions follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null param makes both flags false, which gives the balance title but the trip
        // description, because the balance-only branch below needs isInsufficientBalance to be
        // true.
        val isInsufficientBalance = args.param?.isInsufficientBalance.orFalse()
        val isInsufficientTrip = args.param?.isInsufficientTrip.orFalse()

        // Both flags together win over either alone, and trip is checked before the balance
        // fallback.
        val title = when {
            isInsufficientBalance && isInsufficientTrip ->
                R.string.corporate_insufficient_both_title
            isInsufficientTrip ->
                R.string.corporate_insufficient_trip_title
            else ->
                R.string.corporate_insufficient_balance_title
        }

        binding.tvTitle.text = getString(title)

        when {
            // Only this case shows the amount, and orZero turns a missing param into 0.0.
            isInsufficientBalance && !isInsufficientTrip -> {
                val insufficientAmount = args.param?.insufficientAmount.orZero()
                editedBalanceDescription(insufficientAmount)
            }
            else -> {
                val description = when {
                    isInsufficientBalance && isInsufficientTrip ->
                        R.string.corporate_insufficient_both_desc
                    else ->
                        R.string.corporate_insufficient_trip_desc
                }
                binding.tvDescription.text = getString(description)
            }
        }

        binding.btnChangePayment.setOnClickListener {
            // The callback runs before the modal is dismissed; if the param was rebuilt from a
            // parcel, this is the empty default lambda.
            args.param?.onChangePayment?.invoke()
            dismissBottomSheetWidget()
        }
    }

    fun editedBalanceDescription(balance: Double) {
        useContext {
            val fullRupiah = "Rp${CurrencyUtils.toCurrencyFormat(balance)}"

            val balanceSpan = ColorSpan(
                ContextCompat.getColor(it, R.color.pastelOrange2),
                false
            ) { }
            val tvTwidLight = ResourcesCompat.getFont(it, R.font.ubuntu_bold)
            val spanUbuntu = tvTwidLight?.let { font -> CustomTypeFaceSpan(font) }

            val descriptionText = getString(R.string.corporate_insufficient_balance_desc, CurrencyUtils.toCurrencyFormat(balance))
            binding.tvDescription.text =
                SpanUtils.createSpans(
                    descriptionText,
                    mutableListOf<Pair<String, Any>>(fullRupiah to balanceSpan).apply {
                        if (spanUbuntu != null) add(fullRupiah to spanUbuntu)
                    }
                )
        }
    }
}
