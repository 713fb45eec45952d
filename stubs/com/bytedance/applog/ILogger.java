// Stand-in for the attribution and analytics SDK's logger: receives the SDK's log lines.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
