/*
 * Backs the photo ViewPager2 with one page per URL string. Each page binds an image view and loads
 * its URL through loadImage. The list is fixed at construction, so the page count always equals
 * its size.
 */
package com.zalnelin.bluebird.ui.pages.modalphotodetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ViewItemModalPhotoDetailBinding
import com.zalnelin.bluebird.utils.extension.loadImage

class ModalPhotoDetailPagerAdapter(private val imageList: List<String> = arrayListOf()) :
    RecyclerView.Adapter<ModalPhotoDetailPagerAdapter.Holder>() {

    inner class Holder(private val binding: ViewItemModalPhotoDetailBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) = with(binding) {
            // The same error drawable is passed for both drawable arguments of loadImage.
            imgItem.loadImage(item, R.drawable.ic_error_load_image, R.drawable.ic_error_load_image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ViewItemModalPhotoDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        // An empty list gives zero pages; the fragment never builds this adapter when there are no
        // photos.
        return imageList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(imageList[position])
    }


}
