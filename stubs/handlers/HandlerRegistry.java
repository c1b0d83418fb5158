// Stand-in for the ad SDK download library's registry of download handlers by model id (package handlers).
package handlers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import download.IDownloadHandler;

public class HandlerRegistry {
    private static final HandlerRegistry INSTANCE = new HandlerRegistry();
    public final Map<Long, IDownloadHandler> handlersById = new ConcurrentHashMap<>();

    public static HandlerRegistry getInstance() {
        return INSTANCE;
    }

    /** The handler registered for that model id, or null. */
    public IDownloadHandler findHandler(long modelId) {
        return handlersById.get(modelId);
    }
}
