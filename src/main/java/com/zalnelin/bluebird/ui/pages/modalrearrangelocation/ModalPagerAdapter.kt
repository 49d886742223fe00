/*
 * Supplies the pages of a ViewPager2 as a RecyclerView adapter. Each position maps to one
 * ModalEnum entry, whose drawable, title string and description string fill a single inflated item
 * layout. By default the list is every ModalEnum constant in declaration order, so the pager shows
 * ONE then TWO and gains a page whenever a constant is added.
 */
package com.zalnelin.bluebird.ui.pages.modalrearrangelocation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ViewItemBottomSheetArrangeBinding
import com.zalnelin.bluebird.utils.extension.loadImage

class ModalPagerAdapter(
    private val reArrangeList: Array<ModalEnum> = ModalEnum.values()
) : RecyclerView.Adapter<ModalPagerAdapter.Holder>() {

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(reArrangeList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ViewItemBottomSheetArrangeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int = reArrangeList.size

    inner class Holder(val binding: ViewItemBottomSheetArrangeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(modalEnum: ModalEnum) {
            binding.apply {
                // The enum holds resource IDs, so the text is resolved here through the item
                // view's context.
                this.title.text = root.context.resources.getString(modalEnum.title)
                this.description.text = root.context.resources.getString(modalEnum.desc)
                this.image.loadImage(modalEnum.image)
            }
        }
    }

    /**
     * image is a drawable resource ID, and title and desc are string resource IDs.
     */
    enum class ModalEnum(val image: Int, val title: Int, val desc: Int) {
        ONE(
            R.drawable.illustrasi_bottomsheet_arrange_1,
            R.string.bottom_sheet_arrange_title_slide1,
            R.string.bottom_sheet_arrange_desc_slide1
        ),
        TWO(
            R.drawable.illustrasi_bottomsheet_arange_2,
            R.string.bottom_sheet_arrange_title_slide2,
            R.string.bottom_sheet_arrange_desc_slide2
        )
    }
}
