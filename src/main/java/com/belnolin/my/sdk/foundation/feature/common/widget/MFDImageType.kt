/*
 * Lists four image source kinds, each paired with a boolean property that is true only for its own
 * constant.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

enum class MFDImageType {
    REMOTE,
    LOCAL,
    ANIMATION,
    RESOURCE;

    val isRemote: Boolean
        get() = this == REMOTE

    val isLocal: Boolean
        get() = this == LOCAL

    val isResource: Boolean
        get() {
            return this == RESOURCE
        }

    val isAnimation: Boolean
        get() {
            return this == ANIMATION
        }
}
