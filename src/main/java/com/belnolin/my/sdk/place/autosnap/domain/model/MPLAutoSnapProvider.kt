package com.belnolin.my.sdk.place.autosnap.domain.model

/**
 * Enum defining the available autosnap placement providers.
 */
public enum class MPLAutoSnapProvider {
    /**
     * GMO placement provider.
     */
    GMO,

    /**
     * Area management placement provider.
     */
    AREA_MANAGEMENT,
}
