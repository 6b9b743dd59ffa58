/*
 * Tracks the download service's connection state from events passed to callback. It caches the
 * latest status and dispatches to onConnected or onDisconnected, which subclasses implement.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public abstract class ConnectStatusListener extends IDownloadListener {
    /**
     * Null until the first connection-change event arrives, so getConnectStatus returns null
     * before then.
     */
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return this.connectStatus;
    }

    @Override
    public boolean callback(IDownloadEvent baseEvent) {
        // Events of any other type are ignored and leave the cached status unchanged.
        if (baseEvent instanceof DownloadServiceConnectChangedEvent) {
            this.connectStatus = ((DownloadServiceConnectChangedEvent) baseEvent).getStatus();
            // Any status other than connected goes to onDisconnected, not only an explicit
            // disconnect.
            if (this.connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected)
                onConnected();
            else
                onDisconnected();
            // Returns false whether or not the event was handled.
            return false;
        }
        return false;
    }

    public abstract void onDisconnected();

    public abstract void onConnected();
}
