/*
 * Empty view model that the fragment obtains through Koin and binds to its layout.
 */
package com.zalnelin.bluebird.ui.pages.modalturnonlocationservice

import androidx.lifecycle.ViewModel

class ModalTurnOnLocationServiceViewModel : ViewModel() {
}
