/*
 * A FileProvider subclass whose companion getUriForFile forwards to FileProvider's, returning a
 * content Uri for the file under the given authority.
 */
package com.sy.module_picedit.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Shares the editor's cache files with the crop app (authority: <package>.fileProvider). */
class BaseConfigFileProvider : FileProvider() {
    companion object {
        fun getUriForFile(context: Context, authority: String, file: File): Uri =
            FileProvider.getUriForFile(context, authority, file)
    }
}
