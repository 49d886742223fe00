/*
 * Declares no members of its own beyond what BaseViewModel provides.
 */
package com.zalnelin.bluebird.ui.pages.modalchooserepayment

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalChooseRepaymentViewModel : BaseViewModel()
