/*
 * Shows a swipeable image banner in a ViewPager2 with a slider indicator, and shows a loading view
 * when the list holds only the default top banner. initialize chooses between pager and loading
 * view and installs an Adapter whose Holder picks each Item's image by language and reports taps
 * with the position. When there is more than one item, it starts auto-scroll on the Timer passed
 * to the constructor. Each tick posts a page advance to the pager's thread and wraps back to the
 * first page.
 */
package com.zalnelin.bluebird.ui.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.RequestOptions
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CarouselItemWidgetBinding
import com.zalnelin.bluebird.databinding.HomeBannerViewBinding
import com.zalnelin.bluebird.ui.BaseViewHolder
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.getTopBannerDefault
import java.util.Timer
import java.util.TimerTask

class HomeBannerHolder(val binding: HomeBannerViewBinding, private val timer: Timer?) :
    BaseViewHolder(binding.root) {

    /**
     * Optional hook called with the selected page index by the pager callback registered in
     * initialize; while null, page changes are ignored.
     */
    private var onPageChangeCallback: ((Int) -> Unit)? = null
    fun initialize(
        context: Context,
        items: List<Item>,
        onItemSelectedListener: ((Item, Int) -> Unit)?
    ) {
        // The lines below may set this again, because the loading view ends up equal to condition.
        if (items.isNotEmpty()) {
            binding.loading.isVisible = false
        }

        // True only for a one-item list whose item equals the first default top banner. In that
        // case the pager is hidden and the loading view is shown. Any other list shows the pager
        // and hides the loading view.
        val condition = items.size == 1 && items.firstOrNull() == getTopBannerDefault().firstOrNull()
        binding.viewPager.isVisible = !condition //if show shimmer then hide viewpager

        val vpItem = binding.viewPager
        binding.loading.isVisible =
            condition && !binding.viewPager.isVisible //if show viewpager and not top banner then hide shimmer
        ViewCompat.setNestedScrollingEnabled(vpItem, false)
        vpItem.adapter = Adapter(items, onItemSelectedListener)
        // Each call to initialize registers another callback on the same pager.
        vpItem.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPageChangeCallback?.invoke(position)
                super.onPageSelected(position)
            }
        })

        binding.bannerIndicator.setSliderHeight(6f).apply {
            setupWithViewPager(vpItem)
        }

        // A single page has nowhere to scroll to, so no timer task is scheduled.
        if (items.count() > 1)
            setAutoScrollBanner(vpItem, items)
    }

    fun setAutoScrollBanner(vpItem: ViewPager2, items: List<Item>) {
        val update = object : TimerTask() {
            override fun run() {
                vpItem.post {
                    // TimerTask runs on the timer's background thread, so the page change is
                    // posted to the view. With 3 items, page 2 goes to (2+1)%3 = 0.
                    vpItem.setCurrentItem((vpItem.currentItem + 1) % items.count())
                }
            }
        }

        // It first waits 4 seconds and then repeats every 4 seconds. A null timer schedules
        // nothing. Exceptions from schedule are swallowed, for example when the timer was
        // cancelled, so the banner just stays put.
        try {
            timer?.schedule(
                update,
                4000L,
                4000L
            )
        } catch (ignored: Exception) {
        }
    }

    class Adapter(
        private val items: List<Item>,
        private val onItemSelectedListener: ((Item, Int) -> Unit)?
    ) : RecyclerView.Adapter<Adapter.Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding =
                CarouselItemWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(items[position], onItemSelectedListener, position)
        }

        override fun getItemCount(): Int = items.size

        inner class Holder(val binding: CarouselItemWidgetBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(
                item: Item,
                onItemSelectedListener: ((Item, Int) -> Unit)?,
                position: Int
            ) {
                binding.apply {
                    carouselImage.setOnClickListener {
                        onItemSelectedListener?.invoke(
                            item,
                            position
                        )
                    }
                    // The choice goes: with no localized URL, imageUrl is used. With only one of
                    // them, that one is used. With both, LanguageEnum.state picks imageUrlID when
                    // true and imageUrlEN when false.
                    val drawable =
                        if (item.imageUrlID.isNullOrBlank() && item.imageUrlEN.isNullOrBlank()) item.imageUrl
                        else if (!item.imageUrlID.isNullOrBlank() && item.imageUrlEN.isNullOrBlank()) item.imageUrlID
                        else if (item.imageUrlID.isNullOrBlank() && !item.imageUrlEN.isNullOrBlank()) item.imageUrlEN
                        else {
                            if (LanguageEnum.state) item.imageUrlID
                            else item.imageUrlEN
                        }

                    // A null or blank chosen URL falls back to the imageRes resource. The
                    // placeholder shows while the image loads.
                    carouselImage.loadImage(
                        if (drawable.isNullOrBlank()) item.imageRes else drawable,
                        RequestOptions()
                            .placeholder(R.drawable.bg_account_badge)
                    )
                }
            }
        }
    }

    /**
     * One banner entry with optional image sources plus title and link variants per language.
     */
    data class Item(
        val imageRes: Int? = null,
        val imageUrl: String? = "",
        val imageUrlID: String? = "",
        val imageUrlEN: String? = "",
        val title: String,
        val titleID: String,
        val titleEN: String,
        val url: String,
        val urlID: String,
        val urlEN: String,
        val category: String,
        val campaignId: String,
        val directTo: String? = "",
        val isUsingBrowser: Boolean = false
    )
}
