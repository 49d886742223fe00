/*
 * An empty ViewModel that the bus-number fragment binds into its layout.
 */
package com.zalnelin.bluebird.ui.pages.modalbusnumber

import androidx.lifecycle.ViewModel

class ModalBusNumberViewModel : ViewModel()
