/*
 * Reads media data from either an app asset or a plain file through one interface, branching each
 * method on the flag set by the constructor. The asset constructor opens a file descriptor, which
 * is handed to MediaExtractor, and a buffered stream for sequential reads. The file constructor
 * only validates the file. For files, startRandomRead must run before read or skip, or they return
 * -1 or do nothing. closeRandomRead ends a read session; close releases asset handles and does
 * nothing for files.
 */
package com.tencent.qgame.animplayer

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.media.MediaExtractor
import java.io.File
import java.io.FileNotFoundException
import java.io.RandomAccessFile

/**
 * 兼容文件读取和资源包读取
 */
class FileContainer {
    /**
     * Fixed by whichever constructor ran; every method branches on it.
     */
    private var isAssets = false
    private var file: File? = null
    private var assetFd: AssetFileDescriptor? = null
    private var assetsInputStream: AssetManager.AssetInputStream? = null
    private var randomAccessFile: RandomAccessFile? = null

    constructor(assetManager: AssetManager, assetsPath: String) {
        isAssets = true
        assetFd = assetManager.openFd(assetsPath)
        assetsInputStream = assetManager.open(assetsPath, AssetManager.ACCESS_BUFFER) as AssetManager.AssetInputStream
    }

    constructor(file: File) {
        isAssets = false
        this.file = file
        // Fails at once if the path is missing, is a directory or cannot be read.
        if (!file.exists() || !file.isFile() || !file.canRead()) {
            throw FileNotFoundException("Unable to read $file")
        }
    }

    /**
     * 通过MediaExtractor设置资源
     */
    fun setDataSource(extractor: MediaExtractor) {
        if (isAssets) {
            val assetFd = assetFd ?: return
            // A negative declared length means the descriptor spans the whole file, so no offset
            // or length is passed. Otherwise only the asset's region is given.
            if (assetFd.declaredLength < 0) {
                extractor.setDataSource(assetFd.fileDescriptor)
            } else {
                extractor.setDataSource(assetFd.fileDescriptor, assetFd.startOffset, assetFd.declaredLength)
            }
        } else {
            // Returns silently if no file is set.
            extractor.setDataSource(file?.toString() ?: return)
        }
    }

    fun startRandomRead() {
        if (isAssets) {
            // Assets read through the stream opened in the constructor, so there is nothing to
            // open.
            return
        } else {
            randomAccessFile = RandomAccessFile(file ?: return, "r")
        }
    }

    fun read(b: ByteArray, byteOffset: Int, byteCount: Int): Int {
        return if (isAssets) {
            // -1 means end of data or no open source, as with InputStream.
            assetsInputStream?.read(b, byteOffset, byteCount) ?: -1
        } else {
            randomAccessFile?.read(b, byteOffset, byteCount) ?: -1
        }
    }

    fun skip(byteCount: Long) {
        if (isAssets) {
            assetsInputStream?.skip(byteCount)
        } else {
            // The Long is narrowed with toInt, so counts above Int.MAX_VALUE do not pass through
            // unchanged.
            randomAccessFile?.skipBytes(byteCount.toInt())
        }
    }

    fun close() {
        if (isAssets) {
            assetFd?.close()
            assetsInputStream?.close()
        } else {
            // do nothing
        }
    }

    /**
     * For assets this closes the constructor's stream, and startRandomRead does not reopen it.
     */
    fun closeRandomRead() {
        if (isAssets) {
            assetsInputStream?.close()
        } else {
            randomAccessFile?.close()
        }
    }
}
