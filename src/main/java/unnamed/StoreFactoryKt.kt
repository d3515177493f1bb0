/*
 * Hands options and scope, both defaulted when omitted, to bb.a.
 */
package unnamed

/**
 * 使用给定配置与作用域创建实例，参数缺省时使用默认值
 */
public fun createStore(
    options: DataStoreOptions = DataStoreOptions(),
    scope: fy1 = ScopeFactory.createScope(sk2.a())
): lq1 {
    return bb.a(options, scope)
}
