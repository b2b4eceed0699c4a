/*
 * Turns numbered messages from a download Task into TaskInfo state changes and listener callbacks,
 * run on the Looper given at construction. Code 0 marks connecting (state 1). Code 1 stores the
 * file length from arg1 and marks started (state 2). Code 4 forwards an Integer progress from obj.
 * Code 2 renames the temp file to the save path, resets progress and marks finished (state 4).
 * Code 3 resets progress and reports the DownloadError in obj (state 5).
 */
package com.renranex.roar.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renranex.roar.utils.FileUtils;

class TaskHandler extends Handler
{
    final Task task;

    TaskHandler(Task task, Looper looper)
    {
        super(looper);
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg)
    {
        synchronized (this)
        {
            // Messages that arrive once the task has no info are dropped.
            if (task.info == null)
            {
                return;
            }
            switch (msg.what)
            {
                case 1:
                    task.info.setFileLength(msg.arg1);
                    task.info.setState(2);
                    task.listener.onStarted(task.info);
                    break;

                case 2:
                    FileUtils.rename(task.info.getTempPath(), task.info.getSavePath());
                    task.info.setProgress(0);
                    task.info.setState(4);
                    task.listener.onFinished(task.info);
                    break;

                case 4:
                    task.listener.onDownloadProgress(task.info.getSavePath(), (Integer)msg.obj);
                    break;
                case 0:
                    task.info.setState(1);
                    task.listener.onConnecting(task.info);
                    break;

                case 3:
                    task.info.setProgress(0);
                    task.info.setState(5);
                    task.listener.onError(task.info, (Task.DownloadError) msg.obj);
                    break;
                // Any other code throws on the handler thread.
                default:
                    throw new IllegalArgumentException("Invalid Message Id !!");
            }
            return;
        }
    }
}
