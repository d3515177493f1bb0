/*
 * Builds a DataStore whose file sits in the application's files directory under the given name,
 * passing createDataStore a lambda that produces that path; callers cast the untyped result.
 */
package unnamed

import androidx.datastore.core.DataStore
import com.renvorix.datastore.DataStoreAppHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * 在应用的专属目录下创建一个"数据持久化保存"工具类
 * @param name String 保存的文件名
 * @return DataStore<*> 需要在获取的地方强转为正确的类型
 */
fun create(name: String, scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())): DataStore<*> {
    return createDataStore(
        producePath = { resolveFilePath(name) },
        scope = scope
    )
}

private fun resolveFilePath(fileName: String): String {
    // The application comes from DataStoreAppHolder, which must be able to supply it before the
    // path is produced.
    val application = DataStoreAppHolder.getApplication()
    return application.filesDir.resolve(fileName).absolutePath
}
