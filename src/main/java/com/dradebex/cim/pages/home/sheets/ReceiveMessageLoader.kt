/*
 * Reads files/receive_message.json from resources, decodes it as text and wraps it as a Lottie
 * JSON composition spec.
 */
package com.dradebex.cim.pages.home.sheets

import io.github.alexzhirkevich.compottie.LottieCompositionSpec
import unnamed.Res

suspend fun loadReceiveMessage() = LottieCompositionSpec.JsonString(
    Res.readBytes("files/receive_message.json").decodeToString(),
)
