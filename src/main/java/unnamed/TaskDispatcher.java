/*
 * Starts background work for an AdContext by instantiating a class the context names, wiring it to
 * a listener or callback object, and handing it to the context's task runner executor. execute2
 * runs an UpdateService that reports to a DelegatingListener, and executeWithCallback runs a
 * DownloadTask3 for a DownloadRequest that reports to an AdDisplayManager. A shared instance comes
 * from getInstance.
 */
package unnamed;

/**
 * The type Task dispatcher.
 */
public final class TaskDispatcher {

  /**
   * The constant instance.
   */
  private static TaskDispatcher instance;

  /**
   * Constructs a new Task dispatcher.
   */
  private TaskDispatcher() {
    // Empty
  }

  /**
   * Gets instance.
   *
   * @return the instance
   */
  public static TaskDispatcher getInstance() {
    // Created lazily on the first call, with no locking.
    if (instance == null) {
      instance = new TaskDispatcher();
    }
    return instance;
  }

  /**
   * Execute 2.
   *
   * @param context the context
   */
  public void execute2(AdContext context) {
    DelegatingListener listener = new DelegatingListener();
    listener.bindProvider(context);
    // onOpen fires before the service class is instantiated, so the listener is already open if
    // instantiation fails and the RuntimeException below is thrown.
    listener.onOpen();
    UpdateService service;
    try {
      service = (UpdateService) context.getServiceClass().newInstance();
    } catch (Exception e) {
      throw new RuntimeException(
          String.format("Could not create instance for %s", context.getServiceClass().getCanonicalName()), e);
    }
    service.setContext(context);
    service.setListener(listener);
    context.getTaskRunner().getExecutor().execute(service);
  }

  /**
   * Execute with callback.
   *
   * @param request the request
   * @param context the context
   */
  public void executeWithCallback(DownloadRequest request, AdContext context) {
    AdDisplayManager manager = new AdDisplayManager();
    manager.setAdRequest(context);
    manager.setAdConfig(request);
    DownloadTask3 task;
    try {
      task = (DownloadTask3) context.getDownloadTaskClass().newInstance();
    } catch (Exception e) {
      throw new RuntimeException(String.format("Could not create instance for %s",
          context.getDownloadTaskClass().getCanonicalName()), e);
    }
    task.setRequest(request);
    task.setConfig(context);
    task.setCallback(manager);
    context.getTaskRunner().getExecutor().execute(task);
  }
}
