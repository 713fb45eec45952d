// Stand-in for the attribution and analytics SDK: no network; random ids stand for the device
// registration, and each call it takes is one line through the config's logger.
package com.bytedance.applog;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public final class AppLog {

    private static InitConfig config;
    private static Map<String, Object> headerInfo;
    private static String ssid;
    private static String did;
    private static String iid;

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        if (did == null) {
            did = UUID.randomUUID().toString();
            iid = UUID.randomUUID().toString();
        }
        if (config.autoStart) {
            ssid = UUID.randomUUID().toString();
        }
        log("init appId=" + config.appId + " channel=" + config.channel + " uriConfig=" + config.uriConfig
                + " enablePlay=" + config.enablePlay + " abEnable=" + config.abEnable + " autoStart="
                + config.autoStart + " language=" + config.language + " region=" + config.region + " ssid=" + ssid);
    }

    public static void setHeaderInfo(Map<String, Object> info) {
        headerInfo = info;
    }

    static void onEvent(String event) {
        log("event " + event + " header=" + headerInfo);
    }

    public static void onPause(Context context) {
        log("pause ssid=" + ssid);
    }

    public static void onResume(Context context) {
        if (config != null) {
            ssid = UUID.randomUUID().toString();
        }
        log("resume ssid=" + ssid);
    }

    public static String getSsid() {
        return ssid;
    }

    public static String getDid() {
        return did;
    }

    public static String getIid() {
        return iid;
    }

    private static void log(String line) {
        if (config != null && config.logger != null) {
            config.logger.log(line, null);
        }
    }
}
