/*
 * Adds no state or logic beyond what BaseViewModel provides.
 */
package com.zalnelin.bluebird.ui.pages.modalpermission

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalPermissionViewModel: BaseViewModel() {
}
