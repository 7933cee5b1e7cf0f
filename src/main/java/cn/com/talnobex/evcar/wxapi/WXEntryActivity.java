/*
 * Empty subclass; its WeChat callback handling is entirely inherited from Umeng's
 * WXCallbackActivity.
 */
package cn.com.talnobex.evcar.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
