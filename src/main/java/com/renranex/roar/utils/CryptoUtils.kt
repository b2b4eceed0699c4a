package com.renranex.roar.utils

import android.content.Context
import java.io.File
import java.security.MessageDigest

/**
 * Hashing, and copying asset files to storage.
 */
object CryptoUtils {

    /** Lower-case hex MD5 of the text. */
    @JvmStatic
    fun md5(text: String?): String = Md5Utils.md5(text)

    object Md5Utils {
        @JvmStatic
        fun md5(text: String?): String {
            val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
            return digest.joinToString("") { "%02x".format(it) }
        }

        /**
         * Copies the first existing asset of [assetPaths] to [destPath] on a worker thread, then
         * runs [onDone] there (also when nothing could be copied).
         */
        @JvmStatic
        fun copyAssetsToStorage(context: Context, destPath: String, assetPaths: Array<String>, onDone: () -> Unit) {
            Thread {
                try {
                    val dest = File(destPath)
                    dest.parentFile?.mkdirs()
                    for (asset in assetPaths) {
                        try {
                            context.assets.open(asset).use { input ->
                                dest.outputStream().use { output -> input.copyTo(output) }
                            }
                            break
                        } catch (e: Exception) {
                            LogUtils.e("CryptoUtils", "asset $asset not copied: ${e.message}")
                        }
                    }
                } finally {
                    onDone()
                }
            }.start()
        }
    }
}
