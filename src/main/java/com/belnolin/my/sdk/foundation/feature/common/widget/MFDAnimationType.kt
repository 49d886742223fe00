/*
 * Enumerates where an animation comes from, with one equality check per source kind.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

/**
 * MFD Animation Type
 */
enum class MFDAnimationType {
    REMOTE,
    LOCAL,
    RESOURCE;

    fun isRemote() = this == REMOTE

    fun isLocal() = this == LOCAL

    fun isResource() = this == RESOURCE
}
