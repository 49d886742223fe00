/*
 * Stores chat settings in two private SharedPreferences files through one lazily created shared
 * instance; saveLocalTemplate writes the template string.
 */
package com.peldavik.qiscuschat.util

import android.content.Context
import chat.QiscusChat

class PeldavikChatLocal {

    /**
     * Both files are opened from QiscusChat.application when the instance is first built, so that
     * application must already be set.
     */
    private val pref = QiscusChat.application.getSharedPreferences("peldavik_chat_", Context.MODE_PRIVATE)
    private val autoReplyPref = QiscusChat.application.getSharedPreferences("peldavik_chat_auto_reply",Context.MODE_PRIVATE)

    fun saveLocalTemplate(template: String){
        // apply writes in the background, and a later call replaces the stored template.
        pref.edit().putString("local_template_", template).apply()
    }

    companion object {
        val instance: PeldavikChatLocal by lazy {
            InstanceHolder.instance
        }
    }
    private object InstanceHolder {
        val instance = PeldavikChatLocal()
    }
}
