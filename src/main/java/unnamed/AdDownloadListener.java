/*
 * Receives app-download lifecycle callbacks from the ad SDK's download listener interface. Only
 * onInstalled does observable work: it joins the file name and app name around a decoded separator
 * and logs the result through LogUtil.logErrorQuiet. The other callbacks keep no download state
 * and report nothing beyond their timing check.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 应用下载监听
 */
public class AdDownloadListener implements TTAppDownloadListener {

    @Override
    public void onInstalled(String fileName, String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        // The message is fileName, then the decoded separator, then appName, so the logged text
        // keeps that order.
        String message = fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        // logErrorQuiet receives the decoded tag first and the composed message second.
        LogUtil.logErrorQuiet(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onIdle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535520675L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
