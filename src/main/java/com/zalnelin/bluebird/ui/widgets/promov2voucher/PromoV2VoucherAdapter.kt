/*
 * Shows a list of PromoV2 vouchers in a RecyclerView using three row layouts (plain voucher,
 * usable voucher, subscription) plus a loading row. getItemViewType picks each row's layout,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item and the
 * two click callbacks to that holder's bind. The holders are inner classes, so they read the
 * adapter's isFromConfirmationPage flag to decide whether a row is drawn disabled. Set viewType
 * and isFromConfirmationPage before assigning items, because only the items setter triggers a
 * redraw.
 */
package com.zalnelin.bluebird.ui.widgets.promov2voucher

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.databinding.ItemVoucherPromoBinding
import com.zalnelin.bluebird.databinding.ItemVoucherPromoUseBinding
import com.zalnelin.bluebird.databinding.ItemVoucherSubscriptionBinding
import com.zalnelin.bluebird.ui.holders.LoadingItemHolder
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.PromoConstant
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.extension.getPromoLabelColors
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toRupiah

/**
 * onItemClicked fires on a tap anywhere on a row; onItemUseClicked fires from the row's action
 * button.
 */
class PromoV2VoucherAdapter(
    val onItemClicked: (PromoV2) -> Unit,
    val onItemUseClicked: (PromoV2) -> Unit,
    val showLoadMore: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_VOUCHER_NOT_USE = 0
        const val TYPE_VOUCHER_USE = 1
        const val TYPE_VOUCHER_SUBSCRIPTION = 2
        const val TYPE_LOADING = 3
    }

    /**
     * Every assignment calls notifyDataSetChanged, so the whole list rebinds. Adding to or
     * removing from the current list in place does not trigger a redraw.
     */
    var items: MutableList<PromoV2> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Outside the confirmation page this one value is the layout for every row. On the
     * confirmation page getItemViewType overwrites it on each call, so it ends up holding the type
     * of the last row queried.
     */
    var viewType = TYPE_VOUCHER_NOT_USE
    /**
     * Switches typing to per-item (subscription or use) and lets the use and subscription holders
     * draw disabled rows.
     */
    var isFromConfirmationPage = false

    /**
     * Any type other than 0, 1 or 2 gets a loading holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_VOUCHER_NOT_USE -> {
                VoucherPromoHolder(ItemVoucherPromoBinding.inflate(inflater, parent, false), parent.context)
            }
            TYPE_VOUCHER_USE -> {
                VoucherPromoUseHolder(ItemVoucherPromoUseBinding.inflate(inflater, parent, false), parent.context)
            }
            TYPE_VOUCHER_SUBSCRIPTION -> {
                VoucherSubscriptionHolder(ItemVoucherSubscriptionBinding.inflate(inflater, parent, false), parent.context)
            }
            else -> {
                return LoadingItemHolder.newInstance(parent)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A loading row has nothing to bind. The safe casts mean a holder that does not match the type
     * is skipped without binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == items.size || getItemViewType(position) == TYPE_LOADING) {
            return
        }

        when (getItemViewType(position)) {
            TYPE_VOUCHER_NOT_USE -> (holder as? VoucherPromoHolder)?.bind(items[position], onItemClicked, onItemUseClicked)
            TYPE_VOUCHER_USE -> (holder as? VoucherPromoUseHolder)?.bind(items[position], onItemClicked, onItemUseClicked)
            TYPE_VOUCHER_SUBSCRIPTION -> (holder as? VoucherSubscriptionHolder)?.bind(items[position], onItemClicked, onItemUseClicked)
        }
    }

    /**
     * Example on the confirmation page: an item with a non-null subscriptionOrderId returns 2, and
     * one with a null id returns 1. With an empty list, the current viewType is returned
     * unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        if (items.isNotEmpty()) {
            return if (isFromConfirmationPage) {
                viewType = if (items[position].subscriptionOrderId != null) {
                    TYPE_VOUCHER_SUBSCRIPTION
                } else {
                    TYPE_VOUCHER_USE
                }
                viewType
            } else {
                viewType
            }
        }
        return viewType
    }

    /**
     * Compares with List equality, element by element, so an identical list causes no redraw. It
     * copies into a new mutable list, so later changes to the caller's list do not reach the
     * adapter.
     */
    fun updateIfChanged(newItems: List<PromoV2>) {
        if (items != newItems) {
            items = newItems.toMutableList()
        }
    }

    inner class VoucherPromoHolder(val binding: ItemVoucherPromoBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PromoV2, onItemSelectedListener: ((PromoV2) -> Unit),
                 onItemUseListener: ((PromoV2) -> Unit)) {

            with(binding) {
                // The fallback language is "in", and any language other than "en" shows the
                // Indonesian title.
                tvTitle.text = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                    item.titleEn
                } else {
                    item.titleId
                }
                // A null minTrx becomes 0 first, so both null and 0 count as having no minimum.
                val isMinTrxOptional = item.minTrx.orZero().isNullOrZero()
                tvMinTrx.isGone = isMinTrxOptional
                // With no minimum, the no-code copy stays INVISIBLE so it keeps its space;
                // otherwise it is GONE.
                tvMinTrxWithoutPromoCode.visibility = if (isMinTrxOptional) View.INVISIBLE else View.GONE
                tvMinTrxWithoutPromoCode.text = context.getString(R.string.promo_list_min_trx, item.minTrx.orZero().toRupiah())
                tvMinTrx.text = context.getString(R.string.promo_list_min_trx, item.minTrx.orZero().toRupiah())
                tvExpired.text = context.getString(R.string.promo_for_you_expiry, item.expirationDate.orEmpty())
                tvExpiredWithoutCode.text = context.getString(R.string.promo_for_you_expiry, item.expirationDate.orEmpty())

                // Empty or banner codes hide the code row; long codes are shortened
                var code = item.code.orEmpty()
                if (code.isEmpty() || code.contains("BANNER_")) {
                    btnAction.isInvisible = true
                    tvExpired.isInvisible = true
                    icVoucher.isInvisible = true
                    tvCodePromo.isInvisible = true
                    tvExpiredWithoutCode.isInvisible = false
                    btnActionWithoutCode.isVisible = true
                } else {
                    btnAction.isVisible = true
                    tvExpired.isVisible = true
                    icVoucher.isVisible = true
                    tvCodePromo.isVisible = true
                    tvExpiredWithoutCode.isGone = true
                    btnActionWithoutCode.isGone = true
                    // Example: a 40-character code keeps its first 34 characters plus "...", for
                    // 37 in total.
                    if (code.length > 34) {
                        val firstCode = code.substring(0, 34)
                        code = firstCode + "..."
                    }
                }
                tvCodePromo.text = code

                // The square thumbnail wins. The rect image is used only when thumbnail is null,
                // and the square default is shown when both are null.
                item.thumbnail?.let {
                    imageItem.loadImage(it, R.drawable.img_promo_default_square)
                } ?: run {
                    item.thumbnailRect?.let {
                        imageItem.loadImage(it, R.drawable.img_promo_default_rect)
                    } ?: imageItem.setImageResource(R.drawable.img_promo_default_square)
                }
                // The background image view is always hidden in this layout.
                imageBackgroundItem.isInvisible = true

                root.setOnClickListener {
                    onItemSelectedListener.invoke(item)
                }
                btnAction.setOnClickListener {
                    onItemUseListener.invoke(item)
                }

                // The label text capitalises each label and joins them, so ["rent","ride"] becomes
                // "Rent & Ride". The rent colours apply if any label equals
                // CategoryEnum.RENT.value.
                val mLabel = item.serviceLabels.orEmpty()
                val isRent = mLabel.any { it == CategoryEnum.RENT.value }

                tvLabelPromo.text = mLabel.joinToString(" & ") {
                    it.replaceFirstChar { c -> c.uppercase() }
                }
                val (color1, color2, tintColor) = getPromoLabelColors(context, isRent)
                // The second colour is repeated, so it fills the last two thirds of the gradient.
                val gradientColors = intArrayOf(color1, color2, color2)
                // mutate() gives this row its own drawable state, so recolouring does not leak
                // into other rows that share the background resource. The casts assume a
                // LayerDrawable with a GradientDrawable at index 0, and throw ClassCastException
                // otherwise.
                val layerDrawable = tvLabelPromo.background.mutate() as LayerDrawable
                val gradientDrawable = layerDrawable.getDrawable(0) as GradientDrawable
                gradientDrawable.colors = gradientColors
                imageTriangle.backgroundTintList = tintColor
            }
        }
    }

    /**
     * Binds a voucher that can be used directly, showing its service types, remaining validity and
     * code.
     */
    inner class VoucherPromoUseHolder(val binding: ItemVoucherPromoUseBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PromoV2, onItemSelectedListener: ((PromoV2) -> Unit),
                 onItemUseListener: ((PromoV2) -> Unit)) {

            with(binding) {
                val serviceType = mutableListOf<String>()
                val category = item.category
                // Service types are parsed only when isDisable is explicitly false, because orTrue
                // treats null as disabled.
                if (category != null && item.isDisable.orTrue().not()) {
                    try {
                        // The category is split on ", ", so "1, 5" gives two names. A piece that
                        // is not an integer jumps to the catch, which appends the raw category
                        // after any names already added: "1, x" gives [name of 1, "1, x"].
                        for (id in category.split(", ")) {
                            serviceType.add(getServiceTypeName(id.toInt(), context))
                        }
                    } catch (e: Exception) {
                        serviceType.add(category)
                    }
                }
                tvServiceType.text = showServiceType(serviceType)
                tvTitle.text = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                    item.titleEn
                } else {
                    item.titleId
                }
                tvMinTrx.isVisible = item.minTrx.orZero().isNullOrZero().not()
                tvMinTrx.text = context.getString(R.string.promo_list_min_trx, item.minTrx.orZero().toRupiah())
                tvExpired.text = context.getString(R.string.subscription_active_item_expiration, item.remainingExpiration)
                tvCodePromo.text = "${item.code.orEmpty()}"
                item.thumbnail?.let {
                    // These rows load without cache, unlike the plain voucher holder.
                    imageItem.loadImageNoCache(it, R.drawable.img_promo_default_square)
                } ?: run {
                    item.thumbnailRect?.let {
                        imageItem.loadImageNoCache(it, R.drawable.img_promo_default_rect)
                    } ?: imageItem.setImageResource(R.drawable.img_promo_default_square)
                }
                // Disabled styling needs both the confirmation page and isDisable true. A null
                // isDisable renders as enabled.
                if (isFromConfirmationPage && item.isDisable.orFalse()) {
                    setDisableView(null, this)
                } else {
                    setEnableView(null, this)
                }
                root.setOnClickListener {
                    onItemSelectedListener.invoke(item)
                }
                btnAction.setOnClickListener {
                    // The button ignores taps only when isDisable is true. Here null counts as
                    // enabled (orFalse), while the service-type check above treats null as
                    // disabled (orTrue).
                    if (item.isDisable.orFalse().not()) {
                        onItemUseListener.invoke(item)
                    }
                }
            }
        }
    }

    /**
     * Binds a subscription voucher showing localised title and description, remaining validity and
     * remaining uses.
     */
    inner class VoucherSubscriptionHolder(val binding: ItemVoucherSubscriptionBinding, val context: Context)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PromoV2, onItemSelectedListener: ((PromoV2) -> Unit),
                 onItemUseListener: ((PromoV2) -> Unit)) {

            with(binding) {
                // There is no placeholder, and a null thumbnail clears the image so a recycled
                // view does not keep the previous picture.
                item.thumbnail?.let {
                    imageItem.loadImageNoCache(it)
                } ?: imageItem.setImageDrawable(null)

                val serviceType = mutableListOf<String>()
                // Each order code's serviceTypes strings go through toInt with no catch, so a
                // non-numeric entry throws NumberFormatException. Names are collected only when
                // isDisable is explicitly false, and duplicates across codes are kept.
                item.subscriptionOrderCodes?.forEach { codeData ->
                    val categoryIds = codeData.serviceTypes?.map { it.toInt() }
                    categoryIds?.forEach { category ->
                        if (item.isDisable.orTrue().not()) {
                            serviceType.add(getServiceTypeName(category, context))
                        }
                    }
                }
                tvServiceType.text = showServiceType(serviceType)

                tvTitle.text = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                    item.titleEn
                } else {
                    item.titleId
                }
                tvDescription.text = if (LocaleHelper.retrieveAppLanguage(context, "in") == "en") {
                    item.descriptionEn
                } else {
                    item.descriptionId
                }
                tvExpired.text = context.getString(R.string.subscription_active_item_expiration, item.remainingExpiration)
                tvTotalVoucher.text = context.getString(
                    R.string.subscription_active_item_voucher, item.remainingUse
                )
                if (isFromConfirmationPage && item.isDisable.orFalse()) {
                    setDisableView(this, null)
                } else {
                    setEnableView(this, null)
                }
                root.setOnClickListener {
                    onItemSelectedListener.invoke(item)
                }
                btnAction.setOnClickListener {
                    if (item.isDisable.orFalse().not()) {
                        onItemUseListener.invoke(item)
                    }
                }
            }
        }
    }

    /**
     * Either binding may be null, and only the non-null ones are changed. Each holder passes its
     * own binding and null for the other.
     */
    fun setDisableView(binding: ItemVoucherSubscriptionBinding?,
                       promoUseBinding: ItemVoucherPromoUseBinding?) {
        binding?.run {
            constraintLayout.setDisabled(true)
        }

        promoUseBinding?.run {
            constraintLayout.setDisabled(true)
        }
    }

    /**
     * The counterpart of setDisableView, passing false to each non-null binding's layout.
     */
    fun setEnableView(binding: ItemVoucherSubscriptionBinding?,
                      promoUseBinding: ItemVoucherPromoUseBinding?) {
        binding?.run {
            constraintLayout.setDisabled(false)
        }

        promoUseBinding?.run {
            constraintLayout.setDisabled(false)
        }
    }

    /**
     * Delegates the id-to-name mapping to PromoConstant, using the context for its lookup.
     */
    fun getServiceTypeName(marketingMappingId: Int, context: Context): String {
        return PromoConstant.findServiceTypeByMarketingMapping(marketingMappingId, context)
    }

    /**
     * Joins names in a readable form: [] gives "", ["A"] gives "A", ["A","B"] gives "A & B", and
     * ["A","B","C"] gives "A, B & C".
     */
    fun showServiceType(serviceType: List<String>): String {
        return when (serviceType.size) {
            0 -> ""
            1 -> serviceType.first()
            2 -> serviceType.joinToString( " & ")
            else -> "${serviceType.dropLast(1).joinToString(", ")}" +
                    " & ${serviceType.last()}"
        }
    }
}
