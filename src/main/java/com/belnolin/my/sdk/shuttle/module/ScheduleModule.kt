/*
 * Registers the shuttle schedule feature with Koin by returning three modules from the
 * BaseContextModule hooks: one for repositories, one for data sources and one for use cases and
 * transformers. Every definition is a single. Koin builds each one lazily on first request and
 * then gives that same instance to every consumer. Constructor arguments are filled by get(),
 * whose type Koin infers from each constructor parameter. Definitions therefore find each other
 * across the three modules in any declaration order, as long as all required modules are loaded.
 */
package com.belnolin.my.sdk.shuttle.module

import com.belnolin.my.sdk.foundation.utils.component.BaseContextModule
import com.belnolin.my.sdk.foundation.utils.network.MRGHttpClient
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.memory.PreScheduleFiltersMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.memory.ScheduleFilterEditMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.memory.ScheduleFiltersMemoryDataSource
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.remote.ScheduleRemoteDataSource
import com.belnolin.my.sdk.shuttle.data.schedule.repository.ScheduleEditFilterEntityRepository
import com.belnolin.my.sdk.shuttle.data.schedule.repository.ScheduleEntityRepository
import com.belnolin.my.sdk.shuttle.domain.order.usecase.GetSummaryServicesUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformPriceChangedBottomSheet
import com.belnolin.my.sdk.shuttle.domain.order.usecase.TransformSummaryServicesUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleParamRepository
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ApplyFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ApplyScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ClearAllFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ClearDataFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ClearPreFilterUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ClearScheduleParamUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetDataFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetFilterUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetInquiryUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetLastSearchContainerUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetLastSearchUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleDetailDataUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFilterAndSortUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.InitScheduleParamUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.InsertLastSearchUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetDepartureAreaFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetDepartureDateFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetDestinationAreaFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetFilterLastSearchUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetInitScheduleFiltersEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetMaxPassengersFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetReturnDateAreFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetRoundTripFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetServiceFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetSingleTripFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SwitchDepartureAndDestinationAreaUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.TransformGetChangeScheduleBottomSheet
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.TransformGetLastSearchContainerUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.TransformGetLastSearchUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.TransformGetScheduleDetailUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.TransformGetScheduleFilterAndSort
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.TransformGetScheduleList
import org.koin.dsl.module

/**
 * Being a Kotlin object there is one ScheduleModule, but each getter builds its Module with module
 * {}, so calling a getter again returns a fresh Module with fresh definitions rather than the same
 * one.
 */
object ScheduleModule: BaseContextModule {

    /**
     * single<ScheduleRepository> makes the interface the lookup key, so consumers must ask for
     * ScheduleRepository; asking for ScheduleEntityRepository itself would not match this
     * definition.
     */
    override fun getRepository(): org.koin.core.module.Module {
        return module {
            single<ScheduleRepository> {
                // Both arguments are resolved by the types of the constructor's two parameters
                // when this single is first requested; if either type has no definition in the
                // loaded modules, Koin throws at that moment, not at startup.
                ScheduleEntityRepository(
                    get(),
                    get()
                )
            }
        }
    }


    override fun getDataSource(): org.koin.core.module.Module {
        return module {
            // Given without a constructor call, so Koin stores the instance this name already
            // denotes, under that value's own type, instead of creating one; every consumer gets
            // that pre-existing object.
            single {
                PreScheduleFiltersMemoryDataSource
            }
            single {
                ScheduleFiltersMemoryDataSource
            }

            // The client type is spelled out because ScheduleRemoteDataSource is the only
            // definition here that needs it, and this object declares no MRGHttpClient, so it has
            // to come from another loaded Koin module.
            single {
                ScheduleRemoteDataSource(
                    get<MRGHttpClient>()
                )
            }

            // Same pattern as the two memory sources above: the existing instance is registered,
            // so whatever it holds is shared by every class that injects it.
            single {
                ScheduleFilterEditMemoryDataSource
            }


        }
    }


    /**
     * Holds use cases and their transformers; nothing here is built until a consumer first injects
     * it, and that first creation then resolves the whole dependency chain on demand.
     */
    override fun getUseCase(): org.koin.core.module.Module {
        return module {

            single {
                // run evaluates the block with ScheduleModule as receiver and returns the block's
                // value, so the definition yields the constructed use case unchanged.
                ScheduleModule.run {
                    // Four arguments are resolved purely by parameter type; reordering the
                    // constructor's parameters needs no change here, but adding a parameter means
                    // adding a get().
                    GetScheduleUseCase(get(), get(), get(), get())
                }
            }

            // Transformers take no constructor arguments, so creating them needs no other
            // definition to resolve.
            single {
                ScheduleModule.run {
                    TransformGetScheduleList()
                }
            }

            single {
                ScheduleModule.run {
                    GetScheduleDetailDataUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    GetScheduleDetailUseCase(get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    TransformGetScheduleDetailUseCase()
                }
            }


            single {
                ScheduleModule.run {
                    GetScheduleFiltersUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    // Five arguments, the most in this module; since every get() looks the same,
                    // Koin tells them apart only by type, so two parameters of one type would both
                    // receive the same singleton.
                    GetFilterUseCase(get(), get(), get(), get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    // ScheduleParamRepository is given explicitly and is not declared in this
                    // object, so a definition for it must be present in some other loaded module
                    // or creation of this use case fails.
                    InitScheduleParamUseCase(get<ScheduleParamRepository>())
                }
            }

            single {
                ScheduleModule.run {
                    // Shares the ScheduleParamRepository singleton with InitScheduleParamUseCase
                    // above, so a clear through this use case is seen by anything reading that
                    // repository.
                    ClearScheduleParamUseCase(get<ScheduleParamRepository>())
                }
            }

            single {
                ScheduleModule.run {
                    TransformGetChangeScheduleBottomSheet()
                }
            }

            single {
                ScheduleModule.run {
                    // Three arguments resolved by type; because all definitions are singles, this
                    // use case and the getters for the same filters receive the very same
                    // dependency instances.
                    SetScheduleFiltersUseCase(get(), get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    TransformGetScheduleFilterAndSort()
                }
            }

            single {
                ScheduleModule.run {
                    GetScheduleFilterAndSortUseCase(get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    TransformGetScheduleFilterAndSort()
                }
            }

            single {
                ScheduleModule.run {
                    GetInquiryUseCase(get(), get(), get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    ApplyScheduleFiltersUseCase(get(), get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    GetLastSearchUseCase(get(), get(), get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    GetLastSearchContainerUseCase(get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    TransformGetLastSearchUseCase()
                }
            }

            single {
                ScheduleModule.run {
                    TransformGetLastSearchContainerUseCase()
                }
            }

            single {
                ScheduleModule.run {
                    InsertLastSearchUseCase(get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    // Comes from the order domain package but is registered in this schedule
                    // module, so loading this module is what makes it injectable, together with
                    // the two order transformers that follow.
                    GetSummaryServicesUseCase(get(), get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    TransformSummaryServicesUseCase()
                }
            }

            single {
                ScheduleModule.run {
                    ClearPreFilterUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    ClearAllFiltersUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    SetFilterLastSearchUseCase(get(), get(), get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    TransformPriceChangedBottomSheet()
                }
            }

            // Bound under the interface type only; placing it in the use-case module rather than
            // getRepository makes no difference to lookup, since Koin searches every loaded
            // module.
            single<ScheduleEditFilterRepository> {
                ScheduleEditFilterEntityRepository(get())
            }

            single {
                ScheduleModule.run {
                    // Each setter for a single edited field takes one constructor argument,
                    // resolved by that parameter's type like every other get() here.
                    SetDepartureAreaFilterEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    SetDepartureDateFilterEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    SetDestinationAreaFilterEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    SetReturnDateAreFilterEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    SetMaxPassengersFilterEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    SetServiceFilterEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    SwitchDepartureAndDestinationAreaUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    ClearDataFilterEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    // Takes three arguments where the field setters take one; all of them are
                    // resolved from the same singletons, so values set through the setters are
                    // visible to it through any dependency they share.
                    ApplyFilterEditUseCase(get(), get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    GetDataFilterEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    // Two arguments resolved by type; as a lazy single it is created on first
                    // injection, after which repeated calls work on the same instance and its
                    // shared dependencies.
                    SetInitScheduleFiltersEditUseCase(get(), get())
                }
            }

            single {
                ScheduleModule.run {
                    SetSingleTripFilterEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    SetRoundTripFilterEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    GetScheduleFiltersEditUseCase(get())
                }
            }

            single {
                ScheduleModule.run {
                    // Last use-case definition; a new use case is added as another single in this
                    // block, and each of its constructor parameter types then needs a definition
                    // in a loaded module.
                    SetScheduleFiltersEditUseCase(get())
                }
            }



        }

    }
}
