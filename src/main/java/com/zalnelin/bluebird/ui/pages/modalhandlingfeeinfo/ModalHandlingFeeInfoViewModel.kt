/*
 * Adds nothing to BaseViewModel; the fragment binds it to the layout as it is.
 */
package com.zalnelin.bluebird.ui.pages.modalhandlingfeeinfo

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalHandlingFeeInfoViewModel : BaseViewModel() {

}
