/*
 * Declares an empty rent home view model that inherits everything from BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.renthome

import com.zalnelin.bluebird.ui.BaseViewModel

class RentHomeViewModel : BaseViewModel() {
}
