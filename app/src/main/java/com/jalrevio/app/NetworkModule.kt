/*
 * Hilt module in the singleton component that builds one Retrofit on the build's domain. It
 * derives the ApiAtualizaDados service from that Retrofit and the card database from the
 * Application. Every provider is scoped, so all injection points share these same instances.
 */
package com.jalrevio.app

import android.app.Application

import com.jalrevio.old.activities.eventos.atualiza_dados.ApiAtualizaDados
import com.jalrevio.old.pagamento.CardDatabase
import com.jalrevio.vela.BuildConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * The singleton bindings that AppModule's providers take: the one Retrofit, the API it does not
 * create, and the card database.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.domain)
        .build()

    @Provides
    @Singleton
    fun provideAtualizaDadosApi(
        retrofit: Retrofit
    ): ApiAtualizaDados = retrofit.create(ApiAtualizaDados::class.java)

    @Provides
    @Singleton
    fun provideCardDatabase(
        app: Application
    ): CardDatabase = CardDatabase(app)
}
