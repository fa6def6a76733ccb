/*
 * Reports whether external storage can be read. The storage state must be mounted, either
 * read-write or read-only, and READ_EXTERNAL_STORAGE must be granted for the given context.
 */
package app.storage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat

open class ExternalStorageChecker(application: Context) {
    private val context: Context = application

    private fun isExternalStorageMounted(): Boolean {
        val storageState = Environment.getExternalStorageState()
        // Read-only media also counts, because only reading is being checked.
        return if (Environment.MEDIA_MOUNTED == storageState) {
            true
        } else Environment.MEDIA_MOUNTED_READ_ONLY == storageState
    }

    private fun hasReadPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        return result == PackageManager.PERMISSION_GRANTED
    }

    open fun canReadExternalStorage(): Boolean {
        // The mount state is checked first, and the permission is queried only when storage is
        // mounted.
        return isExternalStorageMounted() && hasReadPermission()
    }
}
