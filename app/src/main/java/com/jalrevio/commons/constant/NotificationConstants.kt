/*
 * Holds the string IDs of the notification channels that IgrejaApplication registers and the
 * integer IDs used when posting notifications.
 */
package com.jalrevio.commons.constant

object NotificationConstants {

    /**
     * These strings are the persistent channel keys; the user's settings for a channel stay
     * attached to its ID, and all ten share the same prefix.
     */
    const val CHANNEL_CULTO_ID = "3016_culto"
    const val CHANNEL_PLANO_DE_ORACAO = "3016_plano_de_oracao"
    const val CHANNEL_EVENTO_ID = "3016_evento"
    const val CHANNEL_EBD = "3016_ebd"
    const val CHANNEL_DEVOCIONAL = "3016_devocional"
    const val CHANNEL_NOTICIA_ID = "3016_noticia"
    const val CHANNEL_ORACAO_ID = "3016_oracao"
    const val CHANNEL_RADIO_ID = "3016_radio"
    const val CHANNEL_PUBLICATION_ID = "3016_publication"
    const val CHANNEL_NOTIFICATIONS_ID = "3016_notificacao"

    /**
     * Posting with an ID that is already showing replaces that notification, so each feature has
     * its own value from 1 to 9, and 0 is the default.
     */
    const val NOTIFICATIONS_ID_CULTO = 1
    const val NOTIFICATIONS_ID_EVENTO = 2
    const val NOTIFICATIONS_ID_NOTICIA = 3
    const val NOTIFICATIONS_ID_ORACAO = 4
    const val NOTIFICATIONS_ID_PLANO_DE_ORACAO = 5
    const val NOTIFICATIONS_ID_RADIO = 6
    const val NOTIFICATIONS_ID_EBD = 7
    const val NOTIFICATIONS_ID_DEVOCIONAL = 8
    const val NOTIFICATIONS_ID_PUBLICATION = 9
    const val NOTIFICATIONS_ID_DEFAULT = 0
}
