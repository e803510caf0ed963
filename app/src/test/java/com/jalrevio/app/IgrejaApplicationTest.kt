/*
 * Checks the side effects of starting the application. The preferences store and the local
 * database are opened. Two channel groups and ten channels exist with the expected importance and
 * group, and every CHANNEL_ constant names one of those channels.
 */
package com.jalrevio.app

import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_DEFAULT
import android.app.NotificationManager.IMPORTANCE_HIGH
import android.app.NotificationManager.IMPORTANCE_LOW
import android.content.Context

import com.jalrevio.commons.constant.NotificationConstants
import com.jalrevio.old.database.local.LocalDB
import com.jalrevio.old.utils.Prefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Runs on the IgrejaApplication that Robolectric creates from the manifest and starts. */
@RunWith(RobolectricTestRunner::class)
class IgrejaApplicationTest {

    /**
     * Both values are built with the test instance, after Robolectric has already started the app.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)

    @Test
    fun startSetsUpStoresGroupsAndChannels() {
        assertTrue(app is IgrejaApplication)
        // Android caches SharedPreferences by name, so this identity holds only if Prefs opened
        // the same file name.
        assertSame(
            app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE),
            Prefs.preferences
        )
        assertEquals(app.getDatabasePath("local.db").path, LocalDB.database.path)
        assertTrue(LocalDB.database.isOpen)

        assertEquals(
            mapOf("group_1" to "Common", "group_2" to "Streaming"),
            manager.notificationChannelGroups.associate { it.id to it.name.toString() }
        )
        // Eight channels share high importance and group_1; the radio channel is low in group_2,
        // and the notificacao channel has no group.
        val common = listOf(
            "3016_culto", "3016_plano_de_oracao", "3016_evento", "3016_ebd", "3016_devocional",
            "3016_noticia", "3016_oracao", "3016_publication"
        ).associateWith { IMPORTANCE_HIGH to "group_1" }
        assertEquals(
            common + mapOf(
                "3016_radio" to (IMPORTANCE_LOW to "group_2"),
                "3016_notificacao" to (IMPORTANCE_DEFAULT to null)
            ),
            manager.notificationChannels.associate { it.id to (it.importance to it.group) }
        )
    }

    @Test
    fun everyChannelConstantNamesACreatedChannel() {
        // Reads NotificationConstants' public fields by reflection; get(null) works only on static
        // fields, as const vals in an object are.
        val ids = NotificationConstants::class.java.fields
            .filter { it.name.startsWith("CHANNEL_") }
            .map { it.get(null) as String }
        // Ten matches the ten channels that the first test asserts.
        assertEquals(10, ids.size)
        // The id doubles as the failure message, so a failure names the constant that has no
        // channel.
        ids.forEach { assertNotNull(it, manager.getNotificationChannel(it)) }
    }
}
