/*
 * Gets its use cases from Koin through inject(), which resolves them lazily on first property
 * access, so Koin must be started before then.
 */
package com.belnolin.my.sdk.foundation.feature.common

import com.belnolin.my.sdk.foundation.domain.common.usecase.GetCategoryUseCase
import com.belnolin.my.sdk.foundation.domain.common.usecase.GetConfigAppUseCase
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseFeature
import org.koin.core.component.inject

public object MFDCommonFeature : MFDBaseFeature() {

    public val getCategoryUseCase: GetCategoryUseCase by inject()

    private val getConfigAppUseCase: GetConfigAppUseCase by inject()

    /**
     * Suspends while the category use case runs and returns its result unchanged.
     */
    public suspend fun getCategory() = getCategoryUseCase.invoke()
}
