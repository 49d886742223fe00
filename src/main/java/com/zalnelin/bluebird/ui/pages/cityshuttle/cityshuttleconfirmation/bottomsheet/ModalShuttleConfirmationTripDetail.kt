/*
 * Renders a trip's service detail sheet by giving the summary bottom-sheet model one callback per
 * part: root styling, a two-column facility grid, the facility title and a row of thumbnail
 * images. The model data and the preview callback come in through the constructor, and newInstance
 * just forwards both. Each thumbnail tap sends its own image item back through
 * onPreviewImageClicked.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.summary.bottomsheet.MSTSummaryServiceDetailBottomSheet
import com.zalnelin.bluebird.databinding.ModalShuttleConfirmationTripDetailBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.widgets.shuttlefleetfacility.ShuttleFleetFacilityWidgetAdapter
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ModalShuttleConfirmationTripDetail(
    val uiBottomSheet: MSTSummaryServiceDetailBottomSheet,
    val onPreviewImageClicked: (MSTSummaryServiceDetailBottomSheet.MSTSummaryServiceDetailImagesUI) -> Unit
) : BaseFragment() {
    /**
     * Assigned in onCreateView and read in initPage, so initPage must run only after the view is
     * inflated.
     */
    private lateinit var binding: ModalShuttleConfirmationTripDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ModalShuttleConfirmationTripDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initPage() {
        super.initPage()
        binding.apply {
            // Each lambda gets one part of the model's UI data; which ones are called, and when,
            // is up to applyBottomSheetUI.
            uiBottomSheet.applyBottomSheetUI(
                selfUI = root::applyUI,
                listFacilitiesUI = {
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                    recyclerView.adapter = ShuttleFleetFacilityWidgetAdapter(it)
                },
                facilitiesTitleUI = { tvFacilityLabel.applyUI(it) },
                imagesUI = {
                    gridPreview.removeAllViews()

                    val width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        136f,
                        resources.displayMetrics
                    ).toInt()

                    val height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        80f,
                        resources.displayMetrics
                    ).toInt()

                    gridPreview.removeAllViews()
                    it.forEach {
                        // Here it is a single image item that shadows the list, so the click
                        // lambda names its own argument _ to keep that item in reach.
                        val imageView = ImageView(requireContext())
                        imageView.applyImageUI(it.thumbnail)
                        imageView.setOnClickListener { _ -> onPreviewImageClicked(it) }

                        // Every thumbnail gets the same size, converted once from 136 by 80 dp; at
                        // a density of 2.0 that is 272 by 160 pixels.
                        val layoutParams = LinearLayout.LayoutParams(width, height)

                        imageView.layoutParams = layoutParams
                        // These padding values are raw pixels and are not scaled by density.
                        imageView.setPadding(8, 8, 8, 8)

                        // Thumbnails are added in list order, after the container was emptied, so
                        // repeat calls do not stack old images.
                        gridPreview.addView(imageView)
                    }
                }
            )
        }
    }

    companion object {
        fun newInstance(
            uiBottomSheet: MSTSummaryServiceDetailBottomSheet,
            onPreviewImageClicked: (MSTSummaryServiceDetailBottomSheet.MSTSummaryServiceDetailImagesUI) -> Unit
        ): ModalShuttleConfirmationTripDetail {
            // The returned fragment holds both arguments directly as properties.
            return ModalShuttleConfirmationTripDetail(uiBottomSheet, onPreviewImageClicked)
        }
    }
}
