/*
 * Empty view model that the fragment gets from Koin and binds to its layout.
 */
package com.zalnelin.bluebird.ui.pages.modalcarnumber

import androidx.lifecycle.ViewModel

class ModalCarNumberViewModel : ViewModel() {
}
