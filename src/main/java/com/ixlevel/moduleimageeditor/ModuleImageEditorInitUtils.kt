/*
 * Reading application before init has run throws UninitializedPropertyAccessException, since it is
 * lateinit; only init can set it.
 */
package com.ixlevel.moduleimageeditor

import android.app.Application

/**
 * Keeps the application for the image editor module; set after the privacy consent.
 */
object ModuleImageEditorInitUtils {
    lateinit var application: Application
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
