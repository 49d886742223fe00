/*
 * A RecyclerView adapter that shows a list of subscriptions as cards and styles each card
 * according to adapter-level mode flags. Holder.bind reads those flags when it runs
 * (displayMetrics, isSubscriptionPageActive, isFromConfirmationPage, subsApplied, multilineTitle),
 * so they must be set before rows are bound or before setData triggers a rebind. Each card sets
 * its texts, status badge, margins and action button, then adjusts title constraints last. Taps on
 * the card or its button go to one listener, which receives the item, its position, the current
 * button label and a full-click flag.
 */
package com.zalnelin.bluebird.ui.widgets.subscriptionactive

import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.SubscriptionActiveItemBinding
import com.zalnelin.bluebird.domain.subscription.models.MySubscription
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionStatus
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setMargins

class SubscriptionActiveAdapter(
    private val initialItems: MutableList<MySubscription> = mutableListOf()
) : RecyclerView.Adapter<SubscriptionActiveAdapter.Holder>() {

    /**
     * This is the same list object passed to the constructor, so setData clears and refills the
     * caller's list in place rather than replacing it.
     */
    var items: MutableList<MySubscription> = initialItems
        private set
    /**
     * Listener arguments are the item, its bound position, the button's current label, and a flag
     * that is true for a tap on the whole card or when the button reads the detail label.
     */
    private var onItemSelectedListener: ((MySubscription, Int, String, Boolean) -> Unit)? = null
    /**
     * When set, cards are sized for a horizontal row: 90% of the screen width with 16dp side
     * margins. When null, cards use the vertical layout with status badges or the background mask.
     */
    var displayMetrics: DisplayMetrics? = null
    var isFromConfirmationPage: Boolean = false
    var isSubscriptionPageActive: Boolean = false
    var multilineTitle: Boolean = false
    var serviceTypeIdSelected = 0
    /**
     * On the confirmation page, this value's subsOrderId is compared with each item's id to decide
     * whether the card shows as activated with a cancel button.
     */
    var subsApplied : ServiceTypeBundle.PromoOrSubsApplied? = null

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = items[position]
        holder.bind(data, onItemSelectedListener, position)
    }

    fun setOnItemSelectedListener(listener : ((MySubscription, position: Int, action: String, isFullClick: Boolean) -> Unit)?) {
        onItemSelectedListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = SubscriptionActiveItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        displayMetrics?.let {
            // For example, a widthPixels of 1080 gives (1080 * 0.9).toInt() = 972 pixels per card,
            // so part of the next card stays visible.
            binding.root.layoutParams.width = (it.widthPixels * 0.9).toInt()
        }

        return Holder(binding, parent.context)
    }

    override fun getItemCount(): Int = items.size

    /**
     * notifyDataSetChanged rebinds every row, so flag changes made before this call are applied to
     * all visible cards.
     */
    fun setData(items: List<MySubscription>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Multiline mode caps the title and description at two lines with an ending ellipsis, while
     * the other mode removes the cap. This reads tvStatus visibility, so it has to run after bind
     * has set the badge.
     */
    fun applyTitleConstraint(binding: SubscriptionActiveItemBinding) {
        if (multilineTitle) {
            binding.tvTitle.maxLines = 2
            binding.tvTitle.ellipsize = TextUtils.TruncateAt.END

            binding.tvDesc.maxLines = 2
            binding.tvDesc.ellipsize = TextUtils.TruncateAt.END
        } else {
            binding.tvTitle.maxLines = Integer.MAX_VALUE
            binding.tvTitle.ellipsize = null

            binding.tvDesc.maxLines = Integer.MAX_VALUE
            binding.tvDesc.ellipsize = null
        }

        val container = binding.container
        // The constraints are cloned from the container, edited, and then written back with
        // applyTo, so only the title's top constraint and height rule change.
        ConstraintSet().apply {
            clone(container)

            if (multilineTitle) {
                // With a visible badge, the title is anchored below it, biased toward the bottom
                // and kept within its constraints. Otherwise its top link is cleared so it does
                // not hang from a hidden view.
                if (binding.tvStatus.isVisible) {
                    connect(R.id.tvTitle, ConstraintSet.TOP, R.id.tvStatus, ConstraintSet.BOTTOM)
                    setVerticalBias(R.id.tvTitle, 1f)
                    constrainedHeight(R.id.tvTitle, true)
                } else {
                    clear(R.id.tvTitle, ConstraintSet.TOP)
                    constrainedHeight(R.id.tvTitle, false)
                }
            } else {
                clear(R.id.tvTitle, ConstraintSet.TOP)
                constrainedHeight(R.id.tvTitle, false)
            }
            applyTo(container)
        }
    }

    /**
     * Resets a card to the selectable state: the activated label is hidden and the button shows
     * the select label in the primary stroke style.
     */
    fun setUsableSubscription(context : Context, binding : SubscriptionActiveItemBinding){
        binding.tvActivated.visibility = View.GONE

        binding.btnAction.text = context.getString(R.string.promo_select_promo_title)
        binding.btnAction.setTextColor(context.getColorStateList(R.color.primary))
        binding.btnAction.setBackgroundResource(R.drawable.bg_button_primary_stroke)
    }

    inner class Holder(
        private val binding: SubscriptionActiveItemBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            data: MySubscription,
            onItemSelected: ((MySubscription, Int, String, Boolean) -> Unit)?,
            position: Int
        ) {
            binding.apply {

                // While a subscription is applied, the disabled flag is ignored for the item whose
                // id matches the applied order id, so that item stays actionable. For example,
                // with applied id 7, a disabled item with id 7 gives false and a disabled item
                // with id 8 gives true.
                val isDisableSelected = if (SubscriptionUtils.isSubscriptionApplied()) {
                    data.isDisable && data.id != SubscriptionUtils.subscriptionOrderId
                } else {
                    data.isDisable
                }

                tvTitle.text = if (LanguageEnum.state) data.titleId else data.titleEn
                tvDesc.text = if (LanguageEnum.state) data.descriptionId else data.descriptionEn
                tvTotalVoucher.text = context.getString(R.string.subscription_active_item_voucher, data.remainingUse)
                tvExpired.text = context.getString(R.string.subscription_active_item_expiration, data.remainingExpiration)

                // On the confirmation page, taps on the button of a disabled item are dropped.
                // Everywhere else, every tap is forwarded.
                btnAction.setOnClickListener {
                    if (isFromConfirmationPage) {
                        if (!isDisableSelected){
                            onItemSelected?.invoke(
                                data,
                                position,
                                btnAction.text.toString(),
                                context.getString(R.string.subscription_active_item_detail) == btnAction.text.toString()
                            )
                        }
                    } else {
                        onItemSelected?.invoke(
                            data,
                            position,
                            btnAction.text.toString(),
                            context.getString(R.string.subscription_active_item_detail) == btnAction.text.toString()
                        )
                    }
                }

                // A tap on the card is always forwarded with the full-click flag set, even on the
                // confirmation page and even for disabled items.
                root.setOnClickListener {
                    onItemSelected?.invoke(data, position, btnAction.text.toString(), true)
                }

                imageItem.loadImage(data.thumbnail, RequestOptions().circleCrop())
                if (displayMetrics == null) {
                    // On the subscription page the card shows the left mask image and a grey
                    // expiry text, and gets a 16dp top margin only.
                    if (isSubscriptionPageActive){
                        imageBackgroundItem.setImageDrawable(context.getDrawable(R.drawable.ic_mask_group_promo_left))
                        tvExpired.setTextColor(ContextCompat.getColorStateList(context, R.color.greySolidDisabled))

                        imageBackgroundItem.isVisible = true
                        root.setMargins(0, context.dp2px(16f), 0, 0)
                    } else {
                        tvStatus.isVisible = true
                        // WAITING_FOR_PAYMENT and PAYMENT_FAILED share one label and style. Any
                        // other status hides the badge that was made visible just above.
                        when (data.status) {
                            SubscriptionStatus.ACTIVE -> {
                                tvStatus.text = context.getString(R.string.subscription_active_item_active)
                                tvStatus.setBackgroundResource(R.drawable.subscription_active_status_active)
                                tvStatus.setTextColor(ContextCompat.getColorStateList(context, R.color.greenNew))
                            }
                            SubscriptionStatus.ACTIVE_IN_PROGRESS -> {
                                tvStatus.text = context.getString(R.string.subscription_active_item_processing)
                                tvStatus.setBackgroundResource(R.drawable.subscription_active_status_processing)
                                tvStatus.setTextColor(ContextCompat.getColorStateList(context, R.color.blue_secondary))
                            }
                            SubscriptionStatus.WAITING_FOR_PAYMENT,
                            SubscriptionStatus.PAYMENT_FAILED -> {
                                tvStatus.text = context.getString(R.string.subscription_active_item_payment_processing)
                                tvStatus.setBackgroundResource(R.drawable.subscription_active_status_payment)
                                tvStatus.setTextColor(ContextCompat.getColorStateList(context, R.color.redColorOrange))
                            }
                            else -> {
                                tvStatus.isVisible = false
                            }
                        }
                        imageBackgroundItem.isVisible = false
                        root.setMargins(0, context.dp2px(16f), 0, context.dp2px(16f))
                    }
                } else {
                    if (isSubscriptionPageActive){
                        tvExpired.setTextColor(ContextCompat.getColorStateList(context, R.color.greySolidDisabled))
                    }
                    // Only the last card gets a 16dp right margin, so a horizontal row has space
                    // between cards and at the trailing edge without doubling the gaps.
                    if (position == items.size - 1){
                        root.setMargins(
                            context.dp2px(16f),
                            context.dp2px(16f),
                            context.dp2px(16f),
                            context.dp2px(16f)
                        )
                    } else {
                        root.setMargins(
                            context.dp2px(16f),
                            context.dp2px(16f),
                            0,
                            context.dp2px(16f)
                        )
                    }
                    imageBackgroundItem.isVisible = false
                }

                // Disabled items get a grey select button. For other items, a subsApplied whose id
                // matches the item gives the activated label with a cancel button. A non-matching
                // id or a null subsApplied gives the select state. A negative subsOrderId leaves
                // the button as it was last bound, and a null id counts as 0.
                if (isFromConfirmationPage) {
                    if (isDisableSelected){
                        tvActivated.visibility = View.GONE
                        btnAction.text = context.getString(R.string.promo_select_promo_title)
                        btnAction.setBackgroundResource(R.drawable.bg_button_grey_stroke)
                        btnAction.setTextAppearance(R.style.Button_Vanilla_StrokeDisable)
                    } else {
                        subsApplied?.let {
                            if (it.subsOrderId.orZero() >= 0){
                                if (it.subsOrderId.orZero() == data.id){
                                    tvActivated.visibility = View.VISIBLE

                                    btnAction.text = context.getString(R.string.general_cancel)
                                    btnAction.setTextColor(context.getColorStateList(R.color.redColorOrange))
                                    btnAction.setBackgroundResource(R.drawable.bg_button_orange_stroke_2)
                                } else {
                                    setUsableSubscription(context, binding)
                                }
                            }
                        } ?: run {
                            setUsableSubscription(context, binding)
                        }
                    }
                }

                // This is called last because the title constraints depend on the tvStatus
                // visibility chosen in the status branch above.
                applyTitleConstraint(binding)
            }
        }
    }
}
