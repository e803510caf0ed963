/*
 * SQLiteOpenHelper for card.db at schema version 1, whose create and upgrade hooks leave the
 * schema untouched.
 */
package com.jalrevio.old.pagamento

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's local card database. It has no tables yet: nothing reads one.
 */
class CardDatabase(
    context: Context
) : SQLiteOpenHelper(context, "card.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {}

    /**
     * Runs only when the constructor version rises above the stored one; this body makes no schema
     * change.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
