/*
 * Registers the common use cases, the common repository and its data sources as Koin singletons,
 * split across the three builders the BaseContextModule contract requires. Each get() is resolved
 * by type when a definition is first requested. That lets use cases draw on the repository and the
 * repository on the data sources even though they sit in separate Module objects, so all three
 * modules must be loaded into the same Koin context.
 */
package com.belnolin.my.sdk.foundation.module

import com.belnolin.my.sdk.foundation.data.common.datasource.memory.TranslateMemoryDataSource
import com.belnolin.my.sdk.foundation.data.common.datasource.remote.MaintenanceRemoteDataSource
import com.belnolin.my.sdk.foundation.data.common.datasource.resources.TranslationResourceDataSource
import com.belnolin.my.sdk.foundation.data.common.repository.CommonEntityRepository
import com.belnolin.my.sdk.foundation.domain.common.repository.CommonRepository
import com.belnolin.my.sdk.foundation.domain.common.usecase.GetAnimationUseCase
import com.belnolin.my.sdk.foundation.domain.common.usecase.GetCategoryUseCase
import com.belnolin.my.sdk.foundation.domain.common.usecase.GetConfigAppUseCase
import com.belnolin.my.sdk.foundation.domain.common.usecase.GetImageUseCase
import com.belnolin.my.sdk.foundation.domain.common.usecase.LoadTranslationUseCase
import com.belnolin.my.sdk.foundation.domain.common.usecase.SwitchLanguageUseCase
import com.belnolin.my.sdk.foundation.domain.common.usecase.TransformForceUpdateBottomSheet
import com.belnolin.my.sdk.foundation.domain.common.usecase.TransformMaintenanceBottomSheet
import com.belnolin.my.sdk.foundation.domain.common.usecase.TransformRecommendedUpdateBottomSheet
import com.belnolin.my.sdk.foundation.domain.common.usecase.TranslateUseCase
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.core.module.Module
import org.koin.dsl.module

object CommonModule : BaseContextModule {

    override fun getUseCase(): Module =
        module {
            // Each single is created lazily on first request and then shared. The number of get()
            // calls must match the constructor's parameter count, with each filled by type.
            single { LoadTranslationUseCase(get()) }
            single { TranslateUseCase(get(), get()) }
            single { SwitchLanguageUseCase(get(), get()) }
            single { GetCategoryUseCase() }
            single { GetImageUseCase() }
            single { GetAnimationUseCase() }
            single { TransformForceUpdateBottomSheet() }
            single { TransformRecommendedUpdateBottomSheet() }
            single { GetConfigAppUseCase(get(), get(), get(), get()) }
            single { TransformMaintenanceBottomSheet() }
        }

    override fun getRepository(): Module =
        module {
            // Only the CommonRepository interface is registered here, so asking Koin for
            // CommonEntityRepository by its concrete class finds no definition.
            single<CommonRepository> {
                CommonEntityRepository(get(), get(), get(), get())
            }
        }

    override fun getDataSource(): Module =
        module {
            // The Kotlin object TranslateMemoryDataSource is registered itself, with no
            // constructor call.
            single { TranslateMemoryDataSource }
            single { TranslationResourceDataSource() }
            single { MaintenanceRemoteDataSource(get()) }
        }
}
