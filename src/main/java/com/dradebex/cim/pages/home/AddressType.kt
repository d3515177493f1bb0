package com.dradebex.cim.pages.home

import org.jetbrains.compose.resources.DrawableResource
import unnamed.AppResources
import unnamed.MessageService
import unnamed.avatarCommandPlatform
import unnamed.avatarPhone

/** 会话地址的类别：平台地址或手机号，决定消息旁的头像。 */
enum class AddressType {
    PHONE,
    PLATFORM;

    fun icon(): DrawableResource = when (this) {
        PHONE -> AppResources.DrawableRes.avatarPhone
        PLATFORM -> AppResources.DrawableRes.avatarCommandPlatform
    }

    companion object {
        fun from(address: String): AddressType =
            if (MessageService.isPlatformAddress(address)) PLATFORM else PHONE
    }
}
