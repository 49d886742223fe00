/*
 * Shows one NativeDisplayUnit promo as a row in a RecyclerView list, using the promo_item layout.
 * The companion create inflates the binding without attaching it to the parent and passes in the
 * item and promo-code callbacks. bind then fills the image, title, badge, promo code and
 * description, and sets the click listeners. For each text field it picks the ID or EN version
 * through LanguageEnum.state. The badge background is either a gradient from
 * createBackgroundItemBadge or a solid fill, and parseColorOr turns malformed color strings into
 * fallback colors.
 */
package com.zalnelin.bluebird.ui.pages.promo.tab

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.databinding.PromoItemBinding
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.extension.loadImage

class PromoTabNativeDisplayViewHolder(val context:Context, private val binding: PromoItemBinding,
                                      private val onItemClick: (NativeDisplayUnit) -> Unit,
                                      private val onPromoCodeClick: (NativeDisplayUnit) -> Unit) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once at construction, before any bind changes the color. A holder reused for an item
     * without a wording color can then get back the layout's original ColorStateList instead of
     * the previous item's color.
     */
    private val defaultBadgeTextColors = binding.tvBadge.textColors

    companion object {
        fun create(
                ctx:Context,
                parent: ViewGroup,
                onItemClicked: (NativeDisplayUnit) -> Unit,
                onPromoCodeClicked: (NativeDisplayUnit) -> Unit): PromoTabNativeDisplayViewHolder {
            val binding: PromoItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.promo_item,
                    parent,
                    false)
            return PromoTabNativeDisplayViewHolder(ctx, binding, onItemClicked, onPromoCodeClicked)
        }
    }

    fun bind(item: NativeDisplayUnit, category: String?) {
        binding.apply {

            item.imageUrl?.let {
                imagePromo.loadImage(it)
            }

            // Generic title when both localized titles are blank. When only one is filled, that
            // one wins whatever the language, so titleID "X" with a blank titleEN shows "X" even
            // in English. When both are filled, LanguageEnum.state true selects ID and false
            // selects EN.
            tvTitlePromo.text = when {
                item.titleID.isBlank() && item.titleEN.isBlank() -> item.title
                item.titleID.isNotBlank() && item.titleEN.isBlank() -> item.titleID
                item.titleID.isBlank() && item.titleEN.isNotBlank() -> item.titleEN
                LanguageEnum.state -> item.titleID
                else -> item.titleEN
            }

            containerBadge.visibility = if(item.promoItemBadgeShow) View.VISIBLE else View.GONE

            val promoItemBadgeLeftColor = item.promoItemBadgeLeftColor
            val promoItemBadgeRightColor = item.promoItemBadgeRightColor

            // Both colors give a left-to-right gradient, one color gives a solid fill, and none
            // gives the default gradient. A malformed color string falls back to the default
            // badge colors.
            when {
                (!promoItemBadgeLeftColor.isNullOrBlank() && !promoItemBadgeRightColor.isNullOrBlank())-> {
                    val colors = IntArray(2)
                    colors[0] = parseColorOr(promoItemBadgeLeftColor, Color.parseColor("#BE3420"))
                    colors[1] = parseColorOr(promoItemBadgeRightColor, Color.parseColor("#D88579"))
                    containerBadge.background = createBackgroundItemBadge(colors[0], colors[1])
                }
                (!promoItemBadgeLeftColor.isNullOrBlank() && promoItemBadgeRightColor.isNullOrBlank())-> {
                    containerBadge.setBackgroundColor(parseColorOr(promoItemBadgeLeftColor, Color.parseColor("#BE3420")))
                }
                (promoItemBadgeLeftColor.isNullOrBlank() && !promoItemBadgeRightColor.isNullOrBlank())-> {
                    // A right-only color that fails to parse falls back to the left default
                    // #BE3420, not the right default #D88579.
                    containerBadge.setBackgroundColor(parseColorOr(promoItemBadgeRightColor, Color.parseColor("#BE3420")))
                }
                else -> {
                    // Default badge gradient when no colors are configured
                    val colors = IntArray(2)
                    colors[0] = Color.parseColor("#BE3420")
                    colors[1] = Color.parseColor("#D88579")
                    containerBadge.background = createBackgroundItemBadge(colors[0], colors[1])
                }
            }

            val promoItemBadgeWordingColor = item.promoItemBadgeWordingColor
            // Without a configured wording color, the text color falls back to the layout default.
            if (!promoItemBadgeWordingColor.isNullOrBlank()) {
                // A malformed wording color falls back to the captured state list's default color,
                // which is a single color rather than the full state list used in the else branch.
                tvBadge.setTextColor(parseColorOr(promoItemBadgeWordingColor, defaultBadgeTextColors.defaultColor))
            } else {
                tvBadge.setTextColor(defaultBadgeTextColors)
            }

            // Same choice rule as the title, but it uses isNullOrBlank because these badge wording
            // fields are nullable.
            tvBadge.text = when {
                item.promoItemBadgeWordingID.isNullOrBlank() && item.promoItemBadgeWordingEN.isNullOrBlank() -> item.promoItemBadgeWording
                !item.promoItemBadgeWordingID.isNullOrBlank() && item.promoItemBadgeWordingEN.isNullOrBlank() -> item.promoItemBadgeWordingID
                item.promoItemBadgeWordingID.isNullOrBlank() && !item.promoItemBadgeWordingEN.isNullOrBlank() -> item.promoItemBadgeWordingEN
                LanguageEnum.state -> item.promoItemBadgeWordingID
                else -> item.promoItemBadgeWordingEN
            }

            // The code label and its button are shown or hidden together, and both are hidden when
            // promoCode is null or blank.
            tvCodePromo.visibility = if (item.promoCode.orEmpty().isNotBlank()) View.VISIBLE else View.GONE
            btnPromoCode.visibility = if (item.promoCode.orEmpty().isNotBlank()) View.VISIBLE else View.GONE

            binding.tvCodePromo.text = binding.root.context.getString(
                    R.string.promo_promo_code_title,
                    item.promoCode
            )

            tvDescriptionPromo.text = when {
                item.descriptionID.isBlank() && item.descriptionEN.isBlank() -> item.description
                item.descriptionID.isNotBlank() && item.descriptionEN.isBlank() -> item.descriptionID
                item.descriptionID.isBlank() && item.descriptionEN.isNotBlank() -> item.descriptionEN
                LanguageEnum.state -> item.descriptionID
                else -> item.descriptionEN
            }

            // The listener is set again on every bind, so a recycled holder always reports the
            // item it currently shows.
            root.setOnClickListener { onItemClick(item) }

            // Promo code is not applicable when it belongs to a different service category
            if (!item.serviceType.isNullOrBlank() && category != null && category.isNotEmpty() && item.serviceType != category && category != CategoryEnum.UNKNOWN.value) {
                // This path disables the button only when serviceType and category are both
                // non-empty, they differ, and category is not UNKNOWN. For example, serviceType
                // "A" with category "B" disables it, while a null category enables it. Clearing
                // the listener is needed because a reused holder would otherwise keep the previous
                // item's lambda.
                btnPromoCode.setOnClickListener(null)
            } else {
                btnPromoCode.setOnClickListener { onPromoCodeClick(item) }
            }
        }
    }
    /**
     * Builds a new rectangle drawable that fades from colorLeft to colorRight with a 22 pixel
     * corner radius. Because each call makes a new instance, bound rows never share a mutable
     * background.
     */
    fun createBackgroundItemBadge(colorLeft: Int, colorRight: Int): GradientDrawable {
        val colors = IntArray(2)
        colors[0] = colorLeft
        colors[1] = colorRight

        val backgroundOffer = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        backgroundOffer.shape = GradientDrawable.RECTANGLE
        backgroundOffer.cornerRadius = 22f

        return backgroundOffer
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot read. Catching it
     * here means a bad color string gives the fallback instead of breaking bind.
     */
    private fun parseColorOr(color: String, fallback: Int): Int =
            try {
                Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                fallback
            }
}
