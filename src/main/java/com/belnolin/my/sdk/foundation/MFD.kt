/*
 * A singleton SDK entry point that gathers Koin modules from several feature module objects and
 * holds the host's application, config and HTTP client. It forwards auth, user and language calls
 * to use cases injected through Koin. The host calls initialize to store the context and config,
 * set up the cache and then run the BaseSDK initialize. Before a config is stored, takeConfig
 * throws.
 */
package com.belnolin.my.sdk.foundation

import android.app.Application
import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo
import com.belnolin.my.sdk.foundation.domain.auth.usecase.ClearAuthTokenUseCase
import com.belnolin.my.sdk.foundation.domain.auth.usecase.MigrateAuthTokenUseCase
import com.belnolin.my.sdk.foundation.domain.auth.usecase.SetAuthTokenUseCase
import com.belnolin.my.sdk.foundation.domain.auth.usecase.SetUserInfoUseCase
import com.belnolin.my.sdk.foundation.domain.common.MFDConfig
import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.domain.common.usecase.SwitchLanguageUseCase
import com.belnolin.my.sdk.foundation.module.AccountModule
import com.belnolin.my.sdk.foundation.module.AuthModule
import com.belnolin.my.sdk.foundation.module.CommonModule
import com.belnolin.my.sdk.foundation.module.FeeModule
import com.belnolin.my.sdk.foundation.module.OrderModule
import com.belnolin.my.sdk.foundation.module.OtherModule
import com.belnolin.my.sdk.foundation.module.UtilsModule
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import com.belnolin.my.sdk.foundation.utils.multiplatform.initCache
import io.ktor.client.HttpClient
import org.koin.core.Koin
import org.koin.core.component.inject
import org.koin.core.module.Module

object MFD : BaseSDK {

    /**
     * The context to initialize sub-components
     */
    var context: Application? = null
        private set

    /**
     * Info of all registered modules
     */
    var allModuleInfo: MutableList<MFDModuleInfo> = mutableListOf()
        private set

    /**
     * HttpClient instance
     */
    var httpClient: HttpClient? = null
        private set

    /**
     * Config instance
     */
    var config: MFDConfig? = null
        private set

    override fun getKoin(): Koin = super.getKoin()

    /**
     * Non-null accessor; throws NullPointerException until initialize has stored a config.
     */
    fun takeConfig(): MFDConfig {
        return config!!
    }

    override val moduleInfo: MFDModuleInfo get() = MFDModuleInfo(
        "mfd",
        "foundation"
    )

    /**
     * Concatenates the module lists in this fixed order; UtilsModule exposes a single module, so
     * it is added rather than added-all. The result is a read-only copy, so callers cannot change
     * the internal list.
     */
    override fun getModules(): List<Module> {
        val modules: MutableList<Module> = mutableListOf()
        modules.addAll(CommonModule.getModules())
        modules.addAll(AuthModule.getModules())
        modules.addAll(AccountModule.getModules())
        modules.addAll(FeeModule.getModules())
        modules.addAll(OrderModule.getModules())
        modules.addAll(OtherModule.getModules())
        modules.add(UtilsModule.modules)
        return modules.toList()
    }

    /**
     * Each use case is resolved lazily from getKoin on first access, so reading one before Koin
     * holds its definition fails at that point.
     */
    val setAuthTokenUseCase: SetAuthTokenUseCase by inject()
    val clearAuthTokenUseCase: ClearAuthTokenUseCase by inject()
    val setUserInfoUseCase: SetUserInfoUseCase by inject()
    private val migrateAuthTokenUseCase: MigrateAuthTokenUseCase by inject()
    val switchLanguageUseCase: SwitchLanguageUseCase by inject()



    /**
     * With a null config the copy yields null and config stays unset, yet the language use case
     * still runs.
     */
    suspend fun setLanguage(language: MFDLanguage) {
        config = config?.copy(
            language = language
        )
        switchLanguageUseCase(language)
    }

    fun setAuthentication(accessToken: String) {
        setAuthTokenUseCase(accessToken)
    }

    fun setUser(userInfo: MFDUserInfo) {
        setUserInfoUseCase(userInfo)
    }

    fun clearAuthentication() {
        clearAuthTokenUseCase()
    }

    /**
     * Simply replaces the stored client and may be called before or after initialize.
     */
    fun applyHttpClient(httpClient: HttpClient) {
        this.httpClient = httpClient
    }

    fun initialize(context: Application, config: MFDConfig) {
        this.context = context
        this.config = config

        // The context parameter is non-null, so the cache is always set up, and this happens
        // before the base initialize runs.
        context?.let { it.initCache() }

        super.initialize()
    }
}
