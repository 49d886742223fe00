/*
 * Singleton feature object for the preorder session expired sheet, with no members of its own.
 */
package com.belnolin.my.sdk.promo.preorder_session_expired.feature

import com.belnolin.my.sdk.promo.common.feature.MPRBaseFeature

object MPRPreorderSessionExpiredSheetFeature: MPRBaseFeature()
