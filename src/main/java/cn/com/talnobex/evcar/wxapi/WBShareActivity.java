/*
 * Empty subclass; its share-callback handling is entirely inherited from Umeng's
 * WBShareCallBackActivity.
 */
package cn.com.talnobex.evcar.wxapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
