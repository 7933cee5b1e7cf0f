/*
 * Copies build-time settings from the manifest's application meta-data into static ServerConfig
 * fields and sets the application's debug mode. It must run before any code reads those fields,
 * and it reaches the package manager through the TTApplication singleton, which must already
 * exist.
 */
package cn.com.talnobex.evcharge.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.com.talnobex.evcar.TTApplication;

/**
 * 从AndroidManifest的meta-data中加载配置的帮助类。
 */
public class AppMetaDataLoader {
    private static final String TAG = AppMetaDataLoader.class.getSimpleName();

    /**
     * 加载meta-data配置
     */
    public static void loadAppMetaData() {
        ApplicationInfo info;
        try {
            // GET_META_DATA is needed; without it the returned ApplicationInfo carries no metaData
            // bundle.
            info = TTApplication.getInstance().getPackageManager().getApplicationInfo
                    (TTApplication.getInstance().getPackageName(), PackageManager.GET_META_DATA);

            // 特别注意， 下列数据变量在用值之前必须先初始化， 用以加载对应于编译环境Android manifest中的数据值
            ServerConfig.htmlUrl = info.metaData.getString("HTML_URL");
            ServerConfig.serverUrl = info.metaData.getString("SERVER_URL");
            ServerConfig.endpoint = info.metaData.getString("ENDPOINT");
            ServerConfig.ossAccessKeyId = info.metaData.getString("OSS_ACCESSKEYID");
            ServerConfig.ossAccessKeySecret = info.metaData.getString("OSS_ACCESSKEYSECRET");
            ServerConfig.imageBaseUrl = info.metaData.getString("UPLOAD_TARGET");
            ServerConfig.ossBucketName = info.metaData.getString("OSS_BUCKETNAME");
            ServerConfig.downloadUrl = info.metaData.getString("DOWNLOAD_URL");
            // From here on each value has trim called on it, so these keys must be present in the
            // meta-data. The eight values above are stored as read, and any that is absent is
            // stored as null.
            ServerConfig.shareUrl = info.metaData.getString("SHARE_URL").trim();
            ServerConfig.wxId = info.metaData.getString("WX_ID").trim();
            ServerConfig.wxSecret = info.metaData.getString("WX_SECRET").trim();
            ServerConfig.swKey = info.metaData.getString("SW_KEY").trim();
            ServerConfig.swSecret = info.metaData.getString("SW_SECRET").trim();
            ServerConfig.swUrl = info.metaData.getString("SW_URL").trim();
            ServerConfig.qqId = info.metaData.getString("QQ_ID").trim();
            ServerConfig.qqKey = info.metaData.getString("QQ_KEY").trim();
            // Bundle.getBoolean returns false when APP_DEBUG is absent, so debug mode is off
            // unless the manifest sets it.
            Boolean isDebug = info.metaData.getBoolean("APP_DEBUG");
            TTApplication.getInstance().setDebugMode(isDebug);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, nothing is assigned: every ServerConfig field keeps its
            // earlier value and debug mode is left unchanged.
            e.printStackTrace();
        }
    }

}
