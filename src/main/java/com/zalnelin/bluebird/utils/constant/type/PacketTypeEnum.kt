/*
 * Pairs each packet type with two Android resource IDs. icon is a drawable, and value is a string
 * resource ID rather than text, so callers must resolve it through resources to show a label.
 */
package com.zalnelin.bluebird.utils.constant.type

import com.zalnelin.bluebird.R

enum class PacketTypeEnum(val icon: Int, val value: Int) {
    DOCS(R.drawable.ic_paper_order, R.string.delivery_form_chip_document),
    FOOD(R.drawable.ic_food, R.string.delivery_form_chip_food),
    MEDICINE(R.drawable.ic_medic, R.string.delivery_form_chip_medicine),
    CLOTHES(R.drawable.ic_shirt, R.string.delivery_form_chip_clothes),
    ELECTRONIC(R.drawable.ic_mac, R.string.delivery_form_chip_electronic),
    OTHER(R.drawable.ic_more, R.string.delivery_form_chip_other);
}
