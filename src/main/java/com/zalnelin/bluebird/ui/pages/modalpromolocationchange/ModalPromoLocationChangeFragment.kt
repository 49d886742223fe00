/*
 * Shows a bottom sheet that offers two location options, promo and GMO, and reports the pick to
 * the caller through two callbacks. newInstance stores the callbacks on the new fragment,
 * onCreateView inflates the bound layout, and onViewCreated sets each button to close the sheet
 * and then run its callback.
 */
package com.zalnelin.bluebird.ui.pages.modalpromolocationchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalPromoLocationChangeFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalPromoLocationChangeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    lateinit var binding: ModalPromoLocationChangeFragmentBinding
    val viewModel by viewModel<ModalPromoLocationChangeViewModel>()

    /**
     * These callbacks live only in memory and are not put in arguments, so a fragment that the
     * system recreates falls back to these no-ops.
     */
    internal var onPromoLocationOption: () -> Unit = {}
    internal var onGMOLocationOption: () -> Unit = {}


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_promo_location_change_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            btnPromoLocation.setOnClickListener {
                // Both buttons follow the same order: dismiss the sheet first, then notify the
                // caller.
                dismissBottomSheetWidget()
                onPromoLocationOption.invoke()
            }

            btnGmoLocation.setOnClickListener {
                dismissBottomSheetWidget()
                onGMOLocationOption.invoke()
            }
        }

    }

    companion object {
        fun newInstance(
            onPromoLocationOption: () -> Unit,
            onGMOLocationOption: () -> Unit
        ): ModalPromoLocationChangeFragment {
            return ModalPromoLocationChangeFragment().apply {
                this.onPromoLocationOption = onPromoLocationOption
                this.onGMOLocationOption = onGMOLocationOption
            }
        }
    }
}
