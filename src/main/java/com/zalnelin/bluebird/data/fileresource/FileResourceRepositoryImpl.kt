/*
 * Fetches one file resource by turning an identifier enum into the path segment that the service
 * expects, then returns the service's response unchanged.
 */
package com.zalnelin.bluebird.data.fileresource

import com.zalnelin.bluebird.domain.fileresource.FileResourceRepository
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum

class FileResourceRepositoryImpl(
        @JvmField val fileResourceService: FileResourceService
) : FileResourceRepository {

    override suspend fun getFileResource(identifier: FileResourceIdentifierEnum, suffix: String?) =
            fileResourceService.getFileResource(
                    // The golden bird counter resource is keyed by identifier plus a suffix
                    when (identifier) {
                        // Only this identifier gets the suffix added after a dot, so a suffix of 3
                        // gives the enum value, a dot, then 3. Every other identifier ignores the
                        // suffix.
                        FileResourceIdentifierEnum.GOLDENBIRD_COUNTER ->
                            "${identifier.value}.$suffix"
                        else ->
                            identifier.value
                    }
            )
}
