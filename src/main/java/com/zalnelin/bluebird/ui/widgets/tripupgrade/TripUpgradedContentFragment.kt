/*
 * Shows a trip-upgrade popup's title, description, button label and image, read from an overlay
 * that newInstance puts in the arguments; tapping the button runs the supplied callback, then
 * closes the enclosing dialog.
 */
package com.zalnelin.bluebird.ui.widgets.tripupgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDisplay
import com.zalnelin.bluebird.databinding.DialogTripUpgradedBinding
import com.zalnelin.bluebird.utils.extension.loadImage

class TripUpgradedContentFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var binding: DialogTripUpgradedBinding
    /**
     * Re-read from the arguments on each access; null when none were set.
     */
    val overlay: OrderDisplay.PopupOverlay?
        get() = arguments?.getParcelable(ARG_OVERLAY)

    var onConfirm: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_trip_upgraded, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = overlay?.title.orEmpty()
        binding.tvDescription.text = overlay?.desc.orEmpty()
        binding.btnConfirm.text = overlay?.primaryButton?.title.orEmpty()
        binding.ivIllustration.loadImage(overlay?.image)
        // The callback runs before dismissal; when the parent isn't a DialogFragment, only the
        // callback runs.
        binding.btnConfirm.setOnClickListener {
            onConfirm()
            (parentFragment as? DialogFragment)?.dismiss()
        }
    }

    companion object {

        /**
         * Only the overlay goes into the arguments bundle; the callback lives as a plain field on
         * this instance.
         */
        fun newInstance(overlay: OrderDisplay.PopupOverlay, onConfirm: () -> Unit) = TripUpgradedContentFragment().apply {
            this.onConfirm = onConfirm
            this.arguments = Bundle().apply {
                putParcelable(ARG_OVERLAY, overlay)
            }
        }

        /*Bundle args*/
        private const val ARG_OVERLAY = "arg_popup_overlay"
    }
}
