/*
 * Feeds a RecyclerView-backed pager with one page per entry of the given OnBoardingEnum array,
 * which defaults to every enum constant in declaration order. onCreateViewHolder inflates a
 * ViewItemOnboardingBinding without attaching it to the parent. onBindViewHolder passes the entry
 * at the adapter position to Holder.bind, which shows that entry's text and image.
 */
package com.zalnelin.bluebird.ui.pages.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ViewItemOnboardingBinding
import com.zalnelin.bluebird.utils.extension.loadImage

class OnBoardingPagerAdapter constructor(
        private val onBoardingList: Array<OnBoardingEnum> = OnBoardingEnum.values()) :
    RecyclerView.Adapter<OnBoardingPagerAdapter.Holder>() {

    inner class Holder(val binding: ViewItemOnboardingBinding) : RecyclerView.ViewHolder(
        binding.root) {

        /**
         * desc and imgs are resource ids: desc is resolved to a string through the view's context,
         * while imgs is handed to loadImage as it is.
         */
        fun bind(onBoardingEnum: OnBoardingEnum) = with(binding) {
            val resources = root.context.resources

            tvDescOnboarding.text = resources.getString(onBoardingEnum.desc)

            imageOnboarding.loadImage(onBoardingEnum.imgs)
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        onBoardingList[position].apply(holder::bind)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = ViewItemOnboardingBinding.inflate(layoutInflater, parent, false)

        return Holder(binding)

    }

    override fun getItemCount(): Int = onBoardingList.size

    /**
     * Declaration order sets page order, so with the default list ONE, TWO and THREE appear at
     * positions 0, 1 and 2.
     */
    enum class OnBoardingEnum(val imgs: Int, val desc: Int) {
        ONE(R.drawable.welcome_onboarding_1, R.string.onboarding_desc_page_one),
        TWO(R.drawable.welcome_onboarding_2, R.string.onboarding_desc_page_two),
        THREE(R.drawable.welcome_onboarding_3, R.string.onboarding_desc_page_three),
    }
}
