/*
 * Adds nothing to BaseViewModel; the fragment binds it to its layout.
 */
package com.zalnelin.bluebird.ui.pages.maps.webmaps

import com.zalnelin.bluebird.ui.BaseViewModel

class WebMapsViewModel: BaseViewModel() {
}
