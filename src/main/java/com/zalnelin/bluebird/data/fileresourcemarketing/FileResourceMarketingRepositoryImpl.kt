/*
 * Builds the path key for a marketing referral lookup and fetches it through
 * FileResourceMarketingService with the stored user token. A non-null meta is joined to the
 * identifier with a dash, so identifier "abc" and meta "x" give "abc-x". Without meta, two
 * particular identifiers get the current user's id appended with no separator. Any other
 * identifier is sent unchanged.
 */
package com.zalnelin.bluebird.data.fileresourcemarketing

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.domain.fileresourcemarketing.FileResourceMarketingRepository
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class FileResourceMarketingRepositoryImpl(val fileResourceService: FileResourceMarketingService) : FileResourceMarketingRepository{
    override suspend fun getFileResource(identifier: String?, meta: String?): NetworkResponse<RetrofitResponse<FileResourceMarketingResponse>, GenericErrorResponse> {
        var identifierResult = identifier
        if (meta != null)
                identifierResult = identifier + "-" + meta
        else{
            // Meta takes priority: when it is set, the user id is never appended, even for these
            // two identifiers.
            if (identifier == FileResourceMarketingIdentifierEnum.ON_OFF_STREET_HAILING.value ||
                    identifier == FileResourceMarketingIdentifierEnum.END_YEAR_PASSPORT.value){
                val user = UserUtil.getUser()
                identifierResult = identifier + user?.takeUserId()
            }
        }

        return fileResourceService.getFileResource(UserUtil.getToken(), identifierResult)
    }

}
