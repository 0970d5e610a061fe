/*
 * Downloads a file over HTTP on a background thread into a per-product folder and reports progress
 * to the caller's Handler as numbered messages. Each instance runs one transfer at a time, guarded
 * by the downloading flag, and cancel sets a flag that the read loop checks after each chunk. The
 * body is written under a temporary timestamp name and renamed to the requested name at end of
 * stream. It is deleted on cancel or error.
 */
package com.quicksdk.download;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.quicksdk.ex.ExUtils;
import com.quicksdk.utility.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ApkDownloader
{

    private static final String TAG = "BaseLib U";

    /**
     * Volatile because download reads it on the caller's thread while the worker resets it in
     * finally on every outcome, which lets download run again.
     */
    private volatile boolean downloading = false;
    private boolean cancelled = false;
    /**
     * Holds the temporary timestamp name that deleteApkFile removes; it is empty until a download
     * starts writing.
     */
    public String apkFileName = "";
    private String apkDir = "";

    /**
     * Whole megabytes by integer division: 5,000,000 bytes gives 4882 KB and then 4 MB.
     */
    private int totalMb = 0;
    private int downloadedMb = 0;

    private Activity activity;
    private Handler handler;

    /**
     * activity must be set before getDownloadDir runs, since that method falls back to the
     * activity's cache directory.
     */
    public ApkDownloader(Activity activity, Handler handler)
    {
        this.activity = activity;
        this.handler = handler;
        apkDir = getDownloadDir();
    }

    private void deleteApkFile()
    {
        File file = new File(apkDir, apkFileName);
        if (file.exists())
        {
            file.delete();
        }
    }

    /**
     * Takes effect only at the loop's next check, after the current read.
     */
    public final void cancel()
    {
        cancelled = true;
    }

    /**
     * 下载APK文件
     *
     * @param fileUrl  下载URL
     * @param fileName 下载到本地的文件名，带后缀
     */
    public final void download(final String fileUrl, final String fileName)
    {
        // A call made while a transfer runs is silently ignored.
        if (!downloading)
        {
            // 下载前准备
            downloading = true;
            new Thread()
            {

                @Override
                public final void run()
                {
                    try
                    {
                        URL url = new URL(fileUrl);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                        // 不接受压缩编码
                        conn.setRequestProperty("Accept-Encoding", "identity");
                        conn.connect();

                        // 获取要下载的文件长度
                        int fileSize = conn.getContentLength();
                        // An unknown length comes back as -1, and -1 / 1024 / 1024 is 0 in integer
                        // division, so the total reads 0.
                        totalMb = fileSize / 1024 / 1024;

                        // 通知刚开始下载
                        handler.sendMessage(handler.obtainMessage(2));

                        // 下载APK文件
                        InputStream inputStream = conn.getInputStream();
                        apkFileName = System.currentTimeMillis() + ".apk";
                        File apkFile = new File(apkDir, apkFileName);
                        FileOutputStream fileOutputStream = new FileOutputStream(apkFile);
                        byte[] buffer = new byte[512];
                        int length = -1;
                        int receiveSize = 0;

                        // Each pass reads up to 512 bytes, updates downloadedMb and sends message
                        // 3, the final pass included; read returns -1 at end of stream, which
                        // triggers the rename and message 5.
                        do
                        {
                            length = inputStream.read(buffer);
                            receiveSize += length;
                            downloadedMb = receiveSize / 1024 / 1024;
                            handler.sendMessage(handler.obtainMessage(3));
                            if (length > 0)
                            {
                                fileOutputStream.write(buffer, 0, length);
                            } else
                            {
                                apkFile.renameTo(new File(apkDir, fileName));
                                handler.sendEmptyMessage(5);
                                break;
                            }
                        } while (!cancelled);

                        // 下载取消的错误处理
                        if (cancelled)
                        {
                            // 删除APK文件
                            deleteApkFile();
                            // Reset so the next download is not stopped at once.
                            cancelled = false;
                            handler.sendEmptyMessage(6);
                        }
                        fileOutputStream.close();
                        inputStream.close();
                    } catch (Exception e)
                    {
                        Log.e(TAG, "beginDownload ex");
                        ExUtils.printThrowableInfo(e);
                        // Message 4 carries the exception text as its object, and the partial
                        // temporary file is deleted.
                        handler.sendMessage(handler.obtainMessage(4, e.getMessage()));
                        deleteApkFile();
                    } finally
                    {
                        // 重置下载标志
                        Log.d(TAG, "download finish");
                        downloading = false;
                    }
                }
            }.start();
        }
    }

    public final int getDownloadedMb()
    {
        return downloadedMb;
    }

    public final int getTotalMb()
    {
        return totalMb;
    }

    /**
     * 创建APK下载目录
     */
    public final String getDownloadDir() {
        // Uses external storage when mounted, otherwise the activity's cache directory, and
        // creates the folder if missing; product code p1 gives a path ending in /gameApk/p1.
        String path = "";
        String relativePath = "/gameApk/" + AppConfig.getInstance().getProductCode();

        // 外部存储不可用时使用缓存目录
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            path = Environment.getExternalStorageDirectory() + relativePath;
        }else{
            path = activity.getCacheDir() + relativePath;
        }

        File file = new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
        Log.e("quicksdk","path:"+path);
        return path ;
    }
}
