/*
 * Shows a modal with the delivery photos and the name of either the sender or the recipient of an
 * order, depending on the navigation argument's fromSender flag. onCreateView inflates the
 * data-binding layout into the binding field, and onViewCreated then passes that binding and the
 * Koin view model to mainView. mainView sets the label, the name and an optional description, and
 * collects up to two non-empty photo URLs. If at least one URL exists, setupSlider gives the list
 * to a ViewPager2 adapter and attaches the page indicator; otherwise only the no-image view is
 * shown. newInstance builds the same argument bundle that navArgs reads back.
 */
package com.zalnelin.bluebird.ui.pages.modalphotodetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ModalPhotoDetailFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.extension.removeOverScroll
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModalPhotoDetailFragment : BasePage() {
    val args by navArgs<ModalPhotoDetailFragmentArgs>()
    val viewModel: ModalPhotoDetailViewModel by viewModel()
    /**
     * Assigned in onCreateView. setupSlider reads this field, not mainView's parameter, so it must
     * not run before inflation.
     */
    lateinit var binding: ModalPhotoDetailFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.modal_photo_detail_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView(binding, viewModel)
    }

    fun mainView(
        binding: ModalPhotoDetailFragmentBinding,
        model: ModalPhotoDetailViewModel
    ) = with(binding) {
        // Inside with(binding), the binding's receiver is searched first, so this sets the layout
        // variable, not the fragment property.
        viewModel = model

        val order = args.param.deliveryInformation
        val imgList = arrayListOf<String>()
        if (args.param.fromSender) {
            labelRecipient.text = getString(R.string.delivery_form_sender)
            // Null or blank URLs are skipped, so imgList ends up with zero, one or two entries.
            // The ?: "" only satisfies the type, because the check has already ruled out null.
            if (!order?.actualSender?.photoUrl1.isNullOrEmpty()) {
                imgList.add(order?.actualSender?.photoUrl1 ?: "")
            }
            if (!order?.actualSender?.photoUrl2.isNullOrEmpty()) {
                imgList.add(order?.actualSender?.photoUrl2 ?: "")
            }

            // The actual person's name holds "name || description"
            when {
                !order?.actualSender?.name.isNullOrEmpty() -> {
                    // Example: "Alex || Security guard" gives the name "Alex" and the description
                    // "Security guard". Without the separator, getOrNull(1) returns null, so the
                    // description is empty but is still made visible.
                    textRecipient.text = order?.actualSender?.name?.split(" || ")?.get(0) ?: ""
                    textDescription.text = order?.actualSender?.name?.split(" || ")?.getOrNull(1) ?: ""
                    textDescription.isVisible = true
                }
                else -> textRecipient.text = order?.sender?.name
            }
        } else {
            labelRecipient.text = getString(R.string.delivery_form_recipient)
            if (!order?.actualRecipient?.photoUrl1.isNullOrEmpty()) {
                imgList.add(order?.actualRecipient?.photoUrl1 ?: "")
            }
            if (!order?.actualRecipient?.photoUrl2.isNullOrEmpty()) {
                imgList.add(order?.actualRecipient?.photoUrl2 ?: "")
            }

            when {
                !order?.actualRecipient?.name.isNullOrEmpty() -> {
                    // Same split as on the sender side. Here getOrNull(0) is used, where the
                    // sender branch uses get(0); split always returns at least one element.
                    textRecipient.text = order?.actualRecipient?.name?.split(" || ")?.getOrNull(0) ?: ""
                    textDescription.text = order?.actualRecipient?.name?.split(" || ")?.getOrNull(1) ?: ""
                    textDescription.isVisible = true
                }
                else -> textRecipient.text = order?.recipient?.name
            }
        }
        noImage.isVisible = imgList.isEmpty()
        // The adapter and indicator are only set up when there is something to page through.
        if (imgList.isNotEmpty()) setupSlider(imgList)

        closeButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupSlider(imgList: List<String>) = with(binding) {
        pagerImg.adapter = ModalPhotoDetailPagerAdapter(imgList)
        pagerImg.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //Do nothing
            }
        })
        pagerImg.removeOverScroll()
        // Attached after the adapter has been assigned to pagerImg.
        pagerIndicatorImg.attachTo(pagerImg)

    }

    companion object {
        /**
         * Stores the param under the same "param" key that navArgs decodes, so the fragment reads
         * its arguments the same way whether it is opened by navigation or through this factory.
         */
        fun newInstance(param: ModalPhotoDetailParam) = ModalPhotoDetailFragment().apply {
            arguments = ModalPhotoDetailFragmentArgs(param).toBundle()
        }
    }

}
