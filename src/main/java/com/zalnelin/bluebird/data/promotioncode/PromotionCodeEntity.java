package com.zalnelin.bluebird.data.promotioncode;

import androidx.annotation.Keep;

/**
 * Payload of a promotion code check (PromotionCodeResponse); its validity is carried by the
 * response itself.
 */
@Keep
public class PromotionCodeEntity {
}
