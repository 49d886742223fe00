package com.zalnelin.bluebird.utils.cropper.common

import android.os.Build

/** Android version checks shared by the pages that save or share images. */
object CommonVersionCheck {
    fun isAtLeastQ29() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
