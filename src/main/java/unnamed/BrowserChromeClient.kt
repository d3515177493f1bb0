/*
 * Bridges WebView callbacks to a shared WebViewState: it records load progress, page title and
 * URL, and answers the page's permission requests. Both state and context are lateinit, so they
 * must be assigned before the WebView invokes any callback that reads them. Flags in
 * state.config.settings decide whether a blank video poster is supplied and whether protected
 * media and MIDI sysex are granted. Audio and video capture are granted only when the app already
 * holds the matching Android permission. lastUrl remembers the URL from the previous progress
 * update so that late progress for an already finished page is ignored.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.content.ContextCompat

/**
 * Custom chrome client to hook into the WebView and its progress in loading a page.
 */
open class BrowserChromeClient : WebChromeClient() {

    /**
     * Read by the poster, permission, progress and title callbacks; open so subclasses can supply
     * their own state.
     */
    open lateinit var state: WebViewState
    /**
     * Used only for the runtime permission check in onPermissionRequest.
     */
    lateinit var context: Context

    /**
     * Starts empty, and a null view.url is also stored as empty.
     */
    private var lastUrl = ""

    override fun getDefaultVideoPoster(): Bitmap? {
        // When posters are enabled, a blank 50x50 ARGB_8888 bitmap replaces the WebView default.
        return if (state.config.settings.posterEnabled)
            Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        else
            super.getDefaultVideoPoster()
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        val resourcesToGrant = mutableListOf<String>()
        Logger.d { "onPermissionRequest received request for resources [${request.resources}]" }

        // Each resource either maps to an Android permission to check, or is decided here from
        // settings and yields null. Example: [AUDIO_CAPTURE, MIDI_SYSEX] with RECORD_AUDIO held
        // and midiSysexEnabled false grants only [AUDIO_CAPTURE].
        for (requestedResource in request.resources) {
            val accordingPermission = when (requestedResource) {
                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> Manifest.permission.RECORD_AUDIO
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> Manifest.permission.CAMERA
                // Granted straight from the setting, with no runtime permission behind it; the
                // null skips the check below.
                PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> {
                    if (state.config.settings.protectedMediaEnabled)
                        resourcesToGrant.add(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)
                    null
                }

                PermissionRequest.RESOURCE_MIDI_SYSEX -> {
                    if (state.config.settings.midiSysexEnabled)
                        resourcesToGrant.add(PermissionRequest.RESOURCE_MIDI_SYSEX)
                    null
                }

                else -> null
            }
            // Runs only for audio and video capture, the resources that mapped to a permission.
            accordingPermission?.let {
                val granted =
                    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
                if (granted) {
                    resourcesToGrant.add(requestedResource)
                    Logger.d {
                        "onPermissionRequest permission [$accordingPermission]" + " was already granted for resource [$requestedResource]"
                    }
                } else {
                    Logger.w {
                        "onPermissionRequest didn't find already granted permission [$accordingPermission]" + " for resource [$requestedResource]"
                    }
                }
            }
        }

        // A partial grant is allowed, and the whole request is denied only when nothing qualified.
        if (resourcesToGrant.isNotEmpty()) {
            request.grant(resourcesToGrant.toTypedArray())
            Logger.d { "onPermissionRequest granted permissions: ${resourcesToGrant.joinToString()}" }
        } else {
            request.deny()
            Logger.d { "onPermissionRequest denied permissions: ${request.resources}" }
        }
    }

    /**
     * 处理页面加载进度
     */
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress);

        // Once Finished, more progress for the same URL returns early, so Finished is not flipped
        // back to Loading. A new URL passes and restarts tracking.
        if (state.loadState is LoadState.Finished && view.url == lastUrl) {
            return
        }

        // Progress 45 becomes Loading(0.45f); 100 becomes Finished.
        state.loadState = if (newProgress == 100) LoadState.Finished else LoadState.Loading(
            newProgress / 100f
        )
        lastUrl = view.url ?: ""
    }

    /**
     * 处理 icon
     */
    override fun onReceivedIcon(view: WebView, icon: Bitmap?) {
        // The icon is not stored in state.
        super.onReceivedIcon(view, icon)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        Logger.d { "onReceivedTitle: $title url:${view.url}" }
        // The title may be null, and a null URL is stored as empty.
        state.pageTitle = title
        state.pageUrl = view.url ?: ""

    }

}
