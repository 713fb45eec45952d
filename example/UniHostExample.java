// Plays the uni-app host: starts RangersModule on Robolectric and makes the page's calls that the
// JSON file named by -Dcalls lists, printing each answer as the host hands it to the page.
package example;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.plugin.rangers.RangersModule;

import io.dcloud.feature.uniapp.common.UniSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The Robolectric runner supplies the Android Application used as the module's Context, so this
 * example runs as a JUnit test.
 */
@RunWith(RobolectricTestRunner.class)
public class UniHostExample {

    @Test
    public void run() throws Exception {
        // Prints android.util.Log output captured by Robolectric to stdout, so the SDK's log lines
        // appear between the printed answers.
        ShadowLog.stream = System.out;
        RangersModule module = new RangersModule();
        // Sets the instance as the host would, before any page call is made.
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        // The default path is relative to the working directory; the file must hold a UTF-8 JSON
        // array of objects with "method" and "args" keys.
        byte[] file = Files.readAllBytes(Paths.get(System.getProperty("calls", "example/calls.json")));
        JSONArray calls = JSON.parseArray(new String(file, StandardCharsets.UTF_8));
        for (int i = 0; i < calls.size(); i++) {
            String name = calls.getJSONObject(i).getString("method");
            // An entry without "args" yields null, and that null is passed unchanged to
            // one-parameter methods.
            JSONObject args = calls.getJSONObject(i).getJSONObject("args");
            // getMethods lists public methods, inherited ones included, and every overload with a
            // matching name is invoked; a name matching nothing prints no line.
            for (Method method : RangersModule.class.getMethods()) {
                if (method.getName().equals(name)) {
                    Object answer = method.getParameterTypes().length == 1
                            ? method.invoke(module, args) : method.invoke(module);
                    // A void method answers null, which fastjson writes as "null"; an entry
                    // {"method":"ssid"} prints e.g. ssid null -> "6f1c…".
                    System.out.println(name + " " + args + " -> " + JSON.toJSONString(answer));
                }
            }
        }
    }
}
