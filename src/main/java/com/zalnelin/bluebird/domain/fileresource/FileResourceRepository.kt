/*
 * Declares a single file-resource lookup, keyed by a FileResourceIdentifierEnum value plus an
 * optional key.
 */
package com.zalnelin.bluebird.domain.fileresource

import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface FileResourceRepository {

    /**
     * key is nullable, and GetFileResourceUseCase passes null when its caller leaves key out.
     */
    suspend fun getFileResource(
        identifier: FileResourceIdentifierEnum,
        key: String?
    ): NetworkResponse<RetrofitResponse<FileResourceResponse>, GenericErrorResponse>

}
