/*
 * Empty view model for the tier-upgrade loyalty modal, which the fragment binds into its layout.
 */
package com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalTierUpgradeLoyaltyViewModel: BaseViewModel() {
}
