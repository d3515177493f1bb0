package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 应用内事件 (实名认证状态变化、认证成功)，供需要的页面收集
 */
object AppEvents {
    /** 实名状态已变化，关心的页面应重新读取 */
    object AuthChanged

    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val events: SharedFlow<Any> = flow

    fun post(event: Any) {
        flow.tryEmit(event)
    }

    fun notifyAuthChanged() = post(AuthChanged)
}

/** 实名认证成功，带服务端返回的令牌 */
data class AuthSuccessEvent(val token: String)
