/*
 * Sealed hierarchy of side effects whose only case is the object Dismiss.
 */
package com.belnolin.my.rent.ui.platform_fee_info.state

sealed class MRTPlatformFeeInfoSideEffect {
    data object Dismiss : MRTPlatformFeeInfoSideEffect()
}
