/*
 * Bundles the text and images for three vehicle number prompts: taxi, plate and bus. Each holds a
 * type key, string resources for the title, description, two captions and a button, and two
 * drawables.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalnelin.bluebird.R

/**
 * Every field except type is a resource id, so callers must resolve it through a Context or an
 * image loader before it can be shown.
 */
enum class CarNumberEnum(
    val type: String,
    @StringRes val title: Int,
    @StringRes val desc: Int,
    @StringRes val firstCaption: Int,
    @StringRes val secondCaption: Int,
    @StringRes val buttonCaption: Int,
    @DrawableRes val firstImage: Int,
    @DrawableRes val secondImage: Int
) {
    /**
     * Keyed by taxi_number. Unlike the other two entries, its strings come from the easy ride
     * modal set.
     */
    TAXI_NUMBER(
        type = "taxi_number",
        title = R.string.modal_easyride_car_number_title,
        desc = R.string.modal_easyride_car_number_desc,
        firstCaption = R.string.modal_easyride_car_number_first_caption,
        secondCaption = R.string.modal_easyride_car_number_second_caption,
        buttonCaption = R.string.modal_easyride_car_number_button_caption,
        firstImage = R.drawable.ic_first_image_taxi_number,
        secondImage = R.drawable.ic_secong_image_taxi_number
    ),
    /**
     * Keyed by plat_number, which callers must match exactly as spelled.
     */
    PLAT_NUMBER(
        type = "plat_number",
        title = R.string.modal_plat_number_title,
        desc = R.string.modal_plat_number_desc,
        firstCaption = R.string.modal_plat_number_first_caption,
        secondCaption = R.string.modal_plat_number_second_caption,
        buttonCaption = R.string.modal_plat_number_button_caption,
        firstImage = R.drawable.ic_first_image_plat_number,
        secondImage = R.drawable.ic_second_image_plat_number
    ),
    /**
     * Keyed by bus_number, with its strings taken from the school bus modal set.
     */
    BUS_NUMBER(
        type = "bus_number",
        title = R.string.modal_school_bus_number_title,
        desc = R.string.modal_school_bus_number_desc,
        firstCaption = R.string.modal_school_bus_number_first_caption,
        secondCaption = R.string.modal_school_bus_number_second_caption,
        buttonCaption = R.string.modal_school_bus_number_button_caption,
        firstImage = R.drawable.ic_first_image_bus_number,
        secondImage = R.drawable.ic_second_image_bus_number
    )
}
