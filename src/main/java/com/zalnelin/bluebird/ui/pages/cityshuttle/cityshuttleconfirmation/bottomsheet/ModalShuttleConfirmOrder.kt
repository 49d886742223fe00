/*
 * Asks the user to confirm an order. The check button only closes the sheet, while the pay button
 * runs the assigned payment callback and then closes it.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnelin.bluebird.databinding.ModalShuttleConfirmOrderBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget

class ModalShuttleConfirmOrder: BaseFragment() {
    private var _binding: ModalShuttleConfirmOrderBinding? = null
    private val binding get() = _binding!!

    /**
     * The caller must set this before the pay button is tapped, or the click throws.
     */
    lateinit var doPayment: () -> Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ModalShuttleConfirmOrderBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            btnCheckOrder.setOnClickListener {
                // Only dismisses; no payment is triggered from this button.
                this@ModalShuttleConfirmOrder.dismissBottomSheetWidget()
            }

            btnPayOrder.setOnClickListener {
                // Payment runs first, so the callback executes before dismissal is requested.
                doPayment()
                this@ModalShuttleConfirmOrder.dismissBottomSheetWidget()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps views from being held after they are destroyed; binding
        // throws from then on.
        _binding = null
    }

    companion object
}
