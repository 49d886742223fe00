/*
 * View model that adds nothing to BaseViewModel, declared by DialogBottomSheet through Koin.
 */
package com.zalnelin.bluebird.ui.bottomsheet.dialog

import com.zalnelin.bluebird.ui.BaseViewModel

class DialogBottomSheetViewModel : BaseViewModel()
