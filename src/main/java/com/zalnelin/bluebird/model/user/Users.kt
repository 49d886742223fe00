@file:JvmName("Users")

package com.zalnelin.bluebird.model.user

import com.zalnelin.bluebird.data.user.models.User as Account

/**
 * The gateway's account as the older screens keep a user: id, name, email, phone, picture and
 * whether the account is activated.
 */
fun Account.toUser(): User = User().also { user ->
    user.id = userId
    user.name = name
    user.email = email
    user.phone = phone
    user.avatarUrl = profileImage
    user.isActivated = isActivated ?: false
}
