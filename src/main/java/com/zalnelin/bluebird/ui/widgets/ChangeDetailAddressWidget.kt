/*
 * Shows a place row with a type icon and a name, plus an optional scrollable detail address, and
 * styles the landmark container by whether that address is shown. The place type is stored state,
 * NEUTRAL by default, and is changed only through setPlaceTypeEnum. bind reads it to choose the
 * icon, and onClickDetailAddress reads it when deciding whether to attach listeners, so set it
 * before calling either. After each bind, a one-shot layout listener reads the address line count
 * to configure the scrollbar.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.os.Build
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ChangeDetailAddressWidgetBinding

open class ChangeDetailAddressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {

    var binding: ChangeDetailAddressWidgetBinding
    private var placeType: MPLPlaceType = MPLPlaceType.NEUTRAL

    init {
        orientation = VERTICAL
        binding =
            ChangeDetailAddressWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(placeName: String?, placeAddress: String?, isAddressVisible: Boolean) {
        with(binding) {
            // The icon reflects placeType at bind time, so a later setPlaceTypeEnum only shows
            // after the next bind.
            placeTypeIconLandmark.setImageResource(getPlaceTypeIcon(placeType))
            placeNameLandmark.text = placeName
            placeTypeSearchIconLandmark.setImageResource(R.drawable.ic_14dp_search)
            this.placeAddress.text = placeAddress
            this.placeAddress.movementMethod = ScrollingMovementMethod()
            // lineCount is meaningful only after layout, so the check waits for the first global
            // layout. It then unregisters itself, which means each bind triggers one check.
            this.placeAddress.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.placeAddress.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    updateScrollbarTrackVisibility()
                }
            })

            // Update landmark layout content.
            placeAddressLandmark.text = placeAddress
            // The flag must be true and the address must be non-blank, so true with "  " still
            // hides the container.
            containerDetailAddress.isVisible =
                isAddressVisible && placeAddress.isNullOrBlank().not()
            // The landmark copy of the address shows only while the detail container is hidden, so
            // the address never appears twice.
            placeAddressLandmark.isGone = containerDetailAddress.isVisible
            // A visible detail container gives the ice-blue background, and a hidden one gives the
            // grey stroke.
            containerLandmark.background =
                ContextCompat.getDrawable(
                    root.context,
                    getLandmarkBackground(containerDetailAddress.isVisible)
                )

            // Hide place type icon for drop off.
            if (placeType == MPLPlaceType.DROP_OFF) {
                // Invisible rather than gone, so the icon keeps its layout space.
                placeTypeIcon.isInvisible = true
            }
        }
    }

    private fun updateScrollbarTrackVisibility() {
        val actualLines = binding.placeAddress.lineCount
        // Scrollbar track and thumb drawables can only be set from API 29 (Q) on. With at most two
        // lines the track is removed. With three or more, custom track and thumb drawables are
        // applied and the scrollbar is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (actualLines <= 2) {
                binding.scrollViewAddress.verticalScrollbarTrackDrawable = null
            } else {
                binding.scrollViewAddress.verticalScrollbarTrackDrawable =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.scrollbar_track)
                binding.scrollViewAddress.verticalScrollbarThumbDrawable =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.scrollbar_thumb)
                binding.scrollViewAddress.isVerticalScrollBarEnabled = true
            }
        } else {
            // Older APIs only toggle the scrollbar, so 3 lines enable it and 2 lines disable it.
            binding.scrollViewAddress.isVerticalScrollBarEnabled = (actualLines > 2)
        }

    }

    private fun getPlaceTypeIcon(placeType: MPLPlaceType): Int {
        return when (placeType) {
            MPLPlaceType.PICKUP -> R.drawable.ic_input_pickup
            MPLPlaceType.NEUTRAL -> R.drawable.ic_search_place_item_map
            else -> R.drawable.ic_input_destination
        }
    }

    /**
     * Only false maps to the grey stroke; both true and null fall through to ice blue.
     */
    private fun getLandmarkBackground(placeAddressLandmark: Boolean?): Int {
        return when (placeAddressLandmark) {
            false -> R.drawable.bg_button_grey_stroke
            else -> R.drawable.bg_rounded_all_corners_ice_blue
        }
    }

    /**
     * requireAll means a layout must set all three attributes for data binding to call bind.
     */
    object WidgetBindingAdapter {
        @JvmStatic
        @BindingAdapter(
            value = [
                "placeName",
                "placeAddress",
                "isAddressVisible"
            ],
            requireAll = true
        )
        fun initialize(
            view: ChangeDetailAddressWidget,
            placeName: String?,
            placeAddress: String?,
            isAddressVisible: Boolean
        ) {
            view.bind(
                placeName,
                placeAddress,
                isAddressVisible
            )
        }
    }

    /**
     * The listener fires on any tap of the landmark container, whatever the place type. The widget
     * is returned for chaining.
     */
    fun onClickLandmark(onClickListener: () -> Unit): ChangeDetailAddressWidget {
        binding.containerLandmark.setOnClickListener {
            onClickListener()
        }
        return this
    }

    /**
     * The address listener checks placeType on each tap. The container listener is attached only
     * if the type is not DROP_OFF at call time, and it is never removed later.
     */
    fun onClickDetailAddress(onClickListener: () -> Unit): ChangeDetailAddressWidget {
        binding.placeAddress.setOnClickListener {
            if (placeType != MPLPlaceType.DROP_OFF) onClickListener()
        }

        if (placeType != MPLPlaceType.DROP_OFF) {
            binding.containerDetailAddress.setOnClickListener {
                onClickListener()
            }
        }
        return this
    }

    fun setPlaceTypeEnum(placeType: MPLPlaceType): ChangeDetailAddressWidget {
        this.placeType = placeType
        return this
    }
}
