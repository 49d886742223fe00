/*
 * Adds nothing to BaseViewModel; the class body is empty.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkmysubscription

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalCoachMarkMySubscriptionViewModel : BaseViewModel() {

}
