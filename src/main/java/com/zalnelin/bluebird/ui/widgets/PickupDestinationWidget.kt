/*
 * Compound view with a pickup field, a destination field and a switch button, inflated from
 * PickupDestinationWidgetBinding and added as its own child. bind and the setters store the
 * current MPLData for each end and show its name with address. onSwitch swaps the two places by
 * calling bind again with them reversed. Single mode hides the pickup field and the switch.
 * setSwitchButton re-anchors the switch to either field through ConstraintSet. Several setup
 * methods return this for chaining.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.databinding.PickupDestinationWidgetBinding
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.orFalse

class PickupDestinationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Resolved once at construction, with "in" passed as the default language.
     */
    val language: String =
        LocaleHelper.retrieveAppLanguage(context = context, defaultLanguage = "in")
    private var singleMode = false
    var lastPickupKeyword: String = ""
    var lastDropOffKeyword: String = ""

    private var pickUp: MPLData? = null
    private var dropOff: MPLData? = null

    /**
     * Gates only the swap in onSwitch; the click callback still runs when it is false. Both
     * setSwitchEnable and enableSwitch write it.
     */
    private var isSwitchEnable = true

    /**
     * Inflated without attaching, then added once through addView.
     */
    var binding: PickupDestinationWidgetBinding =
        PickupDestinationWidgetBinding.inflate(LayoutInflater.from(context), this, false)
            .also { addView(it.root) }

    fun setSwitchEnable(isSwitchEnable: Boolean) {
        this.isSwitchEnable = isSwitchEnable
    }

    fun bind(
        pickUp: MPLData?,
        dropOff: MPLData?,
        isSingleMode: Boolean,
        isSwitchModeEnable: Boolean = true
    ): PickupDestinationWidget {
        singleMode = isSingleMode
        setPickup(pickUp)
        setDropOff(dropOff)

        binding.etPickup.isEnabled = !isSingleMode
        binding.etPickup.isVisible = !isSingleMode
        binding.switchButton.isVisible = isSwitchModeEnable && !isSingleMode

        // The snap icon needs a favorite on the pickup and switch mode turned off. A bind from
        // onSwitch uses the default true, so a swap always hides it.
        binding.icSnapPickup.isVisible = getFavoritePlaces(pickUp) != null && !isSwitchModeEnable

        return this
    }

    /**
     * For a place with subplaces, the favorite comes from the selected subplace. A null place
     * yields null.
     */
    fun getFavoritePlaces(place: MPLData?): MPLFavorite? {
        return if (place?.hasSubplaces().orFalse()) {
            place?.takeSelectedSubplace()?.takeFavorite()
        } else {
            place?.takeFavorite()
        }
    }

    fun getFullAddress(placeModel: MPLData?, isPickup: Boolean): String {
        return placeModel?.takeNameWithAddress() ?: ""
    }

    /**
     * Any type other than PICKUP updates the drop-off.
     */
    fun updatePickUpOrDropOff(
        type: MPLPlaceType, placeModel: MPLData
    ) = when (type) {
        MPLPlaceType.PICKUP -> {
            setPickup(placeModel)
        }
        else -> {
            setDropOff(placeModel)
        }
    }

    fun setPickup(pickUp: MPLData?) {
        this.pickUp = pickUp
        binding.etPickup.setText(getFullAddress(pickUp, true))
    }

    fun setDropOff(dropOff: MPLData?) {
        this.dropOff = dropOff
        binding.etDestination.setText(getFullAddress(dropOff, false))
    }

    fun pickUpFocus() = binding.etPickup.isFocus
    fun destinationFocus() = binding.etDestination.isFocus
    fun pickUpSetFocus() = binding.etPickup.setFocus()
    fun destinationSetFocus() = binding.etDestination.setFocus()

    fun onSwitch(onClickListener: (MPLData?, MPLData?) -> Unit): PickupDestinationWidget {
        binding.switchButton.setOnClickListener {
            // Switch Button Flow
            if (isSwitchEnable) {
                // Focus moves before the swap so it follows the text: if pickup was focused, its
                // address ends up in the destination field, which now gets focus.
                if (pickUpFocus()) destinationSetFocus() else pickUpSetFocus()
                // Rebinding keeps singleMode but resets the switch-mode visibility to the default.
                bind(dropOff, pickUp, singleMode)
            }
            // Receives the places as they are after any swap.
            onClickListener(pickUp, dropOff)
        }
        return this
    }

    fun setSwitchButton(isPickup: Boolean) {
        val constraintSet = ConstraintSet()
        val idView = if (isPickup) binding.etPickup.id else binding.etDestination.id

        // Cloning first keeps the layout's other constraints. Only the switch's top, bottom and
        // end are re-pinned to the chosen field.
        constraintSet.clone(binding.parentPickupDestination)
        constraintSet.connect(binding.switchButton.id, ConstraintSet.BOTTOM, idView, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(binding.switchButton.id, ConstraintSet.END, idView, ConstraintSet.END, 0)
        constraintSet.connect(binding.switchButton.id, ConstraintSet.TOP, idView, ConstraintSet.TOP, 0)
        constraintSet.applyTo(binding.parentPickupDestination)

        setPaddingSwitch(isPickup)
    }

    /**
     * The field the switch sits over gets setPaddingReverseButton(true), and the other field gets
     * false.
     */
    private fun setPaddingSwitch(pickup: Boolean) {
        if (pickup) {
            binding.etPickup.setPaddingReverseButton(true)
            binding.etDestination.setPaddingReverseButton(false)
        } else {
            binding.etDestination.setPaddingReverseButton(true)
            binding.etPickup.setPaddingReverseButton(false)
        }
    }

    fun onPickupCleared(onCleared: () -> Unit): PickupDestinationWidget {
        // Runs for every touch event on the icon, not just a tap, so pickUp is set to null and
        // onCleared is called on down and up alike. Returning false leaves the event to the icon.
        // The field's text is not cleared here.
        binding.etPickup.binding.rightIcon.setOnTouchListener { _, _ ->
            pickUp = null
            onCleared.invoke()
            false
        }
        return this
    }

    fun onDropOffCleared(onCleared: () -> Unit): PickupDestinationWidget {
        // Works like onPickupCleared, but on the destination's clearButton and the drop-off place.
        binding.etDestination.binding.clearButton.setOnTouchListener { _, _ ->
            dropOff = null
            onCleared.invoke()
            false
        }
        return this
    }

    fun enableSwitch(isEnable: Boolean): PickupDestinationWidget {
        isSwitchEnable = isEnable
        return this
    }

    fun setHintDestination(value: String) {
    }

}
