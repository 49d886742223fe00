/*
 * Builds the home widget list locally from every HomeWidgetEnum entry, in enum order with each
 * entry's sort value copied, and drops the EZPOINT entry when the current user has no usable
 * capillary id.
 */
package com.zalnelin.bluebird.domain.cloudstorage

import com.zalnelin.bluebird.data.cloudstorage.models.HomeWidget
import com.zalnelin.bluebird.data.cloudstorage.models.Platform
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.HomeWidgetEnum

class GetHomeWidgetUseCase(
    private val cloudStorageRepository: CloudStorageRepository
) {
    suspend operator fun invoke(): List<HomeWidget> = getHomeWidgets()

    /**
     * Sets the Android, iOS and HarmonyOS flags to the same value, so one visibility flag covers
     * every platform.
     */
    private fun platform(value: Boolean) = Platform(
        android = value,
        ios = value,
        harmonyOS = value
    )

    private fun getHomeWidgets(): List<HomeWidget> {

        // Users without a capillary id don't get the EZPOINT widget
        val listWidget = UserUtil.getUser()?.takeCapillaryId()?.isEmpty() ?: true
        return if (listWidget) {
            // The filter compares titles after mapping, so any entry whose title equals EZPOINT's
            // is removed as well.
            HomeWidgetEnum.values().map {
                HomeWidget(
                    sort = it.sort,
                    name = it.title,
                    platform = platform(it.isVisible),
                    type = it.type
                )
            }.filter { it.name != HomeWidgetEnum.EZPOINT.title }


        } else {
            // A user with a capillary id gets every entry, EZPOINT included.
            HomeWidgetEnum.values().map {
                HomeWidget(
                    sort = it.sort,
                    name = it.title,
                    platform = platform(it.isVisible),
                    type = it.type
                )
            }
        }
    }
}
