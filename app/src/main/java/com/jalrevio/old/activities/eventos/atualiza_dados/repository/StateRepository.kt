/*
 * Empty contract that StateRepositoryImpl implements over ApiAtualizaDados.
 */
package com.jalrevio.old.activities.eventos.atualiza_dados.repository

interface StateRepository
