/*
 * A screen view model with no members beyond what BaseViewModel provides.
 */
package com.zalnelin.bluebird.ui.pages.modalconfirmationinfo

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalConfirmationInfoViewModel : BaseViewModel()
