/*
 * Stores the Application in a companion lateinit field through androidx.startup; reading
 * application before create runs throws UninitializedPropertyAccessException.
 */
package com.dradebex.cim.data

import android.app.Application
import android.content.Context
import androidx.startup.Initializer

class StartupInitializer: Initializer<Unit> {
    companion object {
        lateinit var application: Application
    }
    fun initApplication(context: Context) {
        application = context as Application
    }
    override fun create(context: Context) {
        initApplication(context)
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
}
