// Stand-in for the uni-app host's module base: the host sets mUniSDKInstance before any call.
package io.dcloud.feature.uniapp.common;

public class UniModule {

    public UniSDKInstance mUniSDKInstance;

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }
}
