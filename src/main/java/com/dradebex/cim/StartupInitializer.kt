/*
 * Stores the Application when androidx Startup runs create. It declares no dependencies.
 */
package com.dradebex.cim

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

/**
 * 启动初始化
 */
class StartupInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        application = context as Application
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }

    companion object {
        /**
         * Reading this before create runs throws UninitializedPropertyAccessException.
         */
        lateinit var application: Application
    }
}
