/*
 * Groups the promo screens in one facade, so callers reach the benefit list page and the
 * preorder-session-expired sheet through MPRFeature.
 */
package com.belnolin.my.sdk.promo

import com.belnolin.my.sdk.promo.benefit_list.feature.MPRBenefitListFeature
import com.belnolin.my.sdk.promo.common.feature.MPRBaseFeature
import com.belnolin.my.sdk.promo.preorder_session_expired.feature.MPRPreorderSessionExpiredSheetFeature

object MPRFeature : MPRBaseFeature() {
    val benefitListPage = MPRBenefitListFeature
    val preorderSessionExpiredSheet = MPRPreorderSessionExpiredSheetFeature
}
