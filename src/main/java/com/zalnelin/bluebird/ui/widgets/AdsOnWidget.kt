/*
 * Shows the first item of a list of NativeDisplayUnit values as a card with a title, description
 * and image, and passes the whole list to the Action when the chevron or the detail text is
 * tapped. onCreate inflates the layout into binding and onBind fills it, so onBind must not run
 * before onCreate.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.databinding.AdsOnWidgetBinding
import com.zalnelin.bluebird.ui.BaseWidget
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.extension.loadImage

class AdsOnWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : BaseWidget<AdsOnWidget, List<NativeDisplayUnit>, AdsOnWidget.Action>(context, attrs) {

    /**
     * Set only in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AdsOnWidgetBinding

    override fun onCreate(layoutInflater: LayoutInflater) {
        binding = AdsOnWidgetBinding.inflate(layoutInflater, this, false)
        addView(binding.root)
    }

    override fun onBind(widgetData: List<NativeDisplayUnit>): AdsOnWidget {
        // An empty list binds nothing: the views keep what they already showed and no click
        // listeners are set.
        if (!widgetData.isEmpty()) {
            binding.apply {
                icChevronRecipient.setOnClickListener { onAdsOnDetail(widgetData) }
                textButtonDetailAds.setOnClickListener { onAdsOnDetail(widgetData) }

                // Only the first unit is shown. A single non-blank localized title is used
                // whatever the language, e.g. titleID "Promo" with a blank titleEN shows "Promo".
                // When both are blank, title is used. Only when both are set does
                // LanguageEnum.state choose, with true giving titleID.
                tvTitleItem.text = when {
                    widgetData[0].titleID.isBlank() && widgetData[0].titleEN.isBlank() -> widgetData[0].title

                    !widgetData[0].titleID.isBlank() && widgetData[0].titleEN.isBlank() -> widgetData[0].titleID

                    widgetData[0].titleID.isBlank() && !widgetData[0].titleEN.isBlank() -> widgetData[0].titleEN

                    LanguageEnum.state -> widgetData[0].titleID

                    else -> widgetData[0].titleEN
                }
                // Same precedence as the title, applied to the description fields.
                tvDiscountItem.text = when {
                    widgetData[0].descriptionID.isBlank() && widgetData[0].descriptionEN.isBlank() ->
                        widgetData[0].description

                    !widgetData[0].descriptionID.isBlank() &&
                            widgetData[0].descriptionEN.isBlank() -> widgetData[0].descriptionID

                    widgetData[0].descriptionID.isBlank() &&
                            !widgetData[0].descriptionEN.isBlank() -> widgetData[0].descriptionEN

                    LanguageEnum.state -> widgetData[0].descriptionID

                    else -> widgetData[0].descriptionEN
                }

                // A blank URL leaves the image view as it was.
                if (!widgetData[0].imageUrl.isBlank()){
                    imageItemAds.loadImage(
                            widgetData[0].imageUrl,
                            RequestOptions().centerCrop())
                }

            }
        }

        return this
    }

    /**
     * Does nothing if no action is attached.
     */
    private fun onAdsOnDetail(nativeDisplays: List<NativeDisplayUnit>) {
        action?.onAdsOnDetail(
                nativeDisplays
        )
    }

    interface Action {
        fun onAdsOnDetail(nativeDisplaysUnit: List<NativeDisplayUnit>)
    }
}
