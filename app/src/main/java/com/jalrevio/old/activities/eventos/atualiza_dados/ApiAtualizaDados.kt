/*
 * Empty interface that NetworkModule creates once from the shared Retrofit.
 */
package com.jalrevio.old.activities.eventos.atualiza_dados

interface ApiAtualizaDados
