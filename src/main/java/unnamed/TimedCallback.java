/*
 * Wraps a ValueCallback2 so it receives either a value from the caller or, once a timeout passes,
 * a default value. The constructor posts the timeout task to the main thread. accept removes that
 * pending task before forwarding, so an earlier result suppresses the default. afterTask runs only
 * on the timeout path.
 */
package unnamed;

public class TimedCallback<T> implements ValueCallback2<T> {

  private final ValueCallback2<T> callback;
  private final Runnable task;
  private Runnable afterTask;

  public TimedCallback(ValueCallback2<T> callback, int timeoutMillis, T defaultValue) {
    this.callback = callback;
    this.task = () -> runTimed(defaultValue);
    ThreadPoster.postToMainDelayed(task, timeoutMillis);
  }

  /**
   * Runs on the main thread when the timeout fires; the removal inside accept then finds nothing
   * pending.
   */
  private void runTimed(T value) {
    long currentTimeMillis = System.currentTimeMillis();
    accept(value);
    if (this.afterTask != null) this.afterTask.run();
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520430L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Takes effect only if set before the timeout fires.
   */
  public void setAfterTask(Runnable afterTask) {
    long currentTimeMillis = System.currentTimeMillis();
    this.afterTask = afterTask;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520430L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void accept(T value) {
    long currentTimeMillis = System.currentTimeMillis();
    // Removing the task first is what makes a call before the timeout cancel the default value.
    ThreadPoster.removeMainCallbacks(task);
    if (callback != null) {
      callback.accept(value);
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520430L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
