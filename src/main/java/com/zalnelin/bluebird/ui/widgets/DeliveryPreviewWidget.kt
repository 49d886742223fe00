/*
 * Shows a delivery order preview made of three parts: an order track built from a PreOrder in the
 * current language, the package type, and an instruction text whose guideline phrase is colored,
 * set in a medium font and clickable. bind fills all three parts. The guideline click runs
 * whatever moreInformationClick holds at tap time, so onMoreInformationClick works whether it is
 * called before or after bind. A data binding adapter lets layouts pass a PreOrder through the
 * preOrderConsume attribute.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.DeliveryPreviewWidgetBinding
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.ColorSpan
import com.zalnelin.bluebird.utils.CustomTypeFaceSpan
import com.zalnelin.bluebird.utils.SpanUtils
import com.zalnelin.bluebird.utils.extension.getLanguage

open class DeliveryPreviewWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    lateinit var binding: DeliveryPreviewWidgetBinding
    /**
     * Read inside the span's click lambda at tap time, so replacing it later still takes effect.
     */
    var moreInformationClick: () -> Unit = {}

    init {
        orientation = VERTICAL
        binding = DeliveryPreviewWidgetBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun bind(preOrder: PreOrder) = apply {
        setSpanableTextContent()
        binding.deliveryOrderTrack.onBind(
            widgetData = WidgetData(data = preOrder.toOrderTrackData(getLanguage()))
        )
        binding.deliveryOrderTrack.setDropOffStatusColor()
        binding.tvPackageType.text = preOrder.packetType.orEmpty()
    }

    /**
     * Both spans target the same guideline string inside the make-sure text: one adds color and
     * the click, the other adds the typeface.
     */
    fun setSpanableTextContent() = with(context) {
        val gudelineSpan = getString(R.string.delivery_home_content_see_guidlines) to ColorSpan(
            color = ContextCompat.getColor(this, R.color.primary),
            underlineVisible = false
        ) { moreInformationClick.invoke() }
        val interTypeface = ResourcesCompat.getFont(this, R.font.ubuntu_medium)
        // The font lookup can return null; in that case only the color span is applied.
        val guidelineSpanMedium =
            interTypeface?.let {
                getString(R.string.delivery_home_content_see_guidlines) to CustomTypeFaceSpan(
                    it
                )
            }
        binding.tvHomeContentFragment.text = SpanUtils.createSpans(
            getString(R.string.delivery_home_content_make_sure),
            mutableListOf<Pair<String, Any>>(gudelineSpan).apply {
                guidelineSpanMedium?.let { this.add(it) }
            }

        )
        // Without a link movement method the clickable span would not receive taps.
        binding.tvHomeContentFragment.movementMethod = LinkMovementMethod.getInstance()
    }

    fun onMoreInformationClick(onClick: () -> Unit): DeliveryPreviewWidget = apply {
        moreInformationClick = onClick
    }

    object WidgetBindingAdapter {
        @JvmStatic
        @BindingAdapter("preOrderConsume")
        fun initialize(view: DeliveryPreviewWidget, order: PreOrder?) {
            // A null order leaves the widget unchanged.
            order ?: return
            view.bind(preOrder = order)
        }
    }
}
