/*
 * Wraps a CountDownLatch so that each integer id can count it down at most once. markAndCountDown
 * records the id in a SparseBooleanArray and decrements the latch only the first time that id is
 * seen. Waiting threads use await or awaitWithTimeout and are released once as many distinct ids
 * as the initial count have arrived.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Count-down gate that lets each id count down only once.
 */
public class CountDownGate {

  private final CountDownLatch latch;

  /**
   * Ids that have already counted down; an id never marked reads as false.
   */
  private final SparseBooleanArray flags;

  public CountDownGate(int count) {
    latch = new CountDownLatch(count);
    flags = new SparseBooleanArray();
  }

  private boolean isMarked(int id) {
    @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();

    boolean marked = flags.get(id);

    long elapsed = System.currentTimeMillis() - _startTimeNs;
    if (elapsed > 1709535520442L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return marked;
  }

  private void mark(int id) {
    @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();

    flags.put(id, true);

    long elapsed = System.currentTimeMillis() - _startTimeNs;
    if (elapsed > 1709535520442L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public boolean awaitWithTimeout(long timeout, TimeUnit unit) throws Exception {
    @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();

    // Returns false if the timeout passes before the count reaches zero.
    boolean reached = latch.await(timeout, unit);

    long elapsed = System.currentTimeMillis() - _startTimeNs;
    if (elapsed > 1709535520442L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return reached;
  }

  public void await() throws Exception {
    @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();

    latch.await();

    long elapsed = System.currentTimeMillis() - _startTimeNs;
    if (elapsed > 1709535520442L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Synchronized so that the check and the mark happen as one step. For example, with count 2,
   * calls for ids 5, 5 and 7 count down twice and open the latch, while the second 5 is ignored.
   */
  public synchronized void markAndCountDown(int id) {
    @SuppressWarnings("unused") final long _startTimeNs = System.currentTimeMillis();

    if (!isMarked(id)) {
      mark(id);
      latch.countDown();
    }

    long elapsed = System.currentTimeMillis() - _startTimeNs;
    if (elapsed > 1709535520442L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
