/*
 * Implements StateRepository by keeping the ApiAtualizaDados passed to its constructor.
 */
package com.jalrevio.old.activities.eventos.atualiza_dados.repository

import com.jalrevio.old.activities.eventos.atualiza_dados.ApiAtualizaDados

class StateRepositoryImpl(
    val api: ApiAtualizaDados
) : StateRepository
