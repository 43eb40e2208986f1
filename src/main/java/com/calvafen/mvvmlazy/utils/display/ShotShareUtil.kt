package com.calvafen.mvvmlazy.utils.display

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import android.view.Window
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Pictures of views: capture, save to the pictures collection, share.
 */
object ShotShareUtil {

    /**
     * Draws the view, as the window shows it, into a bitmap handed to the callback.
     */
    fun captureView(view: View, window: Window, callback: (Bitmap) -> Unit) {
        // createBitmap rejects a zero size, so a view not yet laid out still yields a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Drawn later on the main thread, where the callback also runs; the bitmap keeps the size
        // taken now.
        window.decorView.post {
            view.draw(Canvas(bitmap))
            callback(bitmap)
        }
    }

    /**
     * Saves the bitmap as a PNG in the app's pictures folder and hands it to the media scanner;
     * returns its path, "" on failure.
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap): String {
        return try {
            // Null when shared storage is unavailable.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return ""
            dir.mkdirs()
            // Named by the millisecond, so two saves in the same millisecond overwrite each other.
            val file = File(dir, "IMG_${System.currentTimeMillis()}.png")
            // PNG is lossless; the quality 100 is ignored.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Offers the image to other apps through a share chooser, as a content:// uri.
     */
    fun shareImg(context: Context, title: String?, text: String?, file: File) {
        // The authority must match a FileProvider declared for this package, and the file must lie
        // under one of its paths, or this throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            title?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            text?.let { putExtra(Intent.EXTRA_TEXT, it) }
            // Lets the receiving app read the uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, title))
    }
}
