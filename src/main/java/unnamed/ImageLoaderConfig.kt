/*
 * Registers image-loading components on a builder and chooses how each request's target is
 * handled. registerComponents makes its registrations in a fixed sequence. It then builds one
 * limiter from the config and passes that same instance to both decoder registrations. One of
 * those registrations is gated by isHardwareDecodeEnabled. resolveTarget and isViewBacked both
 * check request.y() for hu8.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.Deferred

/**
 * 图片加载组件注册及请求目标相关的工具。
 */
object ImageLoaderConfig {

    /**
     * 注册 Android 平台的组件（映射器、键器、获取器、解码器）。
     *
     * @param builder 组件注册 Builder
     * @param config ImageLoader 配置
     * @return 同一个 builder 实例（便于链式）
     */
    fun registerComponents(
        builder: yf1.a,
        config: c96.a,
    ): yf1.a {
        // The registrations are keyed by class: Uri, Int, gp8 and Drawable.
        builder.k(hf(), Uri::class)
        builder.k(nf6(), Int::class)
        builder.j(xd(), gp8::class)
        builder.h(ut.a(), gp8::class)
        builder.h(ft1.a(), gp8::class)
        builder.h(wf6.a(), gp8::class)
        builder.h(br2.a(), Drawable::class)

        // 解码器共用的并发限制器
        val limiter = j27.b(av3.b(config))

        // 仅在 API 29+ 且配置满足时注册
        if (isHardwareDecodeEnabled(config)) {
            // When this branch runs, this registration comes before the unconditional one below.
            // Both receive the same limiter object.
            builder.g(yg7.a(limiter))
        }

        // 始终注册
        builder.g(qk0.c(limiter, av3.a(config)))

        return builder
    }

    /**
     * 判断是否注册仅在 API 29+ 可用的解码器。
     */
    fun isHardwareDecodeEnabled(config: c96.a): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            av3.c(config) &&
            av3.a(config) == ly2.c

    /**
     * 根据请求目标创建对应的处理对象。
     */
    fun resolveTarget(
        request: gv3,
        deferred: Deferred<*>,
    ): zk2 {
        // y() is called a second time for the cast. Only a hu8 target has its view wrapped and
        // bound to the deferred.
        if (request.y() is hu8) {
            return ku8.a((request.y() as hu8).view).b(deferred)
        }

        // Every other target, including null, gets an rn5 that holds only the deferred.
        return rn5(deferred)
    }

    /**
     * 判断请求是否需要 View 相关的处理。
     */
    fun isViewBacked(request: gv3): Boolean =
        request.y() is hu8 || request.x() is fu8 ||
            jv3.k(request) != null
}
