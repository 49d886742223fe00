/*
 * Response body for merchandise information that adds a status, an ec code and the nested
 * InfoEntity payload to the fields of ErrorResponse. It reuses MerchandiseInfoEntity.InfoEntity
 * directly instead of the outer wrapper and exposes only getters.
 */
package com.zalnelin.bluebird.data.payment.repository.source.network.response;

import androidx.annotation.Keep;

import com.zalnelin.bluebird.data.network.response.ErrorResponse;
import com.zalnelin.bluebird.data.payment.MerchandiseInfoEntity;

/**
 * class model response for Merchandise information
 */
@Keep
public class MerchandiseInfoResponse extends ErrorResponse {

    private MerchandiseInfoEntity.InfoEntity data;
    private String ec;
    private String status;

    public MerchandiseInfoEntity.InfoEntity getData() {
        return data;
    }

    public String getEc() {
        return ec;
    }

    public String getStatus() {
        return status;
    }

}
