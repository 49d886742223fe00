/*
 * Shows a yes/no prompt for cancelling a shuttle order, and both buttons close the hosting sheet
 * through dismissBottomSheetWidget. Only the yes button then runs the caller-supplied doCancel
 * callback.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalnelin.bluebird.databinding.ModalShuttleCancelOrderBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget

class ModalShuttleCancelOrder : BaseFragment() {

    private var _binding: ModalShuttleCancelOrderBinding? = null
    /**
     * Non-null accessor for _binding, valid only between onCreateView and onDestroyView; outside
     * that window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * The caller must assign this before the yes button is pressed, since reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var doCancel: (() -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ModalShuttleCancelOrderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not kept alive by this fragment
        // instance.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            btnCancelOrderYes.setOnClickListener {
                // The dismiss request is issued first, so doCancel runs after the sheet has been
                // asked to close.
                dismissBottomSheetWidget()
                doCancel()
            }
            btnCancelOrderNo.setOnClickListener {
                dismissBottomSheetWidget()
            }
        }
    }

    companion object
}
