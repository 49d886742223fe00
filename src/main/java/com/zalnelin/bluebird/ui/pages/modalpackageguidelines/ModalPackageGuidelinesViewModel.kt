/*
 * Has no state or logic of its own beyond what BaseViewModel provides.
 */
package com.zalnelin.bluebird.ui.pages.modalpackageguidelines

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalPackageGuidelinesViewModel : BaseViewModel() {
}
