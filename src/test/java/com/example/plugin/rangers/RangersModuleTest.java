/*
 * Drives RangersModule as the host would, then checks the effect through the SDK's log lines,
 * which Robolectric's ShadowLog captures, and through AppLog's id getters. JUnit builds a new test
 * instance for each test, so each test gets its own module already holding a Context. Most tests
 * call init first; the error-path test also calls iniSDK before any successful init. Assertions
 * search the joined log text, so they depend on the exact wording the AppLog stubs write and on
 * the order of the lines.
 */
package com.example.plugin.rangers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.applog.AppLog;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class RangersModuleTest {

    private final RangersModule module = new RangersModule();

    {
        // The instance initializer runs for every test instance, so the module has its instance
        // before any test body calls it.
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
    }

    private void init() {
        // fastjson's lenient parser accepts the unquoted keys and single quotes; the custom map is
        // expected to reach AppLog as header info.
        assertTrue(module.iniSDK(JSON.parseObject("{appId:'a1',channel:'c1',showLog:true,custom:{k:'v'}}")).isSuccess());
    }

    private static String logs() {
        // Joins every captured message with newlines, so endsWith checks look at the most recent
        // lines.
        return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void iniSDKStartsTheSdkWithItsOptions() {
        init();
        // An event is sent because the AppLog stub prints header info only on event lines, not on
        // the init line.
        module.onEventRegister(JSON.parseObject("{regType:'phone'}"));
        assertTrue(logs().contains("init appId=a1 channel=c1"));
        assertTrue(logs().contains("header={k=v}"));
    }

    @Test
    public void onEventRegisterReachesTheSdk() {
        init();
        assertTrue(module.onEventRegister(JSON.parseObject("{regType:'phone',success:true}")).isSuccess());
        assertTrue(logs().contains("register regType=phone success=true"));
    }

    @Test
    public void onEventPurchaseReachesTheSdk() {
        init();
        assertTrue(module.onEventPurchase(JSON.parseObject("{shopType:'t',shopName:'n',shopId:'i',buyNum:2,"
                + "payChannel:'p',coinType:'c',success:true,money:6}")).isSuccess());
        assertTrue(logs().contains("purchase shopType=t shopName=n shopId=i buyNum=2 payChannel=p coinType=c"
                + " success=true money=6"));
    }

    @Test
    public void idsAnswerTheSdksIds() {
        init();
        assertNotNull(module.ssid());
        // Compared with AppLog's own getters, so any value other than the SDK's current id fails.
        assertEquals(AppLog.getSsid(), module.ssid());
        assertEquals(AppLog.getDid(), module.did());
        assertEquals(AppLog.getIid(), module.iid());
    }

    @Test
    public void pauseAndResumeStartANewSession() {
        init();
        String ssid = module.ssid();
        module.onActivityPause();
        module.onActivityResume();
        // The AppLog stub draws a new UUID on resume, so the ssid changes; the log must end with
        // pause under the old id followed by resume under the new one.
        assertNotEquals(ssid, module.ssid());
        assertTrue(logs().endsWith("pause ssid=" + ssid + "\nresume ssid=" + module.ssid()));
    }

    @Test
    public void badOptionsAnswerAnErrorAndReachNothing() {
        // Messages are compared verbatim, and these three calls come before any successful init.
        assertEquals("请传入初始化参数！", module.iniSDK(null).getMsg());
        assertEquals("首次初始化appId不能为空！", module.iniSDK(JSON.parseObject("{channel:'c1'}")).getMsg());
        assertEquals("首次初始化channel不能为空！", module.iniSDK(JSON.parseObject("{appId:'a1'}")).getMsg());
        init();
        // An empty object gets the same message as null, while a missing regType has its own
        // message.
        assertEquals("请传入初始化参数！", module.onEventRegister(new JSONObject()).getMsg());
        assertEquals("请传入regType参数！", module.onEventRegister(JSON.parseObject("{success:true}")).getMsg());
        assertEquals("请传入初始化参数！", module.onEventPurchase(null).getMsg());
        // The last SDK line must still be init's, which ends with the ssid, so none of the
        // rejected calls reached the SDK.
        assertTrue(logs().endsWith("ssid=" + module.ssid()));
    }

    @Test
    public void repeatIniSDKKeepsTheFirstAppIdAndChannel() {
        init();
        assertTrue(module.iniSDK(JSON.parseObject("{appId:'a2',channel:'c2'}")).isSuccess());
        String logs = logs();
        // Two different positions mean init was logged twice with a1 and c1, so the second call
        // started the SDK with the first appId and channel, not a2 and c2.
        assertNotEquals(logs.indexOf("init appId=a1 channel=c1"), logs.lastIndexOf("init appId=a1 channel=c1"));
    }
}
