package com.zalnelin.bluebird.utils.extension

import androidx.fragment.app.Fragment

/** The full screen height in pixels, as [getScreenHeight] measures it. */
val Fragment.screenHeight: Int
    get() = getScreenHeight()

/** Half the screen height: the collapsed height of the pages' bottom sheets. */
val Fragment.halfScreenSize: Int
    get() = getScreenHeight() / 2
