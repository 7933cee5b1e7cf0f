/*
 * Static, mutable fields for the server base URLs and the share and login platform keys. All are
 * null until AppMetaDataLoader has filled them during TTApplication.init.
 */
package cn.com.talnobex.evcharge.util;

/**
 * Server addresses and share-platform keys, set from the manifest meta-data by
 * AppMetaDataLoader (TTApplication.init) before any of them is read.
 */
public class ServerConfig {
    /** HTML_URL: base of the web pages the app opens (help, agreements, ...). */
    public static String htmlUrl;
    /** SERVER_URL: base URL of the API. */
    public static String serverUrl;
    /**
     * endpoint, ossAccessKeyId, ossAccessKeySecret and ossBucketName are filled by the same
     * loader.
     */
    public static String endpoint;
    public static String ossAccessKeyId;
    public static String ossAccessKeySecret;
    /** UPLOAD_TARGET: base of image URLs. */
    public static String imageBaseUrl;
    public static String ossBucketName;
    /** DOWNLOAD_URL: base of the app package download. */
    public static String downloadUrl;
    /**
     * Base URL used for shared links; it is null until loaded, like the rest.
     */
    public static String shareUrl;
    /** WeChat app id and secret. */
    public static String wxId;
    public static String wxSecret;
    /** Sina Weibo key, secret and redirect URL. */
    public static String swKey;
    public static String swSecret;
    public static String swUrl;
    /** QQ app id and key. */
    public static String qqId;
    public static String qqKey;
}
