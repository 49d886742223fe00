/*
 * Has no members; the fragment binds it to the layout as viewModelBinding.
 */
package com.zalnelin.bluebird.ui.pages.modalchangeprofilephoto

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalChangeProfilePhotoViewModel(

) : BaseViewModel(){

}
