/*
 * Builds a fixed list of five sustainability content rows. Each row pairs a drawable with a title
 * and a description taken from numbered string resources. Ids run from 1 to 5 in list order and
 * match the number in each resource name. With a null context, orEmpty turns every title and
 * description into an empty string, but all five rows are still returned.
 */
package com.zalnelin.bluebird.utils

import android.content.Context
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.sustainability.ContentSustainabilityList

object ContentSustainabilityUtils {
    /**
     * Creates a new list on every call, so a caller can change the result without affecting later
     * calls.
     */
    fun getDefaultContentSustainability(
        context: Context?
    ): ArrayList<ContentSustainabilityList> {
        val listContent = arrayListOf<ContentSustainabilityList>()

        // Each icon is picked per item and is not derived from the id.
        listContent.add(
            ContentSustainabilityList(
                id = 1,
                icon = R.drawable.map_background,
                title = context?.getString(R.string.sustainability_movement_list_item_1_title).orEmpty(),
                description = context?.getString(R.string.sustainability_movement_list_item_1_description).orEmpty()
            )
        )

        listContent.add(
            ContentSustainabilityList(
                id = 2,
                icon = R.drawable.bg_compare_price,
                title = context?.getString(R.string.sustainability_movement_list_item_2_title).orEmpty(),
                description = context?.getString(R.string.sustainability_movement_list_item_2_description).orEmpty()
            )
        )

        listContent.add(
            ContentSustainabilityList(
                id = 3,
                icon = R.drawable.img_blu_energy,
                title = context?.getString(R.string.sustainability_movement_list_item_3_title).orEmpty(),
                description = context?.getString(R.string.sustainability_movement_list_item_3_description).orEmpty()
            )
        )

        listContent.add(
            ContentSustainabilityList(
                id = 4,
                icon = R.drawable.ic_device_cancel,
                title = context?.getString(R.string.sustainability_movement_list_item_4_title).orEmpty(),
                description = context?.getString(R.string.sustainability_movement_list_item_4_description).orEmpty()
            )
        )

        listContent.add(
            ContentSustainabilityList(
                id = 5,
                icon = R.drawable.crown_ic,
                title = context?.getString(R.string.sustainability_movement_list_item_5_title).orEmpty(),
                description = context?.getString(R.string.sustainability_movement_list_item_5_description).orEmpty()
            )
        )

        // The list always holds exactly five items, whatever the context.
        return listContent
    }
}
