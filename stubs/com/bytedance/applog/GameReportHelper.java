// Stand-in for the attribution and analytics SDK's game events: each call hands one event to AppLog.
package com.bytedance.applog;

public final class GameReportHelper {

    public static void onEventRegister(String regType, boolean success) {
        AppLog.onEvent("register regType=" + regType + " success=" + success);
    }

    public static void onEventPurchase(String shopType, String shopName, String shopId, int buyNum,
                                       String payChannel, String coinType, boolean success, int money) {
        AppLog.onEvent("purchase shopType=" + shopType + " shopName=" + shopName + " shopId=" + shopId
                + " buyNum=" + buyNum + " payChannel=" + payChannel + " coinType=" + coinType
                + " success=" + success + " money=" + money);
    }
}
