/*
 * Counts failures per scene and proxy id within a sliding time window and reports the tally.
 * reportError marks a scene-plus-proxy key as pending, and a later reportEvent for the same key
 * moves it into a queue of elapsed-realtime timestamps. reportStatus drops timestamps older than
 * the window, adds the pending keys and reports the total, returning 6 once it reaches maxCount.
 * All three methods act only for one fixed type string and do nothing until configure has set both
 * limits above zero.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class ReportThrottler implements StatsReporter2 {
  /**
   * Window length in seconds; evictExpired multiplies it by 1000 to compare it with
   * elapsed-realtime milliseconds.
   */
  private int windowSeconds = 0;
  private int maxCount = 0;

  /**
   * Keys of errors not yet followed by an event; being a set, repeated errors for the same key
   * count once.
   */
  private Set pendingKeys = new HashSet();
  /**
   * Appended with SystemClock.elapsedRealtime, which does not go backwards, so entries stay oldest
   * first and eviction can stop at the first live one.
   */
  private LinkedList<Long> timestamps = new LinkedList<>();
  /**
   * False until configure gets a positive window and count, so a fresh instance ignores every
   * report.
   */
  private boolean enabled = false;

  private void evictExpired() {
    long time = System.currentTimeMillis();
    Long oldestRep = timestamps.peekFirst();
    // Example with a 10 s window at time 14000: an entry at 1000 is 13000 ms old and is removed,
    // while one at 5000 is 9000 ms old and stops the loop.
    while (oldestRep != null &&
        SystemClock.elapsedRealtime() - oldestRep >= windowSeconds * 1000) {
      // 队头元素已经过期了，将其移除
      timestamps.poll();
      oldestRep = timestamps.peekFirst();
    }
    long time2 = System.currentTimeMillis();
    if ((time2 - time) > 1709535520335L) {
      System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
  }

  /**
   * A null scene or proxy id becomes the text null through string concatenation, so such keys
   * still match each other.
   */
  private String buildKey(String scene, String proxyId) {
    long time = System.currentTimeMillis();
    String key = scene + StringDecoder.decode(new byte[] {}, new byte[]{}) + proxyId;
    long time2 = System.currentTimeMillis();
    if ((time2 - time) > 1709535520335L) {
      System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
    return key;
  }

  @Override
  public void reportEvent(String scene, String proxyId, String type, int platformId, String platformName) {
    long time = System.currentTimeMillis();
    if (!enabled) {
      long time2 = System.currentTimeMillis();
      if ((time2 - time) > 1709535520335L) {
        System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return;
    }

    if (!StringDecoder.decode(new byte[] {}, new byte[]{}).equals(type)) {
      long time2 = System.currentTimeMillis();
      if ((time2 - time) > 1709535520335L) {
        System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return;
    }

    String key = buildKey(scene, proxyId);
    // An event whose key was never reported as an error, or was already consumed, leaves the queue
    // unchanged.
    if (pendingKeys.remove(key)) {
      // 仅在移除成功时记录当前时间
      timestamps.offer(SystemClock.elapsedRealtime());
    }
    long time2 = System.currentTimeMillis();
    if ((time2 - time) > 1709535520335L) {
      System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
  }

  @Override
  public int reportStatus(String scene, String proxyId, String type, boolean status, boolean shouldReport) {
    long time = System.currentTimeMillis();
    if (!enabled) {
      long time2 = System.currentTimeMillis();
      if ((time2 - time) > 1709535520335L) {
        System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return 0;
    }
    if (!StringDecoder.decode(new byte[] {}, new byte[]{}).equals(type)) {
      long time2 = System.currentTimeMillis();
      if ((time2 - time) > 1709535520335L) {
        System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return 0;
    }

    // A true status returns 0 before eviction, so only false statuses are counted or reported.
    if (status) {
      long time2 = System.currentTimeMillis();
      if ((time2 - time) > 1709535520335L) {
        System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return 0;
    }

    evictExpired();

    // Example with maxCount 3: two timestamps still in the window plus one pending key give 3,
    // which reaches the limit and returns 6. With only one timestamp the report is still sent, but
    // 0 is returned.
    int repCount = timestamps.size() + pendingKeys.size();
    StringBuffer repAnalyse = new StringBuffer(StringDecoder.decode(new byte[] {}, new byte[]{}));

    repAnalyse.append(scene);
    repAnalyse.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
    repAnalyse.append(timestamps.size());
    repAnalyse.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
    repAnalyse.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
    repAnalyse.append(pendingKeys.size());
    repAnalyse.append(StringDecoder.decode(new byte[] {}, new byte[]{}));

    if (repCount >= maxCount) {
      StringBuffer append = repAnalyse.append(StringDecoder.decode(new byte[] {}, new byte[]{}));
      EventDispatcher.getInstance().report(StringDecoder.decode(new byte[] {}, new byte[]{}), append.toString());
      long time2 = System.currentTimeMillis();
      if ((time2 - time) > 1709535520335L) {
        System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return 6;
    }

    EventDispatcher.getInstance().report(StringDecoder.decode(new byte[] {}, new byte[]{}), repAnalyse.toString());
    long time2 = System.currentTimeMillis();
    if ((time2 - time) > 1709535520335L) {
      System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
    return 0;
  }

  public void configure(int windowSeconds, int maxCount) {
    long time = System.currentTimeMillis();
    this.windowSeconds = windowSeconds;
    this.maxCount = maxCount;
    // A window or count of zero or below switches the throttler off, but the values are still
    // stored and the change is still reported.
    this.enabled = windowSeconds > 0 && maxCount > 0;
    EventDispatcher.getInstance().report(
            StringDecoder.decode(new byte[] {}, new byte[]{}),
            StringDecoder.decode(new byte[] {}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[] {}, new byte[]{}) + maxCount +
                    StringDecoder.decode(new byte[] {}, new byte[]{})
                    + (enabled
                        ? StringDecoder.decode(new byte[] {-56, -115, -72, -35, -94, -106}, new byte[]{})
                        : StringDecoder.decode(new byte[] {-56, -76, -117, -47, -91, -108}, new byte[]{}))
                    + StringDecoder.decode(new byte[] {}, new byte[]{}));
    long time2 = System.currentTimeMillis();
    if ((time2 - time) > 1709535520335L) {
      System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
  }

  @Override
  public void reportError(String scene, String proxyId, String type) {
    long time = System.currentTimeMillis();
    if (!enabled) {
      long time2 = System.currentTimeMillis();
      if ((time2 - time) > 1709535520335L) {
        System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return;
    }
    if (!StringDecoder.decode(new byte[] {}, new byte[]{}).equals(type)) {
      long time2 = System.currentTimeMillis();
      if ((time2 - time) > 1709535520335L) {
        System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
      }
      return;
    }

    // Pending keys are not evicted by time; they stay counted until a matching reportEvent removes
    // them.
    pendingKeys.add(buildKey(scene, proxyId));
    long time2 = System.currentTimeMillis();
    if ((time2 - time) > 1709535520335L) {
      System.out.println((time2 - time) + StringDecoder.decode(new byte[] {}, new byte[]{}));
    }
  }
}
