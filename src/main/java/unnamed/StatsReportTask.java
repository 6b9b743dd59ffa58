/*
 * When run with a non-negative event time, packs that time and the event count into a JSON object,
 * logs both quietly and sends the object through EventTracker2 as a named event.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReportTask implements Runnable {

  private final long eventTime;
  private final int eventCount;

  /**
   * Both values are final, so running the task again reports the same pair.
   */
  public StatsReportTask(long eventTime, int eventCount) {
    this.eventTime = eventTime;
    this.eventCount = eventCount;
  }

  private void postReport() {
    long currentTimeMillis = System.currentTimeMillis();
    JSONObject JSON = new JSONObject();
    try {
      JSON.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), eventTime);
      JSON.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), eventCount);
      LogUtil.logInfoQuiet(StringDecoder.decode(new byte[]{},
                      new byte[]{}),
              StringDecoder.decode(new byte[]{},
                      new byte[]{}) + eventTime + StringDecoder.decode(new byte[]{},
                      new byte[]{}) + eventCount);
      EventTracker2.getInstance().trackNamed(StringDecoder.decode(new byte[]{},
              new byte[]{}), JSON);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520449L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void run() {
    long currentTimeMillis = System.currentTimeMillis();
    // A negative eventTime means nothing is reported.
    if (eventTime >= 0) postReport();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520449L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
