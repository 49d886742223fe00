/*
 * Callback that hands a non-null FileResourceResponse to handleMicrositeUrl on the held
 * HomeFragment, returning nothing.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse

internal class HomeFragmentInitObserver29(private val receiver: HomeFragment) : Function1<FileResourceResponse, Unit> {
   override fun invoke(p1: FileResourceResponse) {
      receiver.handleMicrositeUrl(p1)
   }
}
