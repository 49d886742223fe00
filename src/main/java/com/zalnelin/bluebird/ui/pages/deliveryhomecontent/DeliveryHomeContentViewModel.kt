/*
 * Declares an empty view model that only inherits BaseViewModel for the fragment's layout.
 */
package com.zalnelin.bluebird.ui.pages.deliveryhomecontent

import com.zalnelin.bluebird.ui.BaseViewModel

class DeliveryHomeContentViewModel : BaseViewModel() {}
