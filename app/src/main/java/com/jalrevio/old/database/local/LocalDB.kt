/*
 * Holds one process-wide SQLite handle, which must be initialised before use.
 */
package com.jalrevio.old.database.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * The app's local SQLite database, opened or created by IgrejaApplication.onCreate.
 */
object LocalDB {

    lateinit var database: SQLiteDatabase

    fun init(context: Context) {
        // A bare file name resolves inside the app's databases directory, which is where
        // getDatabasePath looks.
        database = context.openOrCreateDatabase("local.db", Context.MODE_PRIVATE, null)
    }
}
