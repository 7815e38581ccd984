/*
 * copyFile copies a file byte by byte. The Documents case first picks a free name, and afterwards
 * has the media scanner index the copy.
 */
package com.belvinix.players.utils.lzy;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies for the private libraries. Both return false when the copy failed, so the caller keeps
 * the source.
 */
public class FileUtils {

    /**
     * Copies a file out to the public Documents folder; a name already there gets "(1)", "(2)" ...
     */
    public static boolean saveFileToDocuments(Context context, String srcPath, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // The extension starts at the last dot after the first character. clip.mp4 gives
        // clip(1).mp4 and a.b.mp4 gives a.b(1).mp4, while .nomedia has no extension and becomes
        // .nomedia(1).
        int dot = fileName.lastIndexOf('.');
        String base = dot > 0 ? fileName.substring(0, dot) : fileName;
        String ext = dot > 0 ? fileName.substring(dot) : "";
        File dest = new File(dir, fileName);
        // Counts up from 1 and stops at the first name not taken.
        for (int i = 1; dest.exists(); i++) {
            dest = new File(dir, base + "(" + i + ")" + ext);
        }
        if (!copyFile(context, srcPath, dest.getAbsolutePath())) {
            return false;
        }
        MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, null, null);
        return true;
    }

    public static boolean copyFile(Context context, String srcPath, String destPath) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        // A missing path or a directory fails before the destination is opened, so no empty file
        // is created.
        if (!src.isFile()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.e("FileUtils", "copy failed: " + srcPath, e);
            // The half-written destination is removed, so a failed copy leaves nothing behind.
            dest.delete();
            return false;
        }
    }
}
