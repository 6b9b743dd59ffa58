/*
 * Replaces the process-wide uncaught exception handler with one that schedules an app restart
 * through ProcessPhoenix and then passes the crash on to the handler that was the default when
 * this object was constructed.
 */
package unnamed;

import com.jakewharton.processphoenix.ProcessPhoenix;

public class CrashRestartHandler  {

  private Thread.UncaughtExceptionHandler defaultHandler;
  private Thread.UncaughtExceptionHandler crashHandler;

  public CrashRestartHandler() {
    defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    crashHandler = (thread, ex) -> CrashRestartHandler.this.handleUncaught(thread, ex);
  }

  private void handleUncaught(Thread t, Throwable e) {
    ProcessPhoenix.triggerRebirth(AppHelper.getApplication());
    defaultHandler.uncaughtException(t, e);
  }

  public void restoreDefaultHandler() {
    if (defaultHandler != null) {
      Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }
  }

  /**
   * Constructing the object alone changes nothing; this call is what activates the restart
   * behaviour.
   */
  public void installHandler() {
    Thread.setDefaultUncaughtExceptionHandler(crashHandler);
  }
}
