/*
 * Bridges uni-app JavaScript calls to the AppLog analytics SDK. iniSDK creates one InitConfig, or
 * reuses the one already held in the field, applies the options to it and initializes AppLog with
 * the application context. The event methods and ID getters then call AppLog and GameReportHelper
 * statically, and none of them checks whether iniSDK has run. Most JS methods return a Result
 * holding a success flag and a message, while the ID getters return plain strings. The activity
 * lifecycle overrides forward pause and resume to AppLog.
 */
package com.example.plugin.rangers;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;
import com.example.plugin.rangers.model.Result;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.HashMap;
import java.util.Map;

/**
 * 巨量引擎 uni 插件
 *
 */
public class RangersModule extends UniModule {

    /**
     * Created on the first accepted iniSDK call and kept afterwards, so later calls may omit appId
     * and channel and only change the other settings.
     */
    private InitConfig config;

    /**
     * 初始化 SDK
     *
     * @param options{appId:String,//appid*
     *                channel:String,//渠道*
     *                custom:{},//自定义参数,
     *                abEnable:Boolean, //AB测试。//0或者false：关闭；1或者true：开启。默认为关闭
     *                enablePlay:Boolean,//游戏化提升包。//0或者false：关闭；1或者true：开启。默认为关闭
     *                language:String,//自定义语言版本
     *                region:String,//自定义地区,
     *                showLog:Boolean,//日志设置.//0或者false：关闭；1或者true：开启。默认为关闭
     *                <p>
     *                }//配置参数
     */
    @UniJSMethod(uiThread = false)
    public Result iniSDK(JSONObject options) {
        // Rejected calls return before config is touched, so if the first call fails, the next
        // call is still handled as the first.
        if (options == null || options.isEmpty()) {
            return new Result(false, "请传入初始化参数！");
        }
        // appId and channel are read only while no config exists, so new values for them on later
        // calls are ignored.
        if (config == null) {
            String appid = options.getString("appId");
            if (TextUtils.isEmpty(appid)) {
                return new Result(false, "首次初始化appId不能为空！");
            }
            String channel = options.getString("channel");
            if (TextUtils.isEmpty(channel)) {
                return new Result(false, "首次初始化channel不能为空！");
            }
            config = new InitConfig(appid, channel);
        }
        config.setUriConfig(0);
        // getBooleanValue gives false for a missing key, so logging stays off unless showLog is
        // true or 1.
        boolean showLog = options.getBooleanValue("showLog");
        //日志设置
        if (showLog) {
            // Sends SDK messages to Logcat under the RangersModule tag. When showLog is false no
            // logger is set here, so a logger set by an earlier call stays on the reused config.
            config.setLogger(new ILogger() {
                @Override
                public void log(String message, Throwable throwable) {
                    Log.d("RangersModule", message, throwable);
                }
            });
        }
        //游戏化提升包，开启后可以支持游戏化转化跟踪等高级功能，0或者false：关闭；1或者true：开启。默认为0
        config.setEnablePlay(options.getBooleanValue("enablePlay"));
        //设置是否打开 ABTest，0或者false：关闭；1或者true：开启。默认为关闭
        config.setAbEnable(options.getBooleanValue("abEnable"));
        config.setAutoStart(true);
        //自定义语言版本
        String language = options.getString("language");
        // A missing or empty language or region leaves whatever value the config already had.
        if (!TextUtils.isEmpty(language)) {
            config.setLanguage(language);
        }
        //自定义地区
        String region = options.getString("region");
        if (!TextUtils.isEmpty(region)) {
            config.setRegion(region);
        }
        // Runs on every accepted call, including repeats, with the config as built up so far.
        AppLog.init(mUniSDKInstance.getContext().getApplicationContext(), config);

        //添加自定义参数
        JSONObject customParam = options.getJSONObject("custom");
        // Custom entries are copied into a plain map and set as header info. A missing or empty
        // custom object leaves the header info as it was.
        if (customParam != null && !customParam.isEmpty()) {
            Map<String, Object> headerInfo = new HashMap<>();
            for (Map.Entry<String, Object> node : customParam.entrySet()) {
                System.out.println(node.getKey() + "=" + node.getValue());
                headerInfo.put(node.getKey(), node.getValue());
            }
            AppLog.setHeaderInfo(headerInfo);
        }
        return new Result(true, "初始化成功！");
    }

    /**
     * 注册事件
     *
     * @param options{ regType:String,//注册方式
     *                success:Boolean//是否成功
     *                <p>
     *                }
     */
    @UniJSMethod(uiThread = false)
    public Result onEventRegister(JSONObject options) {
        if (options == null || options.isEmpty()) {
            return new Result(false, "请传入初始化参数！");
        }
        String regType = options.getString("regType");
        if (TextUtils.isEmpty(regType)) {
            return new Result(false, "请传入regType参数！");
        }
        // A missing success key is reported as false.
        GameReportHelper.onEventRegister(regType, options.getBooleanValue("success"));
        return new Result(true, "调用接口成功");
    }

    /**
     * 充值事件上报
     *
     * @param options{shopType:String,//商品类型*
     *                shopName:String,//商品名称
     *                shopId:String,//商品ID *
     *                buyNum:Number,//购买数量*
     *                payChannel:String,//支付渠道*
     *                coinType:String,//支付货币*
     *                success:Boolean,//是否成功*
     *                money:Number//支付金额*
     *                <p>
     *                }
     */
    @UniJSMethod(uiThread = false)
    public Result onEventPurchase(JSONObject options) {
        if (options == null || options.isEmpty()) {
            return new Result(false, "请传入初始化参数！");
        }
        String shopType = options.getString("shopType");
        String shopName = options.getString("shopName");
        String shopId = options.getString("shopId");
        // getIntValue gives 0 for a missing key and truncates decimals, so money 9.99 is sent as
        // 9. The string fields are passed on as null when absent, since only options itself is
        // checked.
        int buyNum = options.getIntValue("buyNum");
        String payChannel = options.getString("payChannel");
        String coinType = options.getString("coinType");
        boolean success = options.getBooleanValue("success");
        int money = options.getIntValue("money");
        GameReportHelper.onEventPurchase(shopType, shopName, shopId, buyNum, payChannel, coinType, success, money);
        return new Result(true, "调用接口成功");
    }

    /**
     * 激活环境中获取 Session Id
     */
    @UniJSMethod(uiThread = false)
    public String ssid() {
        // Returns whatever value AppLog currently holds, with no check here that it has been
        // initialized.
        return AppLog.getSsid();
    }

    /**
     * 获取 Device ID
     */
    @UniJSMethod(uiThread = false)
    public String did() {
        return AppLog.getDid();
    }

    /**
     * 获取 IID
     */
    @UniJSMethod(uiThread = false)
    public String iid() {
        return AppLog.getIid();
    }

    /**
     * 暂停统计
     */
    @Override
    public void onActivityPause() {
        // Pause is reported to AppLog before the superclass handler runs, while resume is reported
        // after it.
        AppLog.onPause(mUniSDKInstance.getContext().getApplicationContext());
        super.onActivityPause();
    }

    /**
     * 恢复统计
     */
    @Override
    public void onActivityResume() {
        super.onActivityResume();
        AppLog.onResume(mUniSDKInstance.getContext().getApplicationContext());
    }
}
