/*
 * Implements SettingsRepository by keeping the Service passed to its constructor.
 */
package com.jalrevio.settings.data.repository

import com.jalrevio.settings.data.remote.Service

class SettingsRepositoryImpl(
    val service: Service
) : SettingsRepository
