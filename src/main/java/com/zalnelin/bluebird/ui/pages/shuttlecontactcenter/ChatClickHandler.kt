/*
 * Click action for the chat entry point, built around the fragment that hosts it. When the
 * fragment's arguments flag maintenance mode, it starts an external intent for the configured chat
 * number. Otherwise it opens the in-app chat for the current user.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import com.zalnelin.bluebird.data.cloudstorage.models.ContactCenters
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.library.mybbchat.MyBBChatInstance

class ChatClickHandler(val fragment: ShuttleContactCenterFragment) : () -> Unit {
    override fun invoke(){
        // Read on every click, though only the maintenance branch uses it.
        val whatsappNumber = ContactCenters.get().chatbebi
        // In maintenance mode the chat falls back to WhatsApp
        if (fragment.args.param.isMaintenanceMode) fragment.startActivity(
            fragment.buildWhatsAppIntent(
                whatsappNumber
            )
        )
        else {
            // With no logged-in user the click does nothing.
            UserUtil.user?.let {
                MyBBChatInstance.openChatBebi(
                    fragment,
                    it
                )
            }
        }
    }
}
