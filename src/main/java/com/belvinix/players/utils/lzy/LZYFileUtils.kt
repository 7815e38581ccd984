/*
 * Copies video and image files into folders under the app's internal files directory, and copies a
 * stored video back out to a given path. It also offers helpers to delete a file, list a folder as
 * URIs and create subfolders. The three save-in methods follow one sequence: create the target
 * folder, derive a free name with getFileExtension, getFileNameWithoutExtension and
 * isFileExistsInDirectory, stream the bytes through a 1024-byte buffer, copy the source's
 * modification time, then optionally delete the source. The copy methods catch every exception,
 * print it and report failure through their return value instead of throwing. No state is kept
 * between calls besides the files themselves.
 */
package com.belvinix.players.utils.lzy

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object LZYFileUtils {
    /*
        * 删除指定路径的文件
        * */
    fun deleteFile(filePath: String): Boolean {
        val file = File(filePath)
        // False covers both a missing path and a failed delete, for example a non-empty directory,
        // so callers cannot tell the two apart.
        return if (file.exists()) {
            file.delete()
        } else {
            false
        }
    }
    /**
     * Copies the file at videoFilePath into filesDir/videos, renamed if needed, and returns true;
     * any exception gives false. A missing source throws when FileInputStream opens, before the
     * destination is created, though the videos folder may already exist by then.
     */
    fun saveVideoFileToPrivateDirectory(context: Context, videoFilePath: String, deleteSourceFile: Boolean): Boolean {
        try {
            // 获取应用程序私有目录下的 /videos/ 路径
            val videosDirectory = File(context.filesDir, "videos")
            if (!videosDirectory.exists()) {
                // The mkdirs result is ignored; if the folder still cannot be made, opening the
                // FileOutputStream throws and the method returns false.
                videosDirectory.mkdirs()
            }

            // 获取原始文件名和扩展名
            val originalFile = File(videoFilePath)
            val originalFileName = originalFile.name
            val fileExtension = getFileExtension(originalFileName)

            var newFileName = originalFileName
            var nameWithoutExtension = getFileNameWithoutExtension(originalFileName)
            // Each loop pass rescans the folder. Example: with clip.mp4 and clip(1).mp4 present,
            // counter reaches 2 and the name becomes clip(2).mp4; the suffix is always built from
            // the original base name, so it never stacks as clip(1)(2).
            var counter = 0

            // 检查目标目录中是否存在同名文件，如果有，创建类似 origin_name(数字) 的新文件名
            while (isFileExistsInDirectory(videosDirectory, nameWithoutExtension, fileExtension)) {
                counter++
                nameWithoutExtension = "${getFileNameWithoutExtension(originalFileName)}($counter)"
            }

            // Only a clash rebuilds the name; otherwise the original name is kept exactly as it
            // was.
            if (counter != 0) {
                newFileName = "$nameWithoutExtension.$fileExtension"
            }

            // 创建目标文件
            val destinationFile = File(videosDirectory, newFileName)

            // 复制文件
            FileInputStream(File(videoFilePath)).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at end of stream, which ends the loop; a 2500-byte file is
                    // written as 1024, 1024 and 452 bytes, so memory use stays fixed whatever the
                    // file size.
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                    outputStream.flush()
                }
            }

            // 设置保存后文件的修改时间和源文件一致
            destinationFile.setLastModified(File(videoFilePath).lastModified())

            // 删除原始文件
            if(deleteSourceFile){
                // The source is removed only after the copy finished without an exception, so a
                // failed copy keeps it; a failed delete is just logged and the method still
                // returns true.
                val sourceFile = File(videoFilePath)
                if (sourceFile.exists()) {
                    if (!sourceFile.delete()) {
                        Log.e("lzy", "无法删除源文件：${sourceFile.absolutePath}")
                    }
                }
            }

            Log.d("lzy", "${destinationFile.name}文件保存至：${destinationFile.absolutePath}")
            return true
        }
        catch (ex: Exception) {
            // Exceptions such as a missing source or an unwritable folder are printed and turned
            // into false instead of reaching the caller.
            ex.printStackTrace()
            return false
        }
    }
    /**
     * Same copy as saveVideoFileToPrivateDirectory, but it can target a subfolder of videos and
     * returns the destination's absolute path, or an empty string when anything threw, so callers
     * learn the final, possibly renamed, name.
     */
    fun saveVideoFileToPrivateDirectory2(context: Context, videoFilePath: String, deleteSourceFile: Boolean, toFilePath:String): String {
        try {
            // 获取应用程序私有目录下的 /videos/ 路径
            var videosDirectory = File(context.filesDir, "videos")
            // A non-empty toFilePath is taken as a relative path, so trip/day1 targets
            // filesDir/videos/trip/day1 and mkdirs below creates both levels.
            if(toFilePath != ""){
                videosDirectory = File(context.filesDir, "videos/$toFilePath")
            }
            if (!videosDirectory.exists()) {
                videosDirectory.mkdirs()
            }

            // 获取原始文件名和扩展名
            val originalFile = File(videoFilePath)
            val originalFileName = originalFile.name
            val fileExtension = getFileExtension(originalFileName)

            var newFileName = originalFileName
            var nameWithoutExtension = getFileNameWithoutExtension(originalFileName)
            var counter = 0

            // 检查目标目录中是否存在同名文件，如果有，创建类似 origin_name(数字) 的新文件名
            while (isFileExistsInDirectory(videosDirectory, nameWithoutExtension, fileExtension)) {
                counter++
                nameWithoutExtension = "${getFileNameWithoutExtension(originalFileName)}($counter)"
            }

            if (counter != 0) {
                newFileName = "$nameWithoutExtension.$fileExtension"
            }

            // 创建目标文件
            val destinationFile = File(videosDirectory, newFileName)

            // 复制文件
            FileInputStream(File(videoFilePath)).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                    outputStream.flush()
                }
            }

            // 设置保存后文件的修改时间和源文件一致
            destinationFile.setLastModified(File(videoFilePath).lastModified())

            // 删除原始文件
            if(deleteSourceFile){
                val sourceFile = File(videoFilePath)
                if (sourceFile.exists()) {
                    if (!sourceFile.delete()) {
                        Log.e("lzy", "无法删除源文件：${sourceFile.absolutePath}")
                    }
                }
            }

            Log.d("lzy", "${destinationFile.name}文件保存至：${destinationFile.absolutePath}")
            return destinationFile.absolutePath
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            return ""
        }
    }
    /**
     * Matches the exact full name, case-sensitive; a name without an extension also matches
     * without the dot. listFiles gives null for a missing or unreadable directory, which counts
     * as no clash.
     */
    private fun isFileExistsInDirectory(directory: File, fileName: String, fileExtension: String): Boolean {
        val files = directory.listFiles()
        if (files != null) {
            for (file in files) {
                // && binds tighter than ||, so the bare-name test applies only when the extension
                // is empty; for example, base clip with no extension matches a file named clip.
                if (file.name == "$fileName.$fileExtension" || fileExtension.isEmpty() && file.name == fileName) {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Splits at the last dot only: movie.final.mp4 gives movie.final, a name without a dot comes
     * back whole, and .nomedia gives an empty base.
     */
    private fun getFileNameWithoutExtension(fileName: String): String {
        val index = fileName.lastIndexOf('.')
        return if (index != -1) {
            fileName.substring(0, index)
        } else {
            fileName
        }
    }
    /**
     * Takes the text after the last dot: archive.tar.gz gives gz, while a name without a dot or
     * ending in a dot gives an empty string.
     */
    private fun getFileExtension(fileName: String): String {
        val index = fileName.lastIndexOf('.')
        return if (index == -1) {
            ""
        } else {
            fileName.substring(index + 1)
        }
    }
    /**
     * Copies fileName from filesDir/videos to the absolute path videoFilePath, the reverse of the
     * save-in methods. A missing source returns false before any copy. An existing destination is
     * truncated and overwritten, and a missing destination parent folder makes FileOutputStream
     * throw, giving false.
     */
    fun saveVideoFileToDesignatedDirectory(context: Context, fileName: String, videoFilePath: String, deleteSourceFile: Boolean): Boolean {
        try {
            // 获取应用程序私有目录下的 /videos/ 路径
            val videosDirectory = File(context.filesDir, "videos")

            // 创建源文件对象
            val sourceFile = File(videosDirectory, fileName)

            // 检查源文件是否存在
            if (!sourceFile.exists()) {
                Log.e("FileUtils", "源文件不存在")
                return false
            }

            // 创建目标文件
            val destinationFile = File(videoFilePath)

            // 复制源文件到目标路径
            FileInputStream(sourceFile).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                    outputStream.flush()
                }
            }

            // 设置新文件的修改时间和源文件一致
            destinationFile.setLastModified(sourceFile.lastModified())

            // 通知 MediaScanner 更新媒体库
            MediaScannerConnection.scanFile(context, arrayOf(destinationFile.absolutePath), null, null)

            // 删除源文件
            if (deleteSourceFile && !sourceFile.delete()) {
                // Reached only when deleteSourceFile is true and delete failed; && short-circuits,
                // so no deletion is attempted otherwise, and the method still returns true.
                Log.e("lzy", "无法删除源文件：${sourceFile.absolutePath}")
            }

            // scanFile only starts an asynchronous scan, so true is returned without waiting for
            // the media library to pick up the new file.
            Log.d("FileUtils", "${destinationFile.name} 文件保存至：${destinationFile.absolutePath}")
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }
    /**
     * Returns file URIs for the direct children of directory without recursing: all subdirectories
     * first, then regular files, each group in listFiles order. A missing path, a non-directory or
     * an unreadable listing gives an empty list, and entries that are neither file nor directory
     * are skipped.
     */
    fun getAllUrisInDirectory(directory: File): List<Uri> {
        val uris = mutableListOf<Uri>()
        if (directory.exists() && directory.isDirectory) {
            val files = directory.listFiles() ?: return uris

            // 将目录路径转换为 URI
            files.filter { it.isDirectory }.forEach { dir ->
                val uri = Uri.fromFile(dir)
                uris.add(uri)
            }

            // 将文件路径转换为 URI
            files.filter { it.isFile }.forEach { file ->
                val uri = Uri.fromFile(file)
                uris.add(uri)
            }
        }
        return uris
    }
    /**
     * Returns the absolute path of filesDir/videos/subdirectoryName, creating it and its parent
     * when absent; null only when mkdirs fails for the subfolder. The parent's mkdirs result is
     * not checked, but a failure there also makes the subfolder mkdirs fail.
     */
    fun createSubdirectoryInVideos(context: Context, subdirectoryName: String): String? {
        // 获取应用程序私有目录下的 /videos/ 路径
        val videosDirectory = File(context.filesDir, "videos")
        if (!videosDirectory.exists()) {
            videosDirectory.mkdirs()
        }

        // 在 /videos/ 下创建子目录
        val subdirectory = File(videosDirectory, subdirectoryName)
        return if (!subdirectory.exists()) {
            // 如果子目录不存在，则创建
            if (subdirectory.mkdirs()) {
                // 返回创建成功的子目录路径
                subdirectory.absolutePath
            } else {
                // 创建子目录失败
                null
            }
        } else {
            // 子目录已存在，返回已有的子目录路径
            subdirectory.absolutePath
        }
    }
    /**
     * Same lookup-or-create as createSubdirectoryInVideos, rooted at filesDir/images; an existing
     * subfolder's path is returned without calling mkdirs.
     */
    fun createSubdirectoryInImages(context: Context, subdirectoryName: String): String? {
        // 获取应用程序私有目录下的 /images/ 路径
        val imagesDirectory = File(context.filesDir, "images")
        if (!imagesDirectory.exists()) {
            imagesDirectory.mkdirs()
        }

        // 在 /images/ 下创建子目录
        val subdirectory = File(imagesDirectory, subdirectoryName)
        return if (!subdirectory.exists()) {
            // 如果子目录不存在，则创建
            if (subdirectory.mkdirs()) {
                // 返回创建成功的子目录路径
                subdirectory.absolutePath
            } else {
                // 创建子目录失败
                null
            }
        } else {
            // 子目录已存在，返回已有的子目录路径
            subdirectory.absolutePath
        }
    }
    /**
     * Image counterpart of saveVideoFileToPrivateDirectory2: copies into filesDir/images or
     * images/<toFilePath> with the same clash renaming, so a second photo.jpg becomes
     * photo(1).jpg, but reports only true or false.
     */
    fun saveImageFileToPrivateDirectory(context: Context, imageFilePath: String, deleteSourceFile: Boolean, toFilePath:String): Boolean {
        try {
            // 获取应用程序私有目录下的 /images/ 路径
            var imagesDirectory = File(context.filesDir, "images")
            if(toFilePath != ""){
                imagesDirectory = File(context.filesDir, "images/$toFilePath")
            }
            if (!imagesDirectory.exists()) {
                imagesDirectory.mkdirs()
            }

            // 获取原始文件名和扩展名
            val originalFile = File(imageFilePath)
            val originalFileName = originalFile.name
            val fileExtension = getFileExtension(originalFileName)

            var newFileName = originalFileName
            var nameWithoutExtension = getFileNameWithoutExtension(originalFileName)
            var counter = 0

            // 检查目标目录中是否存在同名文件，如果有，创建类似 origin_name(数字) 的新文件名
            while (isFileExistsInDirectory(imagesDirectory, nameWithoutExtension, fileExtension)) {
                counter++
                nameWithoutExtension = "${getFileNameWithoutExtension(originalFileName)}($counter)"
            }

            if (counter != 0) {
                newFileName = "$nameWithoutExtension.$fileExtension"
            }

            // 创建目标文件
            val destinationFile = File(imagesDirectory, newFileName)

            // 复制文件
            FileInputStream(File(imageFilePath)).use { inputStream ->
                FileOutputStream(destinationFile).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                    outputStream.flush()
                }
            }

            // 设置保存后文件的修改时间和源文件一致
            destinationFile.setLastModified(File(imageFilePath).lastModified())

            // 删除原始文件
            if(deleteSourceFile){
                // As in the video methods, the source is deleted only after a complete copy, and a
                // failed delete still yields true.
                val sourceFile = File(imageFilePath)
                if (sourceFile.exists()) {
                    if (!sourceFile.delete()) {
                        Log.e("lzy", "无法删除源文件：${sourceFile.absolutePath}")
                    }
                }
            }

            Log.d("lzy", "${destinationFile.name}文件保存至：${destinationFile.absolutePath}")
            return true
        }
        catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }
}
