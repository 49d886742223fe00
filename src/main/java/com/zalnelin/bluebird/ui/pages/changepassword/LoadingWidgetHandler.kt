/*
 * Function object that forwards each Boolean to handleLoadingWidget.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

internal class LoadingWidgetHandler(private val fragment: ChangePasswordFragment) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.handleLoadingWidget(p1)
    }
}
