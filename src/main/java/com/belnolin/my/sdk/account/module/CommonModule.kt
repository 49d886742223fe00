/*
 * Registers the notification settings components as Koin singletons in three modules: use cases, a
 * repository bound to its interface, and data sources. Each get() is resolved by its constructor
 * parameter's type when that singleton is first requested. A missing definition therefore fails at
 * that request, not when the module is built.
 */
package com.belnolin.my.sdk.account.module

import com.belnolin.my.sdk.account.data.datasource.NotificationRemoteDataSource
import com.belnolin.my.sdk.account.data.datasource.memory.NotificationSettingsMemoryDataSource
import com.belnolin.my.sdk.account.data.repository.NotificationEntityRepository
import com.belnolin.my.sdk.account.domain.notificationsettings.repository.NotificationSettingsRepository
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.CheckDataNotificationSettingsUseCase
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.DeleteDataMemoryUseCase
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.GetNotificationSettingsUseCase
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.SetNotificationSettingsUseCase
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.TransformGetNotificationSettingsUseCase
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.TransformNotificationPermissionOffUseCase
import com.belnolin.my.sdk.account.domain.notificationsettings.usecase.TransformNotificationTurnOffUseCase
import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import org.koin.core.module.Module
import org.koin.dsl.module

object CommonModule : BaseContextModule {

    override fun getUseCase(): Module {
        return module {
            //// GetNotificationSettingsUseCase ////
            single { TransformGetNotificationSettingsUseCase() }
            single {
                // Each of the three get() calls is matched to a constructor parameter by its type,
                // so two parameters of the same type would receive the same instance.
                GetNotificationSettingsUseCase(get(), get(), get())
            }
            single { DeleteDataMemoryUseCase(get()) }
            single { CheckDataNotificationSettingsUseCase(get()) }

            single {
                SetNotificationSettingsUseCase(get(), get())
            }
            single { TransformNotificationPermissionOffUseCase() }
            single { TransformNotificationTurnOffUseCase() }
        }
    }

    override fun getRepository(): Module = module {
        // Only the interface type is registered, so asking Koin for NotificationEntityRepository
        // by its concrete type does not resolve.
        single<NotificationSettingsRepository> {
            NotificationEntityRepository(get(), get(), get())
        }
    }

    override fun getDataSource(): Module {
        return module {
            single { NotificationRemoteDataSource(get()) }
            // No constructor call because this is a Kotlin object; Koin hands out that one object.
            single { NotificationSettingsMemoryDataSource }
        }
    }
}
