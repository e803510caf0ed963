/*
 * Keeps one process-wide SharedPreferences handle, which init must set before it is read.
 */
package com.jalrevio.old.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preferences, opened once by IgrejaApplication.onCreate.
 */
object Prefs {

    lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        // This name and mode match Android's default preferences file, so this opens the same
        // store that PreferenceManager's default returns.
        preferences = context.getSharedPreferences(
            "${context.packageName}_preferences",
            Context.MODE_PRIVATE
        )
    }
}
