// Stand-in for core's font thread factory (RequestExecutor.DefaultThreadFactory), an internal of a library that app/fonts was taken from (not served under this name).
package app.fonts;

import java.util.concurrent.ThreadFactory;

public final class KeyCodeMap implements ThreadFactory {
    public String threadName;
    public int priority;

    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, threadName, priority);
    }
}
