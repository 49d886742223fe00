/*
 * View model bound into the payment list layout, adding nothing to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlelistpayment

import com.zalnelin.bluebird.ui.BaseViewModel

class CityShuttleListPaymentViewModel: BaseViewModel()
