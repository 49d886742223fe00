/*
 * Builds the default list of five loyalty options with ids 1 to 5 in list order. Each entry holds
 * a drawable, a localized title, an empty string and the values 0 and 1. The order of the add
 * calls sets the order of the returned list.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.optionwebviewloyalty.OptionWebViewLoyaltyList

object OptionWebViewLoyaltyUtils {

    /**
     * A null context still yields all five entries, each with an empty title, because orEmpty
     * replaces the missing string. A new list is built on every call, so callers may change it
     * freely.
     */
    fun getDefaultOptionWebViewLoyalty(context: Context?): ArrayList<OptionWebViewLoyaltyList> {
        return arrayListOf<OptionWebViewLoyaltyList>().apply {
            val optionTierInformation = context?.getString(R.string.modal_option_tier_information).orEmpty()
            add(OptionWebViewLoyaltyList(1, R.drawable.ic_loyalty_information,optionTierInformation,"",0,1))

            val optionTierBenefitInformation = context?.getString(R.string.modal_option_tier_benefit_information).orEmpty()
            add(OptionWebViewLoyaltyList(2, R.drawable.ic_loyalty_benefit,optionTierBenefitInformation,"",0,1))

            val optionTNC = context?.getString(R.string.modal_option_term_and_condition).orEmpty()
            add(OptionWebViewLoyaltyList(3, R.drawable.ic_loyalty_tnc,optionTNC,"",0,1))

            val optionCallCenter = context?.getString(R.string.modal_option_call_center).orEmpty()
            add(OptionWebViewLoyaltyList(4, R.drawable.ic_loyalty_customer_service,optionCallCenter,"",0,1))

            val optionFAQ = context?.getString(R.string.modal_option_faq).orEmpty()
            add(OptionWebViewLoyaltyList(5, R.drawable.ic_loyalty_faq,optionFAQ,"",0,1))
        }
    }

}
