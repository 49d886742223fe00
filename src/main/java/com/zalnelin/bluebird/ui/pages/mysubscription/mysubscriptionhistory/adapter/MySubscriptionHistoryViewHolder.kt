/*
 * Fills one subscription history row with the entry's thumbnail, a failed-payment label, a title
 * in the current language, the formatted transaction date and the price in rupiah. The row also
 * gets a click callback that hands back the entry. When the row sits at position 0, a main-thread
 * coroutine tints it blue for three seconds. That job is kept, so binding again or detaching the
 * view cancels it and resets the background to white. newInstance inflates the data-bound layout
 * and builds the holder.
 */
package com.zalnelin.bluebird.ui.pages.mysubscription.mysubscriptionhistory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ViewItemMySubscriptionHistoryBinding
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionHistories
import com.zalnelin.bluebird.domain.subscription.models.SubscriptionStatus
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.toRupiah
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MySubscriptionHistoryViewHolder(
    private val binding: ViewItemMySubscriptionHistoryBinding,
    private val onItemClicked: (SubscriptionHistories.History) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The running highlight coroutine, kept so it can be cancelled; null until the first bind.
     */
    private var highlightJob: Job? = null

    init {
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Stops any pending highlight when the row leaves the window, so a reused row does not
            // stay blue.
            override fun onViewDetachedFromWindow(v: View) {
                highlightJob?.cancel()
                binding.container.setBackgroundColor(ContextCompat.getColor(v.context, R.color.white))
            }
        })
    }

    fun bind(data: SubscriptionHistories.History, position: Int) {
        val context = binding.root.context

        // A recycled holder may still be mid-highlight from its last position, so cancel and reset
        // before binding.
        highlightJob?.cancel()
        binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Briefly highlight the newest entry
        highlightJob = GlobalScope.launch(
            Dispatchers.Main
        ) {
            // The coroutine does nothing for any position other than 0.
            if (position == 0) {
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.iceBlueThree))
                // delay suspends without blocking the main thread, but cancelling during it skips
                // the reset below. Both cancel sites therefore set the background to white
                // themselves.
                delay(3000L)
                binding.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        binding.imvService.loadImage(data.thumbnail, CarTypeEnum.UNKNOWN.icon)
        binding.tvFailed.visibility = if (data.status == SubscriptionStatus.PAYMENT_FAILED) View.VISIBLE else View.GONE
        // When LanguageEnum.state is true the titleId text is shown, otherwise titleEn.
        binding.tvService.text = if (LanguageEnum.state) data.titleId else data.titleEn
        // Parses a UTC timestamp with a literal Z suffix and rewrites it as day, short month name,
        // year and 24-hour time.
        binding.tvServiceTime.text = DateUtils.convertDate(
            data.transactionDate,
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "dd MMM yyyy, HH:mm"
        )
        binding.tvFare.text = data.price.toRupiah()

        // The listener is set again on every bind, so a click always reports the entry currently
        // shown.
        itemView.setOnClickListener {
            onItemClicked.invoke(data)
        }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            onItemClicked: (SubscriptionHistories.History) -> Unit,
        ): MySubscriptionHistoryViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ViewItemMySubscriptionHistoryBinding>(
                layoutInflater,
                R.layout.view_item_my_subscription_history,
                parent,
                false
            )

            // attachToParent is false because the RecyclerView adds the row to the parent itself.
            return MySubscriptionHistoryViewHolder(binding!!, onItemClicked)
        }
    }
}
