/*
 * Adds nothing to BaseViewModel; the fragment only binds it into the layout as viewModelBinding.
 */
package com.zalnelin.bluebird.ui.pages.unverifiedemail

import com.zalnelin.bluebird.ui.BaseViewModel

class UnverifiedEmailViewModel: BaseViewModel() {
}
