/*
 * Supplies app-wide singletons to Hilt: the preferences object, the application Context, a fixed
 * build-info record, one Retrofit service proxy per API interface, and repository implementations
 * built on those proxies. Data flows from the Retrofit binding into each retrofit.create call, and
 * the resulting proxies are passed to the repository constructors. Every repository that takes the
 * same API type therefore shares one proxy. Every binding here is installed in SingletonComponent
 * and marked @Singleton, so each provider runs at most once per process and its result is reused
 * for every injection.
 */
package com.jalrevio.app

import android.app.Application
import android.content.Context

import com.jalrevio.cults.ApiCults
import com.jalrevio.devotional.data.remote.DevocionalAPI
import com.jalrevio.kids.data.remote.API_KIDS
import com.jalrevio.kids.data.repository.KidsCheckinRepositoryImpl
import com.jalrevio.kids.data.repository.KidsCheckoutRepositoryImpl
import com.jalrevio.kids.data.repository.ManageFamilyRepositoryImpl
import com.jalrevio.kids.data.repository.RegisterFamilyRepositoryImpl
import com.jalrevio.kids.data.repository.RegisterKidRepositoryImpl
import com.jalrevio.kids.ui.feature.checkin.domain.repository.KidsCheckinRepository
import com.jalrevio.kids.ui.feature.checkout.domain.repository.KidsCheckoutRepository
import com.jalrevio.kids.ui.feature.manage.domain.repository.ManageFamilyRepository
import com.jalrevio.kids.ui.feature.register_family.domain.repository.RegisterFamilyRepository
import com.jalrevio.kids.ui.feature.register_kid.domain.repository.RegisterKidRepository
import com.jalrevio.ministries.data.remote.Api
import com.jalrevio.ministries.data.repository.MinistriesRepositoryImpl
import com.jalrevio.ministries.data.repository.SocialProjectRepositoryImpl
import com.jalrevio.ministries.domain.repository.MinistriesRepository
import com.jalrevio.ministries.domain.repository.SocialProjectRepository
import com.jalrevio.old.activities.eventos.atualiza_dados.ApiAtualizaDados
import com.jalrevio.old.activities.eventos.atualiza_dados.repository.StateRepository
import com.jalrevio.old.activities.eventos.atualiza_dados.repository.StateRepositoryImpl
import com.jalrevio.old.api.API
import com.jalrevio.old.api.ApiCarteirinha
import com.jalrevio.old.pagamento.CardDatabase
import com.jalrevio.old.utils.Prefs
import com.jalrevio.old.utils.extensions.BuildConfigInfo
import com.jalrevio.settings.data.remote.Service
import com.jalrevio.settings.data.repository.SettingsRepository
import com.jalrevio.settings.data.repository.SettingsRepositoryImpl
import com.jalrevio.settings.data.repository.UserCleanCacheRepository
import com.jalrevio.settings.data.repository.UserCleanCacheRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Returns the Prefs object itself rather than a new instance, so injected users and direct
     * references to Prefs share the same state; IgrejaApplication calls Prefs.init in onCreate.
     */
    @Provides
    @Singleton
    fun providePreferences(): Prefs = Prefs

    /**
     * Each retrofit.create call builds a proxy that implements the interface; all the API
     * providers below take the same Retrofit binding, so every service shares its configuration.
     */
    @Provides
    @Singleton
    fun providesIgrejaApi(
        retrofit: Retrofit
    ): API = retrofit.create(API::class.java)

    @Provides
    @Singleton
    fun provideKidsApi(
        retrofit: Retrofit
    ): API_KIDS = retrofit.create(API_KIDS::class.java)

    @Provides
    @Singleton
    fun provideMinistriesApi(
        retrofit: Retrofit
    ): Api = retrofit.create(Api::class.java)

    @Provides
    @Singleton
    fun provideCarteirinhaApi(
        retrofit: Retrofit
    ): ApiCarteirinha = retrofit.create(ApiCarteirinha::class.java)

    @Provides
    @Singleton
    fun provideDevocionalApi(
        retrofit: Retrofit
    ): DevocionalAPI = retrofit.create(DevocionalAPI::class.java)

    @Provides
    @Singleton
    fun provideCultosApi(
        retrofit: Retrofit
    ): ApiCults = retrofit.create(ApiCults::class.java)

    @Provides
    @Singleton
    fun provideSettingsApi(
        retrofit: Retrofit
    ): Service = retrofit.create(Service::class.java)

    /**
     * Binds the Application as a plain Context, so any unqualified Context injected from this
     * graph lives as long as the process, not as long as an Activity.
     */
    @Provides
    @Singleton
    fun provideContext(
        app: Application
    ): Context = app

    @Provides
    @Singleton
    fun provideBuildInfo(): BuildConfigInfo {
        // The version name and application id are literal strings, not read at runtime, so they
        // must be edited here to change what consumers of BuildConfigInfo see.
        return BuildConfigInfo(
            versionName = "4.5.10",
            applicationId = "com.example.parishapp"
        )
    }

    /**
     * The five kids repositories all receive the same singleton API_KIDS proxy, each under the
     * constructor parameter name api.
     */
    @Provides
    @Singleton
    fun provideRepositoryRegisterFamily(
        api: API_KIDS
    ): RegisterFamilyRepository = RegisterFamilyRepositoryImpl(
        api = api
    )

    @Provides
    @Singleton
    fun provideRepositoryRegisterKid(
        api: API_KIDS
    ): RegisterKidRepository = RegisterKidRepositoryImpl(
        api = api
    )

    @Provides
    @Singleton
    fun provideRepositoryManageFamily(
        api: API_KIDS
    ): ManageFamilyRepository = ManageFamilyRepositoryImpl(
        api = api
    )

    @Provides
    @Singleton
    fun provideRepositoryKidsCheckin(
        api: API_KIDS
    ): KidsCheckinRepository = KidsCheckinRepositoryImpl(
        api = api
    )

    @Provides
    @Singleton
    fun provideRepositoryKidsCheckout(
        api: API_KIDS
    ): KidsCheckoutRepository = KidsCheckoutRepositoryImpl(
        api = api
    )

    /**
     * This repository and the social-project repository further down share the one Api proxy from
     * provideMinistriesApi.
     */
    @Provides
    @Singleton
    fun provideRepositoryMinistries(
        api: Api
    ): MinistriesRepository = MinistriesRepositoryImpl(
        api = api
    )

    @Provides
    @Singleton
    fun provideRepositorySettings(
        service: Service
    ): SettingsRepository = SettingsRepositoryImpl(
        service = service
    )

    /**
     * The cache-clearing repository is the only one here built on a database rather than a network
     * service; its constructor takes it as db.
     */
    @Provides
    @Singleton
    fun provideRepositoryCleanCache(
        cardDatabase: CardDatabase
    ): UserCleanCacheRepository = UserCleanCacheRepositoryImpl(
        db = cardDatabase
    )

    @Provides
    @Singleton
    fun provideRepositorySocialProject(
        api: Api
    ): SocialProjectRepository = SocialProjectRepositoryImpl(
        api = api
    )

    /**
     * StateRepositoryImpl receives the ApiAtualizaDados binding as api; like the others it is
     * created once and shared.
     */
    @Provides
    @Singleton
    fun provideRepositoryState(
        api: ApiAtualizaDados
    ): StateRepository = StateRepositoryImpl(
        api = api
    )
}
