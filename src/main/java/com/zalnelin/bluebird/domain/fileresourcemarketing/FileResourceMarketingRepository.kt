package com.zalnelin.bluebird.domain.fileresourcemarketing

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

interface FileResourceMarketingRepository {

    /**
     * Unlike FileResourceRepository, identifier is a plain String; type is appended to it when
     * given.
     */
    suspend fun getFileResource(identifier: String?, type: String?): NetworkResponse<RetrofitResponse<FileResourceMarketingResponse>, GenericErrorResponse>

}
