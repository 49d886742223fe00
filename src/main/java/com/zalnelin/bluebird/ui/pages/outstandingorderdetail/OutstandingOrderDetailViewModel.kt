/*
 * Adds nothing of its own; all behavior comes from BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.outstandingorderdetail

import com.zalnelin.bluebird.ui.BaseViewModel

class OutstandingOrderDetailViewModel : BaseViewModel() {
}
