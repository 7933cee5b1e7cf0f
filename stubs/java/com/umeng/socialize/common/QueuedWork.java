// Stand-in for Umeng share's QueuedWork (thread-pool switch only).
package com.umeng.socialize.common;

public class QueuedWork {
    public static boolean isUseThreadPool = true;
}
