package com.dradebex.cim.storage.entity

/** The chat screen's name for a stored message. */
typealias MessageEntity = unnamed.ListEntry
