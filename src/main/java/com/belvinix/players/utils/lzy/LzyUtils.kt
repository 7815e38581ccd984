/*
 * Saves a Bitmap as a quality-100 JPEG in the shared Pictures/<app name> collection through
 * MediaStore and returns whether it worked. The file name comes from a time stamp, the entry is
 * inserted, and the bitmap is streamed into the URI MediaStore returns. From Android 10 the
 * pending flag is cleared afterwards so the finished image becomes visible. Every exception,
 * including a failed insert, is caught and turned into false.
 */
package com.belvinix.players.utils.lzy

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import com.belvinix.players.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LzyUtils {
    fun saveScreenshotToAppSpecificFolder(context: Context, bitmap: Bitmap): Boolean {
        return try {
            // The stamp resolves only to whole seconds, so two saves within one second ask for the
            // same display name.
            val fileName = "lzyss_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".jpg"
            val picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val directory = File(picturesDirectory, context.getString(R.string.app_name))
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // The JPEG itself is written through MediaStore: under RELATIVE_PATH from Android 10,
            // and below it at a DATA path in the folder created above.
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/" + context.getString(R.string.app_name))
                } else {
                    put(MediaStore.MediaColumns.DATA, File(directory, fileName).absolutePath)
                }
            }

            val resolver = context.contentResolver
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri != null) {
                resolver.openOutputStream(uri)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    outputStream.flush()
                }

                // clear() drops name, type and path so the update changes only IS_PENDING; setting
                // it to 0 publishes the entry that stayed hidden while being written.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                }

                Log.d("lzy", "File saved to: $uri")
                notifyMediaScanner(context, uri.toString())
                true
            } else {
                // This throw is caught just below, so a failed insert returns false like any other
                // error.
                throw RuntimeException("Failed to create new MediaStore entry")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    /**
     * scanFile runs asynchronously; the callback only logs the scanned path and the URI it
     * reports.
     */
    private fun notifyMediaScanner(context: Context, filePath: String) {
        MediaScannerConnection.scanFile(
            context,
            arrayOf(filePath),
            null
        ) { path, uri ->
            Log.d("lzy", "Scanned $path:")
            Log.d("lzy", "-> uri=$uri")
        }
    }
}
