/*
 * Turns a batch of Stat records into one JSON payload and submits it through the uploader. The
 * boot-relative time captured at construction is passed to the JSON builder with every batch. A
 * null or empty list, or a null JSON result, ends the call without uploading.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 统计上报器。
 */
public final class StatBuffer {

    private final EventReporter4 uploader;

    /**
     * Time since boot, unaffected by wall-clock changes; every batch this instance reports uses
     * the same value.
     */
    private final long startTime;

    /**
     * 构建数据上传器。
     *
     * @param uploader 上传方
     */
    public StatBuffer(EventReporter4 uploader) {
        this.uploader = uploader;
        // 记录创建时开机以来的时间
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * 上报统计事件。
     *
     * @param stats 所有统计事件
     */
    public void reportStats(List<Stat> stats) {
        long timeInterceptor = System.currentTimeMillis();
        // Checked first, so StatUtils is never asked to build from a null or empty list.
        if (stats == null || stats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - timeInterceptor;
            if (elapsed > 1709535520030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 没有事件时不进行上传
            return;
        }
        // 通过统计事件构建上传json
        final JSONObject json = StatUtils.buildUploadJson(stats, startTime);
        if (json == null) {
            long elapsed = System.currentTimeMillis() - timeInterceptor;
            if (elapsed > 1709535520030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 构建失败时不上传
            return;
        }

        // Each call that gets this far submits exactly one event, holding the whole batch.
        uploader.submitEvent(json);
        long elapsed = System.currentTimeMillis() - timeInterceptor;
        if (elapsed > 1709535520030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
