/*
 * Adds navigation entries to an Android menu, taking each entry's id, title and icon from a
 * NavigationEnum value.
 */
package com.zalnelin.bluebird.utils.extension

import android.view.Menu

import com.zalnelin.bluebird.utils.constant.type.NavigationEnum

fun Menu.add(item: NavigationEnum) {
    // The group and order are both 0, so entries are listed in the order they are added.
    val menuItem = add(0, item.id, 0, item.titleRes)
    menuItem.setIcon(item.icon)
}

fun Menu.add(items: Array<NavigationEnum>) {
    items.forEach { add(it) }
}
