/*
 * For a non-null account, saves the string form of its extras as the local template through the
 * PeldavikChatLocal instance. A null account is ignored.
 */
package com.peldavik.qiscuschat.ui.chat

import com.peldavik.qiscuschat.util.PeldavikChatLocal
import com.peldavik.sdk.chat.core.data.model.QAccount

internal object SaveTemplateOnSuccess : Function1<QAccount?, Unit> {
    override fun invoke(account: QAccount?) {
        if(account != null){
            val instance = PeldavikChatLocal.getInstance()
            instance.saveLocalTemplate(account.extras.toString())
        }
    }
}
