package com.zalnelin.bluebird.ui.pages.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayoutMediator
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.PromoFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal

/**
 * The promo page: the promotion and voucher tabs (PromoTabFragment) and the subscription tab,
 * set up from the page's PromoParam; the tabs navigate through handleActionTo.
 */
class PromoFragment : BaseFragment() {

    lateinit var binding: PromoFragmentBinding
    val args: PromoFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.promo_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val param = args.param ?: PromoParam()
        val titles = listOf(R.string.promo_tab_promotion, R.string.promo_tab_promo_voucher, R.string.promo_tab_subscription)
            .map { getString(it) }
        binding.vpPromo.adapter = PromoPagerAdapter(
            childFragmentManager, requireContext(), titles, param.isFromConfirmationPage, lifecycle,
            param.sourceCategory, param.serviceTypeCode, param.serviceTypeName, param.bookingTypeName,
            param.isShowingCoachMark, param.promotionCode, param.isValid, param.subsApplied,
            param.serviceTypeIdSelected, param.serviceTypeSupported, param
        )
        TabLayoutMediator(binding.tabLayoutPromo, binding.vpPromo) { tab, position ->
            tab.text = titles[position]
        }.attach()
        // A requested tab is opened once; -1 means none.
        if (param.promoTabActive != -1) {
            binding.vpPromo.setCurrentItem(param.promoTabActive, false)
            param.promoTabActive = -1
        }
    }

    /** The tabs hand the drop-off and pick-up they chose and the background flag along; the page navigates. */
    fun handleActionTo(
        navDirection: NavDirections,
        dropOff: MPLData? = null,
        pickUp: MPLData? = null,
        isVisibleBackground: Boolean = true
    ) {
        navigateSlideHorizontal(true, navDirection)
    }
}
