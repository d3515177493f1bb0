package com.dradebex.cim.pages.home

import org.jetbrains.compose.resources.DrawableResource
import unnamed.ChatEntity
import unnamed.Res
import unnamed.avatarCommandPlatform
import unnamed.avatarPhone

/** The avatar a chat row shows for the kind of its peer. */
enum class ChatType(private val iconRes: () -> DrawableResource) {
    PHONE({ Res.drawable.avatarPhone }),
    PLATFORM({ Res.drawable.avatarCommandPlatform });

    val icon: DrawableResource get() = iconRes()

    companion object {
        /** The command platform has its own avatar; every other peer is drawn as a phone. */
        fun fromType(type: ChatEntity.Type): ChatType =
            if (type == ChatEntity.Type.PLATFORM) PLATFORM else PHONE
    }
}
