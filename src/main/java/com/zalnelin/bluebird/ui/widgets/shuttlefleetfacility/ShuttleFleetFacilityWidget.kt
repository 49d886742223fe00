/*
 * Shows a schedule detail's facility icons in a two-column grid and its images as a row of
 * thumbnails. onCreate must run before onBind, because onBind uses the lateinit binding that
 * onCreate inflates. Each onBind clears both containers. It then fills the grid through
 * ShuttleFleetFacilityWidgetAdapter and the preview row with one ImageView per image. A tap on a
 * thumbnail goes to the callback set by onImagePreviewClicked, which returns the widget so calls
 * can be chained.
 */
package com.zalnelin.bluebird.ui.widgets.shuttlefleetfacility

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailResult
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailUI
import com.zalnelin.bluebird.databinding.ShuttleFleetFacilityWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.utils.extension.applyImageUINoCache
import android.widget.ImageView

class ShuttleFleetFacilityWidget : BaseWidget<ShuttleFleetFacilityWidget, WidgetData<MSTScheduleDetailResult>, Any> {

    lateinit var binding: ShuttleFleetFacilityWidgetBinding
    /**
     * This is read when a tap happens, not at bind time, so a callback set after onBind still gets
     * taps. While it is null, taps do nothing.
     */
    private var onClickImage: ((index: Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = ShuttleFleetFacilityWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: WidgetData<MSTScheduleDetailResult>): ShuttleFleetFacilityWidget {
        val data = widgetData.data.ui

        with(binding) {
            recyclerView
                .run {
                    removeAllViews()
                    layoutManager = GridLayoutManager(
                        context,
                        2
                    )
                    adapter = ShuttleFleetFacilityWidgetAdapter(data.facilitiesIcon)
                }

            gridPreview
                .run {
                    // Clearing first stops a repeated onBind from adding a second set of
                    // thumbnails after the first.
                    removeAllViews()
                    initFacilityPreview(this, data)
                }
        }

        return this
    }

    fun onImagePreviewClicked(onClick: (index: Int) -> Unit): ShuttleFleetFacilityWidget {
        this.onClickImage = onClick
        return this
    }

    private fun initFacilityPreview(layout: LinearLayout, data: MSTScheduleDetailUI) {
        // The 136 x 80 dp size is turned into pixels for the screen density, e.g. 272 x 160 px at
        // a density of 2.0.
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            136F,
            resources.displayMetrics
        ).toInt()
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            80F,
            resources.displayMetrics
        ).toInt()

        data.images.forEachIndexed { index, it ->
            val item = ImageView(layout.context)
            item.applyImageUINoCache(it.thumbnail)
            item.layoutParams = LinearLayout.LayoutParams(width, height)
            // This padding is in raw pixels, not dp, unlike the size above.
            item.setPadding(8, 8, 8, 8)
            item.setOnClickListener {
                // The index is the image's position in data.images, captured separately for each
                // thumbnail.
                onClickImage?.invoke(index)
            }
            layout.addView(item)
        }
    }
}
