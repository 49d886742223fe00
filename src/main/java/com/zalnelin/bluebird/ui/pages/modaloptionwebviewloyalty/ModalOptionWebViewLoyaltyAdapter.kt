/*
 * Renders option rows in a RecyclerView and reports taps on a row to the constructor callback.
 * Each row has a title, an icon, a hint label, and either a switch or a chevron. setData replaces
 * the whole list and redraws every row. bind then sets divider, switch and chevron visibility from
 * the item's dividerType and type. It also styles the hint as a badge when the item gives a
 * background.
 */
package com.zalnelin.bluebird.ui.pages.modaloptionwebviewloyalty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.optionwebviewloyalty.OptionWebViewLoyaltyList
import com.zalnelin.bluebird.databinding.OptionWebviewLoyaltyItemBinding
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.loadImage
import com.tbuonomo.viewpagerdotsindicator.setBackgroundCompat

class ModalOptionWebViewLoyaltyAdapter(private val onItemClicked: (OptionWebViewLoyaltyList) -> Unit) :
    RecyclerView.Adapter<ModalOptionWebViewLoyaltyAdapter.Holder>() {

    private val listData = mutableListOf<OptionWebViewLoyaltyList>()

    /**
     * Clears before adding, so each call replaces the list rather than appending to it;
     * notifyDataSetChanged rebinds all rows because no diff is computed.
     */
    fun setData(list: List<OptionWebViewLoyaltyList>) {
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            OptionWebviewLoyaltyItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            ), parent
        )

    override fun getItemCount(): Int = listData.size

    /**
     * Passes the constructor callback into each bind; position is forwarded, but bind never reads
     * it.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) =
        holder.bind(listData[position], onItemClicked, position)

    inner class Holder(
        private val binding: OptionWebviewLoyaltyItemBinding,
        private val viewGroup: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root) {
        // The hint label's colour as inflated, restored on rows without a hint background.
        private val hintTextColors = binding.tvHintArrow.textColors

        fun bind(
            item: OptionWebViewLoyaltyList,
            onItemSelectedListener: (OptionWebViewLoyaltyList) -> Unit,
            position: Int
        ) {
            binding.run {
                clContainer.run {
                    // The listener is set again on every bind, so a recycled row reports its
                    // current item rather than the one it showed before.
                    setOnClickListener {
                        onItemSelectedListener(item)
                    }
                }
                tvTitle.text = item.title
                tvHintArrow.text = item.hint

                // The placeholder reuses the icon resource itself, so the same drawable shows
                // while the image loads.
                imgIcon.loadImage(
                    item.icon,
                    RequestOptions()
                        .centerInside()
                        .placeholder(item.icon!!)
                )

                // Each visibility is set both ways on every bind, because a GONE or VISIBLE state
                // left by a previous item would otherwise carry over to a recycled row.
                thinDivider.visibility = if (isThinDividerVisible(item)) View.VISIBLE else View.GONE
                thickDivider.visibility = if (isThickDividerVisible(item)) View.VISIBLE else View.GONE
                selectedSwitch.visibility = if (isSwitchVisible(item)) View.VISIBLE else View.GONE
                selectedArrow.visibility = if (isChevronVisible(item)) View.VISIBLE else View.GONE
                // The hint follows the chevron: a type 2 item shows the switch and hides both
                // chevron and hint, and any other type shows chevron and hint.
                tvHintArrow.visibility = if (!isChevronVisible(item)) View.GONE else View.VISIBLE
                // Optional badge style for the hint text
                item.titleBackground?.let {
                    // titleBackground is treated as a drawable resource id and resolved with the
                    // parent's context.
                    tvHintArrow.setBackgroundCompat(ContextCompat.getDrawable(viewGroup.context, it))
                    // Padding of 8dp horizontally and 4dp vertically, converted to pixels, gives
                    // the badge room around the text.
                    tvHintArrow.setPadding(
                        tvHintArrow.dp2px(8), tvHintArrow.dp2px(4),
                        tvHintArrow.dp2px(8), tvHintArrow.dp2px(4)
                    )
                    tvHintArrow.setTextColor(ContextCompat.getColor(viewGroup.context, R.color.white))
                } ?: run {
                    // A recycled row drops the badge look another item gave its hint label.
                    tvHintArrow.background = null
                    tvHintArrow.setPadding(0, 0, 0, 0)
                    tvHintArrow.setTextColor(hintTextColors)
                }
            }
        }

        // A dividerType of 1 shows only the thin divider and 2 shows only the thick one; any other
        // value, for example 0, hides both.
        private fun isThinDividerVisible(listData: OptionWebViewLoyaltyList): Boolean = listData.dividerType == 1
        private fun isThickDividerVisible(listData: OptionWebViewLoyaltyList): Boolean = listData.dividerType == 2
        private fun isSwitchVisible(listData: OptionWebViewLoyaltyList): Boolean = listData.type == 2
        private fun isChevronVisible(listData: OptionWebViewLoyaltyList): Boolean = listData.type != 2
    }
}
