/*
 * Empty view model for the student-switching modal; it adds nothing to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modalswitchstudent

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalSwitchStudentViewModel: BaseViewModel() {
}
