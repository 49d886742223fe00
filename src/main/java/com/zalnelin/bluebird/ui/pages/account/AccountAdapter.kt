/*
 * Draws account menu rows from ContentAccountList items and sends the tapped item to
 * onItemClicked. setData replaces the whole list and redraws every row. On each bind, Holder uses
 * numeric codes on the item to choose which divider and which trailing control to show. It then
 * styles an optional hint label and an optional new label from drawable ids on the item. Each of
 * these views is set on both branches, so a recycled row does not keep another item's look.
 */
package com.zalnelin.bluebird.ui.pages.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.account.ContentAccountList
import com.zalnelin.bluebird.databinding.AccountItemBinding
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.loadImage
import com.tbuonomo.viewpagerdotsindicator.setBackgroundCompat

class AccountAdapter(
    private val onItemClicked: (data: ContentAccountList) -> Unit
) : RecyclerView.Adapter<AccountAdapter.Holder>() {

    /**
     * Callers can read the list but not replace it; setData is the only place its contents change.
     */
    var listData = mutableListOf<ContentAccountList>()
        private set

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * show. An empty list clears all rows.
     */
    fun setData(list: List<ContentAccountList>) {
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(AccountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), parent)

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(listData[position], onItemClicked, position)
    }

    /**
     * Keeps the parent ViewGroup so it can use its context to look up drawables and colours.
     */
    inner class Holder(
        private val binding: AccountItemBinding,
        private val viewGroup: ViewGroup
    ) : RecyclerView.ViewHolder(binding.root) {

        // The hint label's colour as inflated, restored on rows without a hint background.
        private val hintTextColors = binding.tvHintArrow.textColors

        fun bind(
            item: ContentAccountList,
            onItemSelectedListener: (article: ContentAccountList) -> Unit,
            position: Int
        ) {
            with(binding) {
                clContainer.setOnClickListener {
                    onItemSelectedListener(item)
                }
                tvTitle.text = item.title
                imgIcon.loadImage(item.icon, RequestOptions().centerInside().placeholder(item.icon))
                thinDivider.isVisible = isThinDividerVisible(item)
                thickDivider.isVisible = isThickDividerVisible(item)
                selectedSwitch.isVisible = isSwitchVisible(item)
                selectedArrow.isVisible = isChevronVisible(item)
                tvHintArrow.isVisible = isChevronVisible(item)

                // A non-null titleBackground is a drawable id that turns the hint into a badge
                // with 8dp side padding, 4dp top and bottom padding, and white text.
                item.titleBackground?.let {
                    tvHintArrow.setBackgroundCompat(
                        ContextCompat.getDrawable(viewGroup.context, it)
                    )
                    tvHintArrow.setPadding(
                        tvHintArrow.dp2px(8),
                        tvHintArrow.dp2px(4),
                        tvHintArrow.dp2px(8),
                        tvHintArrow.dp2px(4)
                    )
                    tvHintArrow.setTextColor(ContextCompat.getColor(viewGroup.context, R.color.white))
                } ?: run {
                    // A recycled row drops the badge look another item gave its hint label.
                    tvHintArrow.background = null
                    tvHintArrow.setPadding(0, 0, 0, 0)
                    tvHintArrow.setTextColor(hintTextColors)
                }

                if (item.hint.isNullOrBlank()){
                    tvHintArrow.visibility = View.GONE
                }else{
                    tvHintArrow.text = item.hint
                }

                // The new label is shown only when titleHintNewBackground is set, with text from
                // hintNew. Otherwise it is hidden.
                item.titleHintNewBackground?.let {
                    binding.tvNew.visibility = View.VISIBLE
                    binding.tvNew.text = item.hintNew
                    binding.tvNew.setBackgroundCompat(
                        ContextCompat.getDrawable(viewGroup.context, it)
                    )
                    binding.tvNew.setPadding(
                        binding.tvNew.dp2px(8),
                        binding.tvNew.dp2px(4),
                        binding.tvNew.dp2px(8),
                        binding.tvNew.dp2px(4)
                    )
                    binding.tvNew.setTextColor(ContextCompat.getColor(viewGroup.context, R.color.white))
                } ?: run {
                    binding.tvNew.visibility = View.GONE
                }
            }
        }

        /**
         * dividerType 1 shows the thin divider and 2 the thick one. Any other value shows neither.
         */
        fun isThinDividerVisible(data: ContentAccountList): Boolean = data.dividerType == 1
        fun isThickDividerVisible(data: ContentAccountList): Boolean = data.dividerType == 2
        /**
         * type 2 shows the switch, and every other type shows the chevron and hint. So exactly one
         * of the two controls is visible on each row.
         */
        fun isSwitchVisible(data: ContentAccountList): Boolean = data.type == 2
        fun isChevronVisible(data: ContentAccountList): Boolean = data.type != 2
    }
}
