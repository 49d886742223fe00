/*
 * Responds to a broadcast carrying a QMessage under the "data" extra by fetching that message's
 * chat room with its messages through the SDK holder's core and api. The fetched result is then
 * passed through ChatRoomTransformer, ChatRoomNextAction and ChatRoomSubscriber, and each of these
 * receives this receiver and the context.
 */
package com.peldavik.qiscuschat.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.appcompat.widget.v_2
import chatroom.ChatRoomSubscriber
import chatroom.ChatRoomTransformer
import com.google.android.exoplayer2.r0_2
import com.peldavik.qiscuschat.ui.chat.ChatRoomNextAction
import com.peldavik.sdk.chat.core.data.model.QMessage

class NotificationClickReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The broadcast is ignored when the extra is absent or when the core or api is null,
        // because each safe call ends the work without an error.
        intent.getParcelableExtra<QMessage>("data")?.let { comment ->
            PeldavikSdkHolder.peldavikCore?.apply {
                api?.getChatRoomWithMessages(comment.chatRoomId)?.apply {
                    this.n(io.a_2.b())
                        .j(fo.a_2.a())
                        .c(ChatRoomTransformer())
                        .c(v_2())
                        .i(ChatRoomNextAction(1, this@NotificationClickReceiver, context))
                        .m(ChatRoomSubscriber(2, this@NotificationClickReceiver, context),
                            r0_2(
                                context, 3
                            )
                        )
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
