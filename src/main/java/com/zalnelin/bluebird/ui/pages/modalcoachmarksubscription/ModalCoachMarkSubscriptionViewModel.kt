/*
 * Declares no members beyond what BaseViewModel provides.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarksubscription

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalCoachMarkSubscriptionViewModel : BaseViewModel()
