package com.zalnelin.bluebird.domain.fileresourcemarketing

interface FileResourceMarketingRepository {

    /**
     * Unlike FileResourceRepository, identifier is a plain String and type is required.
     */
    suspend fun getFileResource(identifier: String, type: String): Any

}
