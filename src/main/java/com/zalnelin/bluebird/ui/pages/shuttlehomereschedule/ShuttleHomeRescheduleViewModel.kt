/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.shuttlehomereschedule

import com.zalnelin.bluebird.ui.BaseViewModel

class ShuttleHomeRescheduleViewModel : BaseViewModel() {
}
