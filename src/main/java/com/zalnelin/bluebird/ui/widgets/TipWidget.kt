/*
 * Tip picker with five preset amount buttons and a sixth custom-amount button. The selection lives
 * in two places, the buttons' isActivated flags and selectedTipValue, and each change is reported
 * through action.onSelected. When Param.isFromHistory is set, every button only invokes
 * onTipClicked. binding is lateinit, so onCreate must run before onBind or any other member.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.TipWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.constant.type.TipOptionEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.parseIntegerOnly
import com.zalnelin.bluebird.utils.extension.toRupiah

open class TipWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    BaseWidget<TipWidget, WidgetData<TipWidget.Param>, TipWidget.Action>(context, attrs) {

    /**
     * onCustomTip asks the host for an amount. The host is expected to pass that amount back
     * through setCustomTip.
     */
    interface Action {
        fun onCustomTip()
        fun onSelected(value: Int)
    }

    data class Param(
        val id: Int = 0,
        val isFromHistory: Boolean = false,
        val orderDetail: OrderDetail? = null,
        var onTipClicked: () -> Unit = {},
        var onRefreshClicked: () -> Unit = {},
    )

    lateinit var binding: TipWidgetBinding
    /**
     * Zero means no tip; isTipped and unSelectAll rely on this.
     */
    var selectedTipValue: Int = 0

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = TipWidgetBinding.inflate(layoutInflater, this, false).also {
            addView(it.root)
        }
    }

    override fun onBind(data: WidgetData<Param>): TipWidget {
        loading(data.isLoading)
        // Tapping an active preset clears everything through ifUnselectedThenSelected. Tapping an
        // inactive one calls unSelectAll first, which reports 0, then activates the button and
        // reports its value. A listener therefore sees onSelected(0) followed by
        // onSelected(value).
        binding.buttonTip1.apply {
            val value = TipOptionEnum.TIP_1.tip
            // orZero shows 0 in rupiah when the enum's tip is null.
            text = value.orZero().toRupiah()
            setOnClickListener {
                if(data.data.isFromHistory) {
                    data.data.onTipClicked.invoke()
                } else {
                    ifUnselectedThenSelected(this) {
                        unSelectAll()
                        this.isActivated = !this.isActivated
                        toolTipVisible(this.isActivated)
                        this@TipWidget.selectedTipValue = value
                        action?.onSelected(value)
                    }
                }
            }
        }
        // Same flow as the first preset, with the TIP_2 amount.
        binding.buttonTip2.apply {
            val value = TipOptionEnum.TIP_2.tip
            text = value.orZero().toRupiah()
            setOnClickListener {
                if(data.data.isFromHistory) {
                    data.data.onTipClicked.invoke()
                } else {
                    ifUnselectedThenSelected(this) {
                        unSelectAll()
                        this.isActivated = !this.isActivated
                        toolTipVisible(this.isActivated)
                        this@TipWidget.selectedTipValue = value
                        action?.onSelected(value)
                    }
                }
            }
        }
        binding.buttonTip3.apply {
            val value = TipOptionEnum.TIP_3.tip
            text = value.orZero().toRupiah()
            setOnClickListener {
                if(data.data.isFromHistory) {
                    data.data.onTipClicked.invoke()
                } else {
                    ifUnselectedThenSelected(this) {
                        unSelectAll()
                        this.isActivated = !this.isActivated
                        toolTipVisible(this.isActivated)
                        this@TipWidget.selectedTipValue = value
                        action?.onSelected(value)
                    }
                }
            }
        }
        binding.buttonTip4.apply {
            val value = TipOptionEnum.TIP_4.tip
            text = value.orZero().toRupiah()
            setOnClickListener {
                if(data.data.isFromHistory) {
                    data.data.onTipClicked.invoke()
                } else {
                    ifUnselectedThenSelected(this) {
                        unSelectAll()
                        this.isActivated = !this.isActivated
                        toolTipVisible(this.isActivated)
                        this@TipWidget.selectedTipValue = value
                        action?.onSelected(value)
                    }
                }
            }
        }
        binding.buttonTip5.apply {
            val value = TipOptionEnum.TIP_5.tip
            text = value.orZero().toRupiah()
            setOnClickListener {
                if(data.data.isFromHistory) {
                    data.data.onTipClicked.invoke()
                } else {
                    ifUnselectedThenSelected(this) {
                        unSelectAll()
                        this.isActivated = !this.isActivated
                        toolTipVisible(this.isActivated)
                        this@TipWidget.selectedTipValue = value
                        action?.onSelected(value)
                    }
                }
            }
        }
        // The custom button is not activated here; that happens later in setCustomTip. onCustomTip
        // fires in both modes, even after onTipClicked in history mode.
        binding.buttonTip6.setOnClickListener {
            if(data.data.isFromHistory) {
                data.data.onTipClicked.invoke()
            } else {
                unSelectAll()
            }
            action?.onCustomTip()
        }
        return this
    }

    /**
     * Shows the shimmer while data loads and hides it otherwise.
     */
    private fun loading(isLoading: Boolean) {
        if (isLoading) {
            binding.loading.showShimmer(true)
        } else {
            binding.loading.hideShimmer()
        }
    }

    /**
     * A tap on an already active button deselects all buttons and returns without running
     * onOnSelected. A tap on an inactive button runs the callback.
     */
    fun ifUnselectedThenSelected(button: Button, onOnSelected: () -> Unit) {
        when (button.isActivated) {
            false -> {
            }
            else -> {
                unSelectAll()
                return
            }
        }
        onOnSelected.invoke()
    }

    /**
     * isActivated is toggled, not set. It ends up true because the custom-button click has just
     * run unSelectAll, which cleared it.
     */
    fun setCustomTip(value: Int) {
        binding.buttonTip6.apply {
            // The label keeps the rupiah text, and getCustomTipValue later reads the amount back
            // from it.
            text = value.orZero().toRupiah()
            this.isActivated = !this.isActivated
            toolTipVisible(this.isActivated)
            this@TipWidget.selectedTipValue = value
            action?.onSelected(value)
        }
    }

    /**
     * Clears every button, including the custom one, resets the value to 0 and reports 0 to the
     * action.
     */
    fun unSelectAll() {
        binding.buttonTip1.isActivated = false
        binding.buttonTip2.isActivated = false
        binding.buttonTip3.isActivated = false
        binding.buttonTip4.isActivated = false
        binding.buttonTip5.isActivated = false
        binding.buttonTip6.isActivated = false
        selectedTipValue = 0
        toolTipVisible(false)
        action?.onSelected(selectedTipValue)
    }

    fun toolTipVisible(visible: Boolean): TipWidget {
        return this
    }

    fun getSelectedTip(): Int {
        return selectedTipValue
    }

    /**
     * Reads the amount from the custom button's label, not from selectedTipValue. It still returns
     * the last custom amount after unSelectAll, which leaves the label text unchanged. A label
     * that does not parse gives 0.
     */
    fun getCustomTipValue(): Int {
        return binding.buttonTip6.text.toString().parseIntegerOnly().orZero()
    }

    /**
     * True only while some button has set a nonzero value.
     */
    fun isTipped(): Boolean {
        return selectedTipValue != 0
    }
}
