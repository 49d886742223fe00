/*
 * Shows a pickup location, a drop-off location and an optional note to the driver in one floating
 * card, and reports taps on them to the caller. bind stores both locations, fills their texts, and
 * styles the drop-off row as disabled with the swap control hidden when there is no drop-off. The
 * tap and swap callbacks read the stored locations when a tap happens, not when the callback is
 * registered, so a later bind changes what they receive. Every setter returns the widget so calls
 * can be chained.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.FloatingOrderLocationWidgetBinding
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum

open class FloatingOrderLocationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: FloatingOrderLocationWidgetBinding
    private var pickUp: MPLData? = null
    private var dropOff: MPLData? = null

    init {
        // Inflated without attaching and then added by hand, so the layout root becomes a child of
        // this ConstraintLayout.
        binding = FloatingOrderLocationWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * A null dropOff shows the placeholder string, the grey icon and the disabled colour, and
     * hides the swap control. The defaults mean a call without notes treats the order as a ride.
     */
    fun bind(pickUp: MPLData?, dropOff: MPLData?, notesToDriver : String? = "", fromRide: CategoryEnum? = CategoryEnum.RIDE): FloatingOrderLocationWidget {
        this.pickUp = pickUp
        this.dropOff = dropOff
        binding.tvPickup.text = pickUp?.takeNameWithAddress() ?: ""
        binding.tvDestination.text = if(dropOff == null) context.getString(R.string.floating_order_no_dropoff) else (this.dropOff?.takeNameWithAddress() ?: "")
        setNotesToDriver(notesToDriver, fromRide)
        binding.ivDestination.setImageDrawable(ContextCompat.getDrawable(context,if(dropOff == null) R.drawable.ic_grey_destination else R.drawable.ic_dropoff_location))
        binding.tvDestination.setTextColor(ContextCompat.getColor(context,if(dropOff == null) R.color.greyColorDisabled else R.color.blackCardNew))
        setSwitchEnable(dropOff != null)
        return this
    }

    fun setSwitchEnable(isEnabled: Boolean) : FloatingOrderLocationWidget {
        binding.llSwitchLocation.isVisible = isEnabled
        return this
    }

    fun onTapPickUp(onClickListener :(MPLData?) -> Unit): FloatingOrderLocationWidget {
        // The icon and the wider clickable area forward to tvPickup.performClick, so the single
        // listener set here handles all three views.
        binding.tvPickup.setOnClickListener { onClickListener(this.pickUp) }
        binding.ivPickup.setOnClickListener { binding.tvPickup.performClick() }
        binding.pickupClickableArea.setOnClickListener {
            binding.tvPickup.performClick()
        }
        return this
    }

    fun onTapDropOff(onClickListener :(MPLData?) -> Unit): FloatingOrderLocationWidget {
        binding.tvDestination.setOnClickListener { onClickListener(this.dropOff) }
        binding.ivDestination.setOnClickListener { binding.tvDestination.performClick() }
        binding.dropOffClickableArea.setOnClickListener {
            binding.tvDestination.performClick()
        }
        return this
    }

    /**
     * The callback gets the locations already swapped, drop-off first. The widget redraws itself
     * only while PromoUtils.promoLocation is null; otherwise it keeps the old order until the
     * caller binds again.
     */
    fun onSwitch(onClickListener :(MPLData?,MPLData?) -> Unit): FloatingOrderLocationWidget {
        binding.llSwitchLocation.setOnClickListener {
            onClickListener(this.dropOff,this.pickUp)
            if (PromoUtils.promoLocation == null){
                // This bind uses the default notes and category. If the order category is RIDE,
                // the note row shows the placeholder; otherwise the row is hidden.
                bind(this.dropOff,this.pickUp)
            }
        }
        return this
    }

    fun onTapNotesToDriver(onClickListener :(MPLData?,Boolean) -> Unit): FloatingOrderLocationWidget {
        binding.textNotesPickup.setOnClickListener { onClickListener(this.pickUp,true) }
        return this
    }


    fun setIconPickup(iconRes : Int): FloatingOrderLocationWidget {
        binding.ivPickup.setImageResource(iconRes)
        return this
    }

    fun setIconDestination(iconRes: Int): FloatingOrderLocationWidget {
        binding.ivDestination.setImageResource(iconRes)
        return this
    }

    fun setNotesToDriver(notesToDriver : String?, fromRide: CategoryEnum? = CategoryEnum.RIDE) {
        // An empty note shows the placeholder string only when the current order category equals
        // fromRide; every other note is shown as given. A note of only spaces is not empty, so its
        // text is kept.
        binding.textNotesPickup.text = if (notesToDriver.isNullOrEmpty() && PreOrder.get().category == fromRide) context.getString(R.string.floating_notes_to_driver) else if (notesToDriver.isNullOrEmpty()) notesToDriver else notesToDriver
        // Visibility uses a blank check instead. Example: notes "  " with a non-matching category
        // are hidden, but with the matching category the row shows "  ".
        binding.textNotesPickup.isVisible = (!notesToDriver.isNullOrBlank() || PreOrder.get().category == fromRide)
    }
}
