/*
 * Stores the Application passed in by androidx.startup in a companion field, so code without a
 * Context can reach it.
 */
package com.dradebex.cim.storage

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

class StartupInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        application = context as Application
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>?>?> {
        return mutableListOf()
    }

    companion object {
        /**
         * Reading this before create has run throws.
         */
        lateinit var application: Application
    }
}
