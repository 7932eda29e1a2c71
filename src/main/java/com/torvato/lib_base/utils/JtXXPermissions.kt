/*
 * Checks the given permissions and runs the action at once when all are granted. Otherwise it
 * registers a one-shot result launcher on the activity, asks the user, and runs the action only if
 * every permission was granted. Nothing is reported to the caller on denial.
 */
package com.torvato.lib_base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Runs an action that needs permissions: at once when they are granted, otherwise after the user
 * grants them when asked.
 */
object JtXXPermissions {

    /** The permissions to read and save pictures on this Android version. */
    private val galleryPermissions: Array<String>
        get() = when {
            // API 33 and up asks for READ_MEDIA_IMAGES, API 29 to 32 for read access only, and
            // older versions for both read and write.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    fun requestGallery(context: Context, action: () -> Unit) {
        requestPermission(context, "", galleryPermissions.toList(), action)
    }

    fun requestPermission(context: Context, tip: String, permissions: List<String>, action: () -> Unit) {
        // all is true for an empty list, so passing no permissions runs the action at once.
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            action()
            return
        }
        // context must be a ComponentActivity at this point, or the cast throws.
        val activity = context as ComponentActivity
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly, rather than through registerForActivityResult,
        // works after onCreate. The nanoTime key keeps requests made close together apart.
        launcher = activity.activityResultRegistry.register(
            "JtXXPermissions#" + System.nanoTime(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // The launcher has already unregistered itself, so each request leaves no registration
            // behind. An empty result, as when the request is interrupted, counts as denied.
            if (result.isNotEmpty() && result.values.all { it }) action()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
