/*
 * View model for the security account screen, adding nothing to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.securityaccount

import com.zalnelin.bluebird.ui.BaseViewModel

class SecurityAccountViewModel: BaseViewModel()
