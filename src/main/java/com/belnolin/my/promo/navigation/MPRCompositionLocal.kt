package com.belnolin.my.promo.navigation

import androidx.compose.runtime.compositionLocalOf
import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest

/**
 * Запрос страницы списка бенефитов для экранов MPR.
 * По умолчанию `null`.
 */
val LocalMPRBenefitRequest = compositionLocalOf<MPRBenefitListPageRequest?> {
    // Without a provider the benefit list screen receives a null request.
    null
}
