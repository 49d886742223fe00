/*
 * A view model that adds nothing to what BaseViewModel provides.
 */
package com.zalnelin.bluebird.ui.pages.modalphotodetail

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalPhotoDetailViewModel : BaseViewModel()
