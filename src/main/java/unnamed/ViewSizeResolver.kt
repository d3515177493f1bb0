/*
 * Resolves a View's width and height, minus padding when usesPadding() asks for it, into Dimension
 * values, and waits for them when the view is not laid out yet. width and height each run
 * toDimension on the layout-param size first and the measured size second; size is non-null only
 * when both are. awaitSize returns at once if size is known, otherwise registers a pre-draw
 * listener that resumes once a size appears and is removed on success or cancellation.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * 用于解析 [View] 尺寸的接口。
 */
interface ViewSizeResolver : TransitionResult {

    val view: View

    /**
     * 计算尺寸时是否减去视图的内边距。
     */
    fun usesPadding(): Boolean

    /**
     * 返回 [view] 的尺寸；宽或高未知时返回 null。
     */
    val size: Size2? get() {
        val width = width ?: return null
        val height = height ?: return null
        return Size2(width, height)
    }

    /**
     * 返回已调整到 [view] 的宽度。
     */
    val width: Dimension? get() {
        // 检查布局参数是否设置了固定尺寸。
        val params = view.layoutParams
        // Missing layout params give -1, the same value as MATCH_PARENT, which toDimension then
        // passes over in favour of the measured size.
        val paramWidth = params?.width ?: -1

        // 计算尺寸时减去内边距。
        val paddingWidth = if (usesPadding()) view.paddingLeft + view.paddingRight else 0
        return toDimension(paramWidth, view.width, paddingWidth)
    }

    /**
     * 返回已调整到 [view] 的高度。
     */
    val height: Dimension? get() {
        // 检查布局参数是否设置了固定尺寸。
        val params = view.layoutParams
        val paramHeight = params?.height ?: -1

        // 计算尺寸时减去内边距。
        val paddingHeight = if (usesPadding()) view.paddingTop + view.paddingBottom else 0
        return toDimension(paramHeight, view.height, paddingHeight)
    }

    /**
     * 挂起直到 [size] 不为 null。
     */
    override suspend fun awaitSize(): Size2 {
        size?.let { return it }
        return suspendCancellableCoroutine { cont ->
            val observer = view.viewTreeObserver
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
                // Guards against resuming the continuation twice if onPreDraw fires again.
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    val size = this@ViewSizeResolver.size
                    if (size != null) {
                        removePreDrawListener(observer, this)
                        if (!isResumed) {
                            isResumed = true
                            cont.resume(size)
                        }
                    }
                    return true
                }
            }
            observer.addOnPreDrawListener(preDrawListener)

            // Cancelling the waiting coroutine also detaches the listener so it stops being
            // called.
            cont.invokeOnCancellation { removePreDrawListener(observer, preDrawListener) }
        }
    }

    /**
     * 将布局参数尺寸或视图尺寸减去内边距后转换为 [Dimension]；均不可用时返回 null。
     */
    fun toDimension(paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Dimension.Undefined
        }
        // For example, 200 px with 20 px padding gives 180; MATCH_PARENT (-1) goes negative and
        // falls through.
        val insetParamSize = paramSize - paddingSize
        if (insetParamSize > 0) {
            return IntValues.pixels(insetParamSize)
        }
        val insetViewSize = viewSize - paddingSize
        // A view that is not laid out yet has size 0, so this check fails and null tells awaitSize
        // to keep waiting.
        if (insetViewSize > 0) {
            return IntValues.pixels(insetViewSize)
        }
        return null
    }

    /**
     * 从 [observer] 中移除 [listener]；若 [observer] 已失效，则从 [view] 当前的 [ViewTreeObserver] 中移除。
     */
    fun removePreDrawListener(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        // The captured observer may no longer be alive after the view tree changes, so the view's
        // current observer is used instead.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
