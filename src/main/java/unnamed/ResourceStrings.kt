/*
 * Wraps the suspending Compose resource string reads so that non-suspending code can call them
 * synchronously.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource

/**
 * 同步读取国际化资源
 * */
fun readResource(resource: StringResource): String {
    // runBlocking blocks the calling thread until the read completes.
    return runBlocking {
        resource.read()
    }
}


/**
 * 同步格式化国际化资源
 * */
fun formatResource(resource: StringResource, vararg formatArgs: Any): String {
    // Arguments are spread into format unchanged.
    return runBlocking {
        resource.format(*formatArgs)
    }
}
