/*
 * Pairs a departure field and a return field with a switch button, keeping the chosen MSTArea for
 * each beside the text shown. Areas arrive through updateDepartureOrReturn and leave through the
 * onSwitch callback, while the clear handlers empty a field and forget its area. setSwitchButton
 * moves the switch next to one field and sets each field's padding. Every member goes through
 * binding, which init fills, so the layout exists before any method runs.
 */
package com.zalnelin.bluebird.ui.widgets.cityshuttle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.searchbox.MSTSearchBoxWidget
import com.zalnelin.bluebird.databinding.ShuttleDepartureReturnWidgetBinding
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.applyImageUI

class ShuttleDepartureReturnWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    lateinit var binding: ShuttleDepartureReturnWidgetBinding
    val language = LocaleHelper.retrieveAppLanguage(context, "in")
    private var departure: MSTArea? = null
    private var returned: MSTArea? = null

    var isSwitchEnable = true

    /**
     * Keeps the area and the field text in step; a null area shows an empty field.
     */
    private fun setDeparture(area: MSTArea?) {
        departure = area
        binding.etDeparture.setText(area?.name ?: "")
        binding.etDeparture.moveCursorPositionAtEnd()
    }

    private fun setReturn(area: MSTArea?) {
        returned = area
        binding.etReturn.setText(area?.name ?: "")
        binding.etReturn.moveCursorPositionAtEnd()
    }

    /**
     * Any type other than DEPARTURE is treated as the return slot.
     */
    fun updateDepartureOrReturn(type: MSTAreaType, areaModel: MSTArea){
        when (type) {
            MSTAreaType.DEPARTURE -> {
                setDeparture(areaModel)
            }
            else -> {
                setReturn(areaModel)
            }
        }
    }

    fun departureFocus() = binding.etDeparture.isFocus

    fun returnFocus() = binding.etReturn.isFocus

    fun departureSetFocus() = binding.etDeparture.setFocus()

    fun returnSetFocus() = binding.etReturn.setFocus()

    fun isDepartureFocus() = binding.etDeparture.isFocus

    /**
     * Returns the widget so handlers can be chained.
     */
    fun onSwitch(onClickListener: (MSTArea?, MSTArea?) -> Unit): ShuttleDepartureReturnWidget {
        binding.switchButton.setOnClickListener {
            // isSwitchEnable only controls whether focus moves between the fields; the callback
            // below fires either way.
            if(isSwitchEnable){
                if (departureFocus()) {
                    returnSetFocus()
                } else {
                    departureSetFocus()
                }
            }
            // The callback gets the current return area first and the departure area second, so
            // the receiver can store them swapped. The widget's own fields are not swapped here.
            onClickListener(returned, departure)
        }
        return this
    }

    /**
     * Pins the switch's top, bottom and end to the chosen field. This centres it vertically on
     * that field at its end edge. Cloning the parent first keeps every other constraint as it was.
     */
    fun setSwitchButton(isDeparture: Boolean) {
        val constraint = ConstraintSet()
        val id = if (isDeparture) binding.etDeparture.id else binding.etReturn.id
        constraint.clone(binding.parentDepartureReturn)
        constraint.connect(binding.switchButton.id, ConstraintSet.BOTTOM, id, ConstraintSet.BOTTOM, 0)
        constraint.connect(binding.switchButton.id, ConstraintSet.END, id, ConstraintSet.END, 0)
        constraint.connect(binding.switchButton.id, ConstraintSet.TOP, id, ConstraintSet.TOP, 0)
        constraint.applyTo(binding.parentDepartureReturn)
        setPaddingSwitch(isDeparture)
    }

    /**
     * Only the field that hosts the switch gets reverse-button padding set to true; the other is
     * reset to false.
     */
    private fun setPaddingSwitch(departure: Boolean) {
        if (departure) {
            binding.etDeparture.setPaddingReverseButton(true)
            binding.etReturn.setPaddingReverseButton(false)
        } else {
            binding.etReturn.setPaddingReverseButton(true)
            binding.etDeparture.setPaddingReverseButton(false)
        }
    }

    /**
     * The listener returns false, so the touch is not consumed and the icon's normal touch
     * handling still runs. The text is cleared directly, without setDeparture.
     */
    fun onDepartureCleared(onCleared: () -> Unit): ShuttleDepartureReturnWidget {
        binding.etDeparture.binding.rightIcon.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                binding.etDeparture.binding.editText.setText("")
                departure = null
                onCleared()
            }
            false
        }
        return this
    }

    fun onReturnCleared(onCleared: () -> Unit): ShuttleDepartureReturnWidget {
        binding.etReturn.binding.clearButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                binding.etReturn.binding.editTextvalue.setText("")
                returned = null
                onCleared()
            }
            false
        }
        return this
    }

    /**
     * The result of applyWidgetUI is dropped and binding is returned. Each lambda styles the root,
     * one field or the switch icon.
     */
    fun applyUI(widget: MSTSearchBoxWidget): ShuttleDepartureReturnWidgetBinding = widget.applyWidgetUI(
        { binding.root.applyUI(it) },
        { binding.etDeparture.applyUI(it) },
        { binding.etReturn.applyUI(it) },
        { binding.ivSwitch.applyImageUI(it) }
    ).let { binding }

    init {
        // Inflated without attaching and then added, so the root view becomes this layout's only
        // child.
        binding = ShuttleDepartureReturnWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }
}
