package com.dradebex.cim

import android.app.Application
import android.content.Context
import com.renvorix.app.managers.ActivityManager

/**
 * The Application named in the manifest. It keeps the application context for code that has no
 * Context of its own.
 */
class CimApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        registerActivityLifecycleCallbacks(ActivityManager)
    }

    companion object {
        private lateinit var context: Context

        /**
         * Reading this before onCreate runs throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getContext(): Context = context
    }
}
