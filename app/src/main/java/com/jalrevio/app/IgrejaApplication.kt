/*
 * Boots the application: Hilt sets up its app-wide component, then onCreate initializes the local
 * database and preferences singletons and registers the notification channel groups and channels.
 * Channel setup runs only on API 26 and later, where channels exist. It creates two groups first,
 * then ten channels through the createChannel helper; nine of the channels are placed in a group.
 * The channel IDs come from NotificationConstants and the group IDs from the two private fields,
 * so those strings link posted notifications to the channel settings the user sees.
 */
package com.jalrevio.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.os.Build

import com.jalrevio.commons.constant.NotificationConstants
import com.jalrevio.old.database.local.LocalDB
import com.jalrevio.old.utils.Prefs

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class IgrejaApplication : Hilt_IgrejaApplication() {

    /**
     * Group IDs are used only inside this class; every grouped channel names one of them, and both
     * groups are registered before any channel that refers to them.
     */
    private val GROUP_COMMON_ID = "group_1"
    private val GROUP_STREAMING_ID = "group_2"

    override fun onCreate() {
        // super.onCreate() runs first because in a Hilt application it performs this class's
        // injection.
        super.onCreate()

        // LocalDB and Prefs are initialized before anything else; onCreate runs before any
        // activity, service or receiver is created, so code in those components can rely on both
        // being ready.
        LocalDB.init(this)
        Prefs.init(this)

        createNotificationChannels()
    }

    private fun createNotificationChannels() {
        // Notification channels and groups exist only from API 26 (O); on older versions nothing
        // is registered here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val notificationManager = getSystemService(NotificationManager::class.java)

            // Group names, like channel names and descriptions, are shown to the user in the
            // system notification settings for this app.
            val groupCommon = NotificationChannelGroup(
                GROUP_COMMON_ID,
                "Common"
            )
            notificationManager.createNotificationChannelGroup(groupCommon)

            val groupStreaming = NotificationChannelGroup(
                GROUP_STREAMING_ID,
                "Streaming"
            )
            notificationManager.createNotificationChannelGroup(groupStreaming)

            // The channel IDs are those of NotificationConstants, so a notification posted to a
            // constant goes to a channel created here. This runs on every launch. Re-creating an
            // existing channel only updates its name and description, and its current importance
            // is kept, so changing importance here needs a new ID.
            createChannel(
                manager = notificationManager,
                channelId = NotificationConstants.CHANNEL_CULTO_ID,
                channelName = "Worship",
                importance = NotificationManager.IMPORTANCE_HIGH,
                description = "This is worship channel",
                group = GROUP_COMMON_ID
            )
            createChannel(
                manager = notificationManager,
                channelId = NotificationConstants.CHANNEL_PLANO_DE_ORACAO,
                channelName = "Scheduled prayer",
                importance = NotificationManager.IMPORTANCE_HIGH,
                description = "This is scheduled prayer channel",
                group = GROUP_COMMON_ID
            )
            createChannel(
                manager = notificationManager,
                channelId = NotificationConstants.CHANNEL_EVENTO_ID,
                channelName = "Event",
                importance = NotificationManager.IMPORTANCE_HIGH,
                description = "This is event channel",
                group = GROUP_COMMON_ID
            )
            createChannel(
                manager = notificationManager,
                channelId = NotificationConstants.CHANNEL_EBD,
                channelName = "EBD",
                importance = NotificationManager.IMPORTANCE_HIGH,
                description = "This is ebd channel",
                group = GROUP_COMMON_ID
            )
            createChannel(
                manager = notificationManager,
                channelId = NotificationConstants.CHANNEL_DEVOCIONAL,
                channelName = "Devotional",
                importance = NotificationManager.IMPORTANCE_HIGH,
                description = "This is devotional channel",
                group = GROUP_COMMON_ID
            )
            createChannel(
                manager = notificationManager,
                channelId = NotificationConstants.CHANNEL_NOTICIA_ID,
                channelName = "News",
                importance = NotificationManager.IMPORTANCE_HIGH,
                description = "This is news channel",
                group = GROUP_COMMON_ID
            )
            createChannel(
                manager = notificationManager,
                channelId = NotificationConstants.CHANNEL_ORACAO_ID,
                channelName = "Prayer",
                importance = NotificationManager.IMPORTANCE_HIGH,
                description = "This is prayer channel",
                group = GROUP_COMMON_ID
            )
            // Radio is the only channel in the streaming group and the only one at IMPORTANCE_LOW,
            // which shows its notifications without sound.
            createChannel(
                manager = notificationManager,
                channelId = NotificationConstants.CHANNEL_RADIO_ID,
                channelName = "Radio",
                importance = NotificationManager.IMPORTANCE_LOW,
                description = "This is radio channel",
                group = GROUP_STREAMING_ID
            )
            createChannel(
                manager = notificationManager,
                channelId = NotificationConstants.CHANNEL_PUBLICATION_ID,
                channelName = "Publication",
                importance = NotificationManager.IMPORTANCE_HIGH,
                description = "This is publication channel",
                group = GROUP_COMMON_ID
            )
            // No group is passed, so group stays null and this channel sits outside both groups;
            // its importance is DEFAULT, between the LOW radio channel and the HIGH ones.
            createChannel(
                manager = notificationManager,
                channelId = NotificationConstants.CHANNEL_NOTIFICATIONS_ID,
                channelName = "Other Notification",
                importance = NotificationManager.IMPORTANCE_DEFAULT,
                description = "This is other notifications channel",
            )
        }
    }

    /**
     * Builds one channel from the arguments and registers it with the given manager; group
     * defaults to null, which leaves the channel ungrouped.
     */
    private fun createChannel(
        manager: NotificationManager,
        channelId: String,
        channelName: String,
        importance: Int,
        description: String,
        group: String? = null
    ) {
        NotificationChannel(
            channelId,
            channelName,
            importance
        ).also { channel ->
            channel.description = description
            channel.group = group
            // Description and group are set before this call because the manager reads them when
            // the channel is registered.
            manager.createNotificationChannel(channel)
        }
    }
}
