package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;

public abstract class ConnectStatusListener extends RequestFilter {
    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return this.connectStatus;
    }

    @Override
    public boolean accept(BaseEvent baseEvent) {
        if (baseEvent instanceof DownloadServiceConnectChangedEvent) {
            this.connectStatus = ((DownloadServiceConnectChangedEvent) baseEvent).getStatus();
            if (this.connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected)
                onConnected();
            else
                onDisconnected();
            return false;
        }
        return false;
    }

    public abstract void onDisconnected();

    public abstract void onConnected();
}
