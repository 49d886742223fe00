/*
 * Shows a bottom sheet with two tappable rows, pickup and destination, whose titles depend on the
 * service category passed in. newInstance stores two callbacks and the category in properties.
 * onViewCreated uses the binding inflated in onCreateView to set the titles and wire each row, so
 * a tap closes the sheet and runs that row's callback.
 */
package com.zalnelin.bluebird.ui.pages.modalpromolocationselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalPromoLocationSelectionFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalPromoLocationSelectionFragment : BaseFragment() {

    lateinit var binding: ModalPromoLocationSelectionFragmentBinding
    private val viewModel: ModalPromoLocationSelectionViewModel by viewModel()

    /**
     * Both callbacks default to no-ops, so on an instance built without newInstance a tap only
     * dismisses the sheet.
     */
    internal var onPickUpSelected: () -> Unit = {}
    internal var onDestinationSelected: () -> Unit = {}
    /**
     * Defaults to RIDE, which gives the generic titles in onViewCreated.
     */
    internal var sourceServiceType: CategoryEnum = CategoryEnum.RIDE

    companion object {
        fun newInstance(
            onPickUpSelected: () -> Unit,
            onDestinationSelected: () -> Unit,
            sourceServiceType: CategoryEnum): ModalPromoLocationSelectionFragment {
            // The values are assigned on the new instance before it is returned, so they are in
            // place before any lifecycle method runs.
            return ModalPromoLocationSelectionFragment().apply {
                this.onPickUpSelected = onPickUpSelected
                this.onDestinationSelected = onDestinationSelected
                this.sourceServiceType = sourceServiceType
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_promo_location_selection_fragment,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only DELIVERY gets the delivery wording; RIDE and every other category fall through to
        // the generic pickup and destination titles.
        when (sourceServiceType) {
            CategoryEnum.DELIVERY -> {
                binding.tvPickUpTitle.text =
                    getString(R.string.modal_promo_location_selection_pickup_delivery)
                binding.tvDestinationTitle.text =
                    getString(R.string.modal_promo_location_selection_destination_delivery)
            }
            else -> {
                binding.tvPickUpTitle.text =
                    getString(R.string.modal_promo_location_selection_pickup)
                binding.tvDestinationTitle.text =
                    getString(R.string.modal_promo_location_selection_destination)
            }
        }
        // The sheet is asked to dismiss first, and the callback runs after that within the same
        // click.
        binding.clPickUp.setOnClickListener {
            dismissBottomSheetWidget()
            onPickUpSelected.invoke()
        }

        binding.clDestination.setOnClickListener {
            dismissBottomSheetWidget()
            onDestinationSelected.invoke()
        }


    }
}
