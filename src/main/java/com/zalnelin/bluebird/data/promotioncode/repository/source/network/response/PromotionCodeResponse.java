/*
 * Response to a promotion code check: the generic RetrofitResponse typed to PromotionCodeEntity,
 * plus a valid flag that reads false when the body does not set it.
 */
package com.zalnelin.bluebird.data.promotioncode.repository.source.network.response;

import androidx.annotation.Keep;

import com.zalnelin.bluebird.data.network.response.RetrofitResponse;
import com.zalnelin.bluebird.data.promotioncode.PromotionCodeEntity;

/**
 * class model response promo code entity
 */
@Keep
public class PromotionCodeResponse extends RetrofitResponse<PromotionCodeEntity> {

    private boolean valid;

    public boolean isValid() {
        return valid;
    }

}
