/*
 * Implements the domain repository by passing each of its three calls straight to the Retrofit
 * service and returning its NetworkResponse unchanged.
 */
package com.zalnelin.bluebird.data.cloudstorage

import com.zalnelin.bluebird.domain.cloudstorage.CloudStorageRepository

class CloudStorageRepositoryImpl(
    private val cloudStorageService: CloudStorageService
) : CloudStorageRepository {

    override suspend fun getGlobalSettings() = cloudStorageService.getGlobalSettings()

    override suspend fun getContactCenters() = cloudStorageService.getContactCenters()

    override suspend fun getCovidProtocolList() = cloudStorageService.getCovidProtocolList()
}
