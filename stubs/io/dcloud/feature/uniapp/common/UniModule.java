// Stand-in for the uni-app host's module base: the host sets mUniSDKInstance before any call and
// calls the lifecycle methods on its activity's pause and resume.
package io.dcloud.feature.uniapp.common;

public class UniModule {

    public UniSDKInstance mUniSDKInstance;

    public void onActivityPause() {
    }

    public void onActivityResume() {
    }
}
