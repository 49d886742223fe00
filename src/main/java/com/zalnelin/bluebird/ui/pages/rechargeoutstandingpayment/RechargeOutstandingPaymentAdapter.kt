/*
 * Shows each outstanding order as a RecyclerView card by binding the MOROutstanding display model
 * onto an inflated item layout. onBindViewHolder hands the item at the position and both callbacks
 * to ViewHolder.bind. bind sets dimming, texts, images, status color, the checkbox and the loading
 * animation. Row clicks go to openDetail, and checkbox toggles report an updated copy of the item
 * through onCheckedChange. The adapter only reads the caller's list.
 */
package com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstandingDisplayState
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ItemRechargeOutstandingPaymentDetailBinding
import com.zalnelin.bluebird.utils.extension.loadImageNoCache

class RechargeOutstandingPaymentAdapter(
    private val items: MutableList<MOROutstanding>,
    private val openDetail: (MOROutstanding) -> Unit,
    private val onCheckedChange: (MOROutstanding, Boolean) -> Unit
) : RecyclerView.Adapter<RechargeOutstandingPaymentAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemRechargeOutstandingPaymentDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: MOROutstanding,
            openDetail: (MOROutstanding) -> Unit,
            onCheckedChange: (MOROutstanding, Boolean) -> Unit
        ) {
            // Ineligible rows still receive clicks but do nothing.
            binding.root.setOnClickListener {
                if (item.properties.isEligibleToPay) openDetail(
                    item
                )
            }

            // Both branches set every alpha because recycled views keep the previous row's values;
            // without the reset, an eligible row could stay dimmed.
            if (!item.properties.isEligibleToPay) {
                // Gray out all UI components when not eligible
                binding.iconUI.alpha = 0.5f
                binding.titleUI.alpha = 0.5f
                binding.subtitleIconUI.alpha = 0.5f
                binding.subtitleUI.alpha = 0.5f
                binding.captionLabelUI.alpha = 0.5f
                binding.captionValueUI.alpha = 0.5f
            } else {
                binding.iconUI.alpha = 1f
                binding.titleUI.alpha = 1f
                binding.subtitleIconUI.alpha = 1f
                binding.subtitleUI.alpha = 1f
                binding.captionLabelUI.alpha = 1f
                binding.captionValueUI.alpha = 1f
            }

            // One setter is passed per view. The caption label and status setters also read
            // item.display.state, and checkedUI is empty, leaving the checkbox to onApplyDisplay
            // below.
            item.display.card.applyWidgetUI(
                iconUI = { url -> binding.iconUI.loadImageNoCache(url) },
                titleUI = { binding.titleUI.text = it },
                subtitleIconUI = { binding.subtitleIconUI.loadImageNoCache(it) },
                subtitleUI = { binding.subtitleUI.text = it },
                labelUI = { text ->
                    binding.labelUI.isVisible = !text.isNullOrBlank()
                    binding.labelIconUI.isVisible = !text.isNullOrBlank()
                    binding.labelTextUI.text = text

                    val containerLabel = binding.containerLabel
                    containerLabel.isVisible = !text.isNullOrEmpty()

                    binding.labelUI.setOnClickListener {
                        // Unlike the root click, the label opens the detail without checking
                        // eligibility.
                        openDetail(item)
                    }

                    binding.labelIconUI.setOnClickListener {
                        // Icon and text forward to labelUI, so all three share one handler.
                        binding.labelUI.performClick()
                    }

                    binding.labelTextUI.setOnClickListener {
                        binding.labelUI.performClick()
                    }
                },
                captionLabelUI = {
                    binding.captionLabelUI.text = it
                    // Apply strike-through for success state, remove when not success
                    val captionLabelUI = binding.captionLabelUI
                    if (item.display.state == MOROutstandingDisplayState.SUCCESS) {
                        captionLabelUI.paintFlags =
                            captionLabelUI.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        // ANDing with the inverted flag clears only strike-through, keeping other
                        // paint flags and removing what a recycled SUCCESS row left behind.
                        captionLabelUI.paintFlags =
                            captionLabelUI.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                    }
                },
                captionValueUI = { binding.captionValueUI.text = it },
                statusUI = { status ->
                    val statusUI = binding.statusUI
                    val color = when (item.display.state) {
                        // SUCCESS shows green, FAILED red, and every other state grey.
                        MOROutstandingDisplayState.SUCCESS -> binding.root.context.getColor(R.color.greenNew)
                        MOROutstandingDisplayState.FAILED -> binding.root.context.getColor(R.color.redCardNew)
                        else -> binding.root.context.getColor(R.color.brownishGrey)
                    }
                    statusUI.setTextColor(color)

                    statusUI.isVisible = !status.isBlank()
                    binding.statusUI.text = status
                },
                checkedUI = { }
            )

            // The checkbox listener is removed before isChecked is set, so restoring a recycled
            // row's state does not fire onCheckedChange.
            item.onApplyDisplay(
                checkbox = { isVisible, isEnabled, isChecked ->
                    binding.checkboxUI.setOnCheckedChangeListener(null)
                    binding.checkboxUI.isChecked = isChecked
                    binding.checkboxUI.isEnabled = isEnabled
                    binding.checkboxUI.isVisible = isVisible
                },
                stateIcon = {
                    binding.stateIconUI.isVisible = it
                },
                loadingAnimation = { isVisible, isPlaying ->
                    binding.loadingAnimationUI.isVisible = isVisible

                    // Set circular loading animation, looping indefinitely
                    binding.loadingAnimationUI.setAnimation(R.raw.circular_loading)
                    binding.loadingAnimationUI.repeatCount = LottieDrawable.INFINITE

                    if (isPlaying) {
                        // The animation is reset to loop on every bind, and isPlaying chooses
                        // between playing and pausing it.
                        binding.loadingAnimationUI.playAnimation()
                    } else {
                        binding.loadingAnimationUI.pauseAnimation()
                    }
                }
            )

            // The listener is attached only after the state is restored. It reports a copy whose
            // card has the new isChecked, leaving item and items unchanged, so the list changes
            // only if the caller updates it.
            binding.checkboxUI.setOnCheckedChangeListener { _, isChecked ->
                val copy = item.display.card.copy(isChecked = isChecked)
                onCheckedChange.invoke(item.copy(display = item.display.copy(card = copy)), isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRechargeOutstandingPaymentDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the caller-owned list directly, so after editing it the caller has to notify the
        // adapter.
        holder.bind(items[position], openDetail, onCheckedChange)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
