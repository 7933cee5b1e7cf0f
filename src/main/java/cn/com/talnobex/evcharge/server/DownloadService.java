/*
 * Downloads images on one background thread per start request and records finished downloads in
 * the AppUrlDetailInfo table. Each onStartCommand records its startId and starts an
 * ImageDownloadTask. The task streams ServerConfig.imageBaseUrl plus the image path into a
 * temporary file named after the startId. If the file decodes as a bitmap, it moves the file to
 * the SD path and marks the matching record as downloaded and new. startIds and completedIds are
 * shared across threads under the startIds lock. Once every started id has completed, a message
 * goes to the main handler, and each task stops the service with its own startId.
 */
package cn.com.talnobex.evcharge.server;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import cn.com.talnobex.evcar.entity.AppUrlDetailInfo;
import cn.com.talnobex.evcharge.util.CommonUtils;
import cn.com.talnobex.evcharge.util.LogUtil;
import cn.com.talnobex.evcharge.util.ServerConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service {
    private static final String LOG_TAG = DownloadService.class.getSimpleName();

    /**
     * Both lists are guarded by synchronizing on startIds, including writes to completedIds.
     */
    private List<Integer> startIds = new ArrayList<>();
    private List<Integer> completedIds = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.error(LOG_TAG, "DownloadService -> onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        synchronized (startIds) {
            startIds.add(startId);
        }
        // The intent must carry an AppUrlDetailInfo under "appUrlDetail"; START_REDELIVER_INTENT
        // makes the system redeliver this intent if the process dies before stopSelf is called for
        // this startId.
        AppUrlDetailInfo appUrlDetailInfo = (AppUrlDetailInfo) intent.getSerializableExtra("appUrlDetail");
        LogUtil.error(LOG_TAG, "DownloadService -> onStartCommand, startId: " + startId + ", ImgUrl: " + appUrlDetailInfo.getImgUrl());
        ImageDownloadTask task = new ImageDownloadTask(startId, appUrlDetailInfo);
        task.start();
        return START_REDELIVER_INTENT;
    }

    /**
     * find db record by image name
     */
    private AppUrlDetailInfo findExistingInfo(List<AppUrlDetailInfo> urlDetail, AppUrlDetailInfo appUrlDetail) {
        // Records are matched by image name. With no match, appUrlDetail itself is returned.
        for (AppUrlDetailInfo record : urlDetail) {
            if (record.getImgName().equals(appUrlDetail.getImgName())) {
                return record;
            }
        }
        return appUrlDetail;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.error(LOG_TAG, "DownloadService -> onDestroy");
    }

    // main handler
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String text = (String) msg.obj;
                LogUtil.error(LOG_TAG, text);
            }
        }
    };

    class ImageDownloadTask extends Thread {
        private int startId = 0;
        private AppUrlDetailInfo urlDetail = null;
        public ImageDownloadTask(int startId, AppUrlDetailInfo AppUrlDetailInfo) {
            this.startId = startId;
            this.urlDetail = AppUrlDetailInfo;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            FileOutputStream out = null;

            try {
                URL url = new URL(ServerConfig.imageBaseUrl + urlDetail.getImgUrl());
                LogUtil.error(LOG_TAG, "path:"+ServerConfig.imageBaseUrl + urlDetail.getImgUrl());
                conn = (HttpURLConnection) url.openConnection();
                if (null != conn) {
                    InputStream inputStream = conn.getInputStream();
                    if (null != inputStream) {
                        // startId.png
                        String tempImagePath = CommonUtils.getImagePath(this.startId + ".png");
                        File file = new File(tempImagePath);
                        if (!file.exists()) {
                            file.createNewFile();
                        }

                        out = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }

                        // Decoding checks the download; a file that does not decode is deleted
                        // instead of being moved to the SD path.
                        Bitmap bitmap = CommonUtils.decodeBitmap(tempImagePath);
                        LogUtil.error(LOG_TAG, "bitmap != null:" + (bitmap != null));
                        if (bitmap != null) {
                            file.renameTo(new File(urlDetail.getImgSDUrl()));

                            // save info to database
                            List<AppUrlDetailInfo> detailInfo = AppUrlDetailInfo.listAll(AppUrlDetailInfo.class);
                            // If no stored record has the same image name, urlDetail itself is
                            // saved, creating a new row.
                            AppUrlDetailInfo existingInfo = findExistingInfo(detailInfo, urlDetail);
                            existingInfo.setDownload(true);
                            existingInfo.setNew(true);
                            existingInfo.save();
                        } else {
                            // 删除暂存文件
                            file.delete();
                        }
                    }

                    if (out != null) {
                        out.flush();
                        out.close();
                        inputStream.close();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

            // 将完成的任务加入到完成列表中
            synchronized (startIds) {
                // Completion is recorded even when the download threw, so the all-done check
                // counts finished attempts, not successes.
                completedIds.add(startId);

                // 如果所有任务都已完成, 则发送完成消息
                if (completedIds.containsAll(startIds)) {
                    String msg = "全部下载完成, 数量" + completedIds.size();
                    Message message = handler.obtainMessage(1);
                    message.obj = msg;
                    handler.sendMessage(message);
                }
            }

            // stopSelf(startId) stops the service only if startId is the most recent start
            // request, so an earlier task finishing late does not stop a service that still has
            // newer work.
            LogUtil.error(LOG_TAG, "stopSelf(" + startId + ")");

            // 使用stopSelf(startId)进行停止
            stopSelf(startId);
        }
    }

}
