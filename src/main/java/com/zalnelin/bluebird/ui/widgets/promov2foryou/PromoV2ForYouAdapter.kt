/*
 * Feeds a promo list of voucher cards that ends, after the last voucher, with either a loading row
 * or a see-all card. The owner changes items and the two flags and then notifies the adapter.
 * getItemCount and getItemViewType work out the extra trailing row from those flags. Binding the
 * loading row calls showLoadMore, so bringing that row into view is what asks for the next page.
 * Each voucher card chooses its code, minimum-transaction and action views from the promo's code
 * and minTrx. It colors its service label by whether the labels include the rent category.
 */
package com.zalnelin.bluebird.ui.widgets.promov2foryou

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.databinding.ViewItemYourPromoBinding
import com.zalnelin.bluebird.databinding.ViewItemYourPromoSeeAllBinding
import com.zalnelin.bluebird.ui.holders.LoadingItemHolder
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.getPromoLabelColors
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah

class PromoV2ForYouAdapter(private val onItemClicked: (PromoV2) -> Unit,
                           private val onItemUseClicked: (PromoV2) -> Unit,
                           private val showLoadMore: () -> Unit,
                           private val onItemSeeAllClicked: () -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VOUCHER_FOR_YOU_HOLDER = 0
        private const val LOADING_HOLDER = 1
        private const val VOUCHER_SEE_ALL_HOLDER = 2
    }

    /**
     * The adapter never changes this list. The owner fills it and must notify the adapter after
     * any edit.
     */
    val items: MutableList<PromoV2> = emptyList<PromoV2>().toMutableList()
    var isLoadingNext = false
    var isSeeAllShowing = false
    // Layout reservation for services/label line
    var needsTwoLineReservation = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VOUCHER_FOR_YOU_HOLDER -> VoucherForYouHolder(
                ViewItemYourPromoBinding.inflate(inflater, parent, false),
                parent.context
            )
            VOUCHER_SEE_ALL_HOLDER -> VoucherForYouSeeAllHolder(
                ViewItemYourPromoSeeAllBinding.inflate(inflater, parent, false),
                parent.context
            )
            else -> LoadingItemHolder.newInstance(parent)
        }
    }

    override fun getItemCount(): Int {
        // Either flag adds one trailing row, and with both set there is still only one. Example: 5
        // items give 6 positions.
        if (isSeeAllShowing) {
            return items.size + 1
        }
        return if (isLoadingNext) items.size + 1 else items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            VOUCHER_FOR_YOU_HOLDER -> if (holder is VoucherForYouHolder) holder.bind(items[position], onItemClicked, onItemUseClicked)
            VOUCHER_SEE_ALL_HOLDER -> if (holder is VoucherForYouSeeAllHolder) holder.bind(onItemSeeAllClicked)
            // Asks for the next page every time the loading row is bound, so the request repeats
            // if the row is bound again.
            LOADING_HOLDER -> showLoadMore.invoke()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Loading is checked first. When both flags are set, the row at position items.size is
            // a loading row, not a see-all card.
            isLoadingNext && position >= items.size -> LOADING_HOLDER
            isSeeAllShowing && position >= items.size -> VOUCHER_SEE_ALL_HOLDER
            else -> VOUCHER_FOR_YOU_HOLDER
        }
    }

    inner class VoucherForYouHolder(val binding: ViewItemYourPromoBinding, val context: Context) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PromoV2, onItemSelectedListener: (PromoV2) -> Unit,
                 onItemUseListener: (PromoV2) -> Unit) {
            with(binding) {
                // The stored app language defaults to "in". Only "en" picks titleEn; every other
                // value uses titleId.
                tvTitle.text = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") item.titleEn else item.titleId

                // Voucher / no code logic
                val codeText = item.code.orEmpty()
                val hasCode = codeText.isNotEmpty()
                // A code containing "BANNER_" counts as no code. Example: "BANNER_X" hides btnUse
                // and the dash divider and shows btnActionWithoutCode instead.
                val isBannerOnly = codeText.contains("BANNER_")

                val isCodeVisible = hasCode && !isBannerOnly

                // Button action and divider
                btnUse.visibility = if (isCodeVisible) View.VISIBLE else View.INVISIBLE
                // INVISIBLE keeps the button and divider taking up space. btnActionWithoutCode
                // uses GONE, so it takes no space when a code is shown.
                ivDividerDash.visibility = if (isCodeVisible) View.VISIBLE else View.INVISIBLE

                btnActionWithoutCode.visibility = if (!isCodeVisible) View.VISIBLE else View.GONE

                // Min Trx Logic
                val minTrx = item.minTrx.orZero()
                // Cases: a visible code with minTrx 0 shows only vwCodeWithoutMinTrx. A visible
                // code with minTrx above 0 shows vwCode and tvDesc. With no visible code,
                // vwCodeWithoutMinTrx is gone and vwCode is invisible.
                val minTrxZero = minTrx.isNullOrZero()
                tvDesc.visibility = if (minTrxZero) View.INVISIBLE else View.VISIBLE

                // Show VwCodeWithoutMinTrx if min trx is 0 and there is a code
                vwCodeWithoutMinTrx.visibility = if (minTrxZero && isCodeVisible) View.VISIBLE else View.GONE
                // Show VwCode if min trx is not 0 AND there is a code
                vwCode.visibility = if (!isCodeVisible || minTrxZero) View.INVISIBLE else View.VISIBLE

                // The text is set even when tvDesc is hidden, using the minTrx already defaulted
                // to zero and formatted with toRupiah.
                tvDesc.text = context.getString(R.string.promo_for_you_min_trx, minTrx.toRupiah())

                // Handle spacing for second line services/label
                tvDescSpacer.visibility = if (needsTwoLineReservation) View.INVISIBLE else View.GONE

                // Code Logic
                tvVoucher.text = codeText
                // Both code views get the same text, whichever of them is visible. A banner code
                // is still assigned but stays hidden.
                tvVoucherWithoutMinTrx.text = codeText

                // The rectangular thumbnail is tried first. Next comes the plain thumbnail with a
                // square placeholder. Otherwise the default rectangular image is set.
                item.thumbnailRect?.let {
                    ivImage.loadImageNoCache(it, R.drawable.img_promo_default_rect)
                } ?: item.thumbnail?.let {
                    ivImage.loadImageNoCache(it, R.drawable.img_promo_default_square)
                } ?: ivImage.setImageResource(R.drawable.img_promo_default_rect)

                // Listeners are set again on every bind, so a recycled card reports the item it
                // now shows.
                root.setOnClickListener { onItemSelectedListener(item) }
                btnUse.setOnClickListener { onItemUseListener(item) }


                val labels = item.serviceLabels.orEmpty()
                val isRent = labels.any({ it == CategoryEnum.RENT.value })

                // Example: the labels ["ride", "rent"] become "Ride & Rent". No labels gives empty
                // text.
                tvLabelPromo.text = labels.joinToString(separator = " & ") { label ->
                    label.replaceFirstChar { it.uppercase() }
                }

                // The stops start, end, end are spread evenly. The gradient blends across the
                // first half and stays the end color for the second half.
                val colors = IntArray(3)
                val (startColor, endColor, tint) = getPromoLabelColors(context, isRent)
                colors[0] = startColor
                colors[1] = endColor
                colors[2] = endColor

                // mutate keeps these colors from reaching other views that share the background
                // drawable. The casts require the label background to be a layer list whose first
                // layer is a gradient shape.
                val layerDrawable = tvLabelPromo.background.mutate() as LayerDrawable
                val gradientDrawable = layerDrawable.getDrawable(0) as GradientDrawable
                gradientDrawable.colors = colors

                // tint comes from the same label-color helper, so the triangle follows the rent or
                // non-rent styling.
                binding.imageTriangle.backgroundTintList = tint
            }
        }
    }

    inner class VoucherForYouSeeAllHolder(private val binding: ViewItemYourPromoSeeAllBinding,
                                          private val context: Context) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(onItemSeeAllListener: () -> Unit) {
            with(binding) {
                // Only the tap is wired. The card carries no promo data.
                root.setOnClickListener { onItemSeeAllListener.invoke() }
            }
        }

    }
}
