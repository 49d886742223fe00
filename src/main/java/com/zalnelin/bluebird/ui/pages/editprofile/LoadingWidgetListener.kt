/*
 * Forwards each loading flag, true or false, to the fragment's handleLoadingWidget.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

internal class LoadingWidgetListener(
    private val fragment: EditProfileFragment
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.handleLoadingWidget(loading)
    }
}
