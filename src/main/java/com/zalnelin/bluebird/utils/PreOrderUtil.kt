/*
 * Keeps a single PreOrder in memory. get creates and stores an empty one when none is held, and
 * delete clears it.
 */
package com.zalnelin.bluebird.utils

import com.zalnelin.bluebird.data.order.models.PreOrder

object PreOrderUtil {

    var preOrderMemory: PreOrder? = null

    fun get(): PreOrder {
        return preOrderMemory ?: set(PreOrder())
    }

    fun set(preOrder: PreOrder): PreOrder {
        preOrderMemory = preOrder
        return get()
    }

    fun delete() {
        preOrderMemory = null
    }
}
