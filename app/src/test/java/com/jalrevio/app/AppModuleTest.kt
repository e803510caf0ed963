/*
 * Robolectric test that boots a Hilt test application and injects the singleton graph into its own
 * fields. It then checks three things. Each API binding yields the same object on repeated
 * Provider.get. Each repository implementation holds exactly the API or database instance that the
 * graph hands out. The app-level values resolve to the expected objects. The @Before step fills
 * every field before each test, so the tests can run in any order.
 */
package com.jalrevio.app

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
import com.jalrevio.vela.BuildConfig

import dagger.hilt.android.testing.HiltAndroidRule
import dagger.hilt.android.testing.HiltAndroidTest
import dagger.hilt.android.testing.HiltTestApplication

import javax.inject.Inject
import javax.inject.Provider

import okhttp3.HttpUrl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

import retrofit2.Retrofit

/** Takes the singleton graph's bindings as an injecting caller does. */
@HiltAndroidTest
@Config(application = HiltTestApplication::class)
@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    /**
     * HiltAndroidRule must be present for hilt.inject() to work, and it gives each test a fresh
     * component.
     */
    @get:Rule
    val hilt = HiltAndroidRule(this)

    /**
     * APIs are taken as Provider so that each get() asks the component again; a scoped binding
     * then returns the same object, and an unscoped one a new object.
     */
    @Inject lateinit var retrofit: Provider<Retrofit>
    @Inject lateinit var api: Provider<API>
    @Inject lateinit var apiKids: Provider<API_KIDS>
    @Inject lateinit var ministriesApi: Provider<Api>
    @Inject lateinit var carteirinhaApi: Provider<ApiCarteirinha>
    @Inject lateinit var devocionalApi: Provider<DevocionalAPI>
    @Inject lateinit var cultsApi: Provider<ApiCults>
    @Inject lateinit var service: Provider<Service>
    @Inject lateinit var atualizaDadosApi: Provider<ApiAtualizaDados>
    /**
     * Repositories and stores are injected directly, because only their identity against the API
     * providers is checked.
     */
    @Inject lateinit var cardDatabase: CardDatabase
    @Inject lateinit var registerFamily: RegisterFamilyRepository
    @Inject lateinit var registerKid: RegisterKidRepository
    @Inject lateinit var manageFamily: ManageFamilyRepository
    @Inject lateinit var kidsCheckin: KidsCheckinRepository
    @Inject lateinit var kidsCheckout: KidsCheckoutRepository
    @Inject lateinit var ministries: MinistriesRepository
    @Inject lateinit var socialProject: SocialProjectRepository
    @Inject lateinit var settings: SettingsRepository
    @Inject lateinit var cleanCache: UserCleanCacheRepository
    @Inject lateinit var state: StateRepository
    @Inject lateinit var prefs: Prefs
    @Inject lateinit var context: Context
    @Inject lateinit var buildInfo: BuildConfigInfo

    /**
     * Must run before every test, because reading any of the lateinit fields above without it
     * throws.
     */
    @Before
    fun inject() = hilt.inject()

    @Test
    fun apisAreSingletonsOfTheOneRetrofit() {
        // Retrofit keeps its base URL as a parsed HttpUrl, so the expected string is parsed the
        // same way before comparing.
        assertEquals(HttpUrl.get(BuildConfig.domain), retrofit.get().baseUrl())
        // Calling get() twice and asserting identity fails for any binding that is not scoped to
        // the singleton component; without @Singleton, provideAtualizaDadosApi would call
        // retrofit.create twice and return two distinct proxies.
        listOf(
            retrofit, api, apiKids, ministriesApi, carteirinhaApi, devocionalApi, cultsApi, service,
            atualizaDadosApi
        ).forEach { assertSame(it.get(), it.get()) }
    }

    @Test
    fun repositoriesHoldTheInjectedApis() {
        // Each cast throws ClassCastException if the interface is bound to another class, so these
        // lines also pin which implementation the graph uses.
        assertSame(apiKids.get(), (registerFamily as RegisterFamilyRepositoryImpl).api)
        assertSame(apiKids.get(), (registerKid as RegisterKidRepositoryImpl).api)
        assertSame(apiKids.get(), (manageFamily as ManageFamilyRepositoryImpl).api)
        assertSame(apiKids.get(), (kidsCheckin as KidsCheckinRepositoryImpl).api)
        assertSame(apiKids.get(), (kidsCheckout as KidsCheckoutRepositoryImpl).api)
        assertSame(ministriesApi.get(), (ministries as MinistriesRepositoryImpl).api)
        assertSame(ministriesApi.get(), (socialProject as SocialProjectRepositoryImpl).api)
        assertSame(service.get(), (settings as SettingsRepositoryImpl).service)
        // cardDatabase is the directly injected singleton, so this checks that the clean-cache
        // repository received that very instance.
        assertSame(cardDatabase, (cleanCache as UserCleanCacheRepositoryImpl).db)
        assertSame(atualizaDadosApi.get(), (state as StateRepositoryImpl).api)
    }

    @Test
    fun appValues() {
        // Identity with the Prefs object shows the graph returns that object itself.
        assertSame(Prefs, prefs)
        // The injected Context must be the Robolectric application instance, not some other
        // Context.
        assertSame(RuntimeEnvironment.getApplication(), context)
        // Data-class equality compares both fields against these expected literals.
        assertEquals(BuildConfigInfo("4.5.10", "com.example.parishapp"), buildInfo)
    }
}
