/*
 * Gives out one lazily created ParsingChatEventUtil, which a private holder object builds.
 */
package com.peldavik.qiscuschat.util

class ParsingChatEventUtil {
    companion object {
        val instance: ParsingChatEventUtil by lazy {
            InstanceHolder.instance
        }
    }
    private object InstanceHolder {
        val instance = ParsingChatEventUtil()
    }
}
