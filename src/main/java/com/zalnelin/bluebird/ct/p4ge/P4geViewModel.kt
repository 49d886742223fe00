/*
 * View model that the fragment binds into its layout; it declares no state.
 */
package com.zalnelin.bluebird.ct.p4ge

import com.zalnelin.bluebird.ui.BaseViewModel

class P4geViewModel : BaseViewModel() {
}
