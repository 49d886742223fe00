/*
 * Shows a top banner as either a single line of text or a ViewPager carousel of messages, styled
 * orange for warnings and blue otherwise. bind sets the text, theme and visibility, passes the
 * messages to initInfoCarousel, and unless isFromCalendar is set starts a coroutine timer that
 * advances the pager every three seconds and wraps around. sliderJob holds that timer: detaching
 * cancels it, and reattaching restarts it only if it had been cancelled. Closing the banner,
 * hiding the close button and applying an external UI adapter are exposed as chainable calls.
 */
package com.zalnelin.bluebird.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.belnolin.my.sdk.foundation.feature.common.widget.topBanner.MFDTopBannerWidget
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.BannerTopInfoBinding
import com.zalnelin.bluebird.ui.widgets.bannertopinfo.BannerTopInfoAdapter
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.orZero
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BannerTopInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    val binding = BannerTopInfoBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * The running slide timer, replaced on each startSliderTimer call.
     */
    var sliderJob: Job? = null

    init {
        addView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null job, one that was never started, fails this check, so a calendar banner stays
        // still after reattaching.
        if (sliderJob?.isCancelled == true) startSliderTimer()
    }

    override fun onDetachedFromWindow() {
        // The Main-dispatcher scope is not tied to the view, so without this the timer would keep
        // running after detach.
        sliderJob?.cancel()
        super.onDetachedFromWindow()
    }

    fun bind(
        message: CharSequence? = null,
        messages: MutableList<Any?> = mutableListOf(),
        isWarningInfo: Boolean = false,
        icons: Int = R.drawable.ic_info_banner,
        isShowWarningCarousel: Boolean = false,
        isFromCalendar: Boolean = false,
        messageId: Int? = R.string.general_empty_string
    ): BannerTopInfoWidget {
        // A non-null message is shown as is; otherwise messageId is formatted, and a null
        // messageId falls back to the empty-string resource.
        binding.apply {
            // Info Banner
            textBanner.text = message ?: StringFormatUtils.setStringBold(
                context,
                messageId ?: R.string.general_empty_string
            )
            // The text line and the carousel are mutually exclusive, and isShowWarningCarousel
            // decides which one shows.
            textBanner.isVisible = !isShowWarningCarousel

            // ViewPager Carousel
            bannerIndicator.isVisible = isShowWarningCarousel
            viewPager.isVisible = isShowWarningCarousel

            // Common
            if (isWarningInfo) {
                // Warning theme: orange background, red-orange text and an orange close icon; the
                // else branch uses the blue set.
                binding.parentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorOrangeWhite
                    )
                )
                binding.textBanner.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.redColorOrange
                    )
                )
                binding.btnCloseBanner.setImageResource(R.drawable.ic_close_button_orange)
                // An exception from setImageResource, such as one caused by an invalid resource id
                // in icons, is swallowed and the icon is left as it was.
                try {
                    binding.icBanner.setImageResource(icons)
                } catch (ignored: Exception) { }
            } else {
                binding.parentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlueWhite
                    )
                )
                binding.textBanner.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.primary
                    )
                )
                binding.btnCloseBanner.setImageResource(R.drawable.ic_close_button_blue)
                try {
                    binding.icBanner.setImageResource(icons)
                } catch (ignored: Exception) { }
            }
        }

        // Fall back to the single message when no carousel messages are given
        if (messages.isEmpty()) messages.add(binding.textBanner.text.toString())
        // A caller-supplied empty list is changed in place, so the caller sees the appended text.
        // The carousel always gets at least one page.
        initInfoCarousel(messages)

        // Calendar banners skip the automatic timer. onSlideManualViewPagerCalendar offers a
        // stepping variant that stops at the last page.
        if (!isFromCalendar) startSliderTimer()
        return this
    }

    fun initInfoCarousel(messages: MutableList<Any?>) {
        binding.apply {
            viewPager?.apply {
                ViewCompat.setNestedScrollingEnabled(viewPager,false)
                // A new adapter is created on every call, replacing any earlier message list, and
                // the indicator is reattached to match it.
                adapter = BannerTopInfoAdapter(messages)
                bannerIndicator?.attachTo(viewPager)
            }
        }
    }

    fun startSliderTimer() {
        // Cancelling first means repeated bind calls do not stack up timers.
        sliderJob?.cancel()
        sliderJob = CoroutineScope(Dispatchers.Main).launch {
            // Each tick waits 3000 ms, advances one page and then schedules the next tick, so the
            // loop runs until it is cancelled.
            delay(3000)
            handleSlideViewPager()
            startSliderTimer()
        }
        sliderJob?.start()
    }

    fun handleSlideViewPager() {
        val currentIndex = binding.viewPager.currentItem
        val maxIndex = binding.viewPager?.adapter?.itemCount.orZero()
        // Wraps back to the first page: with 3 pages, index 1 goes to 2 and index 2 goes to 0.
        // With no adapter, maxIndex is 0, so 0 < -1 is false and the pager stays at 0.
        binding.viewPager?.currentItem = if (currentIndex < maxIndex - 1) binding.viewPager.currentItem.plus(
            1) else 0
    }

    fun onCloseBanner(onClick: () -> Unit): BannerTopInfoWidget {
        binding.btnCloseBanner.setOnClickListener { onClick() }
        return this
    }

    fun closeButtonVisibility(isVisible: Boolean): BannerTopInfoWidget {
        binding.btnCloseBanner.isVisible = isVisible
        return this
    }

    fun onSlideManualViewPagerCalendar() {
        val currentIndex = binding.viewPager.currentItem
        val maxIndex = binding.viewPager?.adapter?.itemCount.orZero()
        // Unlike the timer, this stops at the last page: with 3 pages, index 2 stays 2.
        binding.viewPager?.currentItem =
            if (currentIndex < maxIndex - 1)  binding.viewPager.currentItem.plus(1) else currentIndex
    }

    // MY SDK implementation
    fun applyUI(widget: MFDTopBannerWidget): BannerTopInfoBinding {
        // Passes function references for the root, icon and text views to
        // MFDTopBannerWidget.applyWidgetUI, and the widget decides how each one is used. The
        // binding is returned so the caller can make further changes.
        widget.applyWidgetUI(
            selfUI = binding.root::applyUI,
            iconUI = binding.icBanner::applyImageUI,
            titleUI = binding.textBanner::applyUI
        )
        return binding
    }
}
