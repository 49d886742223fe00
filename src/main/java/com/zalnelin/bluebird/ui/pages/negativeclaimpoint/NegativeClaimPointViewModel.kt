/*
 * Screen view model that adds nothing beyond what BaseViewModel provides.
 */
package com.zalnelin.bluebird.ui.pages.negativeclaimpoint

import com.zalnelin.bluebird.ui.BaseViewModel

class NegativeClaimPointViewModel: BaseViewModel() {
}
