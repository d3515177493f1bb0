/*
 * Declares every navigation destination as a kotlinx-serializable type implementing Route. Screens
 * without arguments are singleton objects, while Chat, DeviceSetContact, DeviceModifyLockPin,
 * PdfView and WebView are data classes whose properties hold the arguments their screen receives.
 */
package com.dradebex.cim.utils

import kotlinx.serialization.Serializable

object Routes {
    @Serializable
    object Splash: Route

    @Serializable
    object Welcome: Route

    @Serializable
    object ActiveFinish: Route

    @Serializable
    object Create: Route

    /**
     * The address string is the only argument a chat destination carries.
     */
    @Serializable
    data class Chat(val address: String): Route

    @Serializable
    object CreateMultiSend: Route

    @Serializable
    object Home: Route

    @Serializable
    object DeviceSetting: Route

    @Serializable
    object DeviceUpdate: Route

    /**
     * onActive is carried as a navigation argument and is not read in this file.
     */
    @Serializable
    data class DeviceSetContact(
        val onActive: Boolean
    ): Route

    @Serializable
    data class DeviceModifyLockPin(
        val onActive: Boolean
    ): Route

    @Serializable
    object DeviceReset: Route

    @Serializable
    object AppSetting: Route

    @Serializable
    object Feedback: Route

    @Serializable
    object UserAgreement: Route

    @Serializable
    object ConnectDevice: Route

    /**
     * PdfView and WebView have identical fields but stay separate types, so each is its own
     * destination.
     */
    @Serializable
    data class PdfView(
        val title: String,
        val url: String
    ): Route

    @Serializable
    data class WebView(
        val title: String,
        val url: String
    ): Route
}
