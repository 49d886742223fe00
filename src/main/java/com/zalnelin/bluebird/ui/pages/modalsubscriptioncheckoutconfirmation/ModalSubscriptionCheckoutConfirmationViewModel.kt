/*
 * Adds nothing to BaseViewModel; the confirmation modal uses only inherited behaviour.
 */
package com.zalnelin.bluebird.ui.pages.modalsubscriptioncheckoutconfirmation

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalSubscriptionCheckoutConfirmationViewModel : BaseViewModel()
