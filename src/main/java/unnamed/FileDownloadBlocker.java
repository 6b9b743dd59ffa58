/*
 * Routes status, byte-count and notification calls to AdManager whether or not it is ready. When
 * it is ready, each call goes straight through. Otherwise the call is wrapped in a BlockingTask,
 * enqueued through WaitableRunnable, and the caller waits on that runnable's monitor until the
 * task has run or 200 seconds pass. Waiting on the main thread is refused with an exception, whose
 * message says the system delivers onServiceConnected on that thread.
 */
package unnamed;

import android.app.Notification;
import android.os.Looper;

import java.io.File;

public class FileDownloadBlocker {

  public byte getStatus(final int id, final String path) {
    if (AdManager.getInstance().isReady()) {
      return AdManager.getInstance().getStatus(id, path);
    } else if (path != null && new File(path).exists()) {
      return -3;
    } else {
      BlockingTask<Byte> task = new BlockingTask<Byte>() {
        private byte status;

        @Override
        public Byte getValue() {
          return status;
        }

        @Override
        public void execute() {
          status = AdManager.getInstance().getStatus(id, path);
        }
      };
      executeAndWait(task);

      // If the wait timed out, the task never ran and this returns the field's default of 0.
      return task.getValue();
    }
  }

  public void showNotification(final int id, final Notification notification) {
    if (AdManager.getInstance().isReady()) {
      AdManager.getInstance().showNotification(id, notification);
    } else {
      executeAndWait(new BlockingTask<Void>() {
        @Override
        public void execute() {
          AdManager.getInstance().showNotification(id, notification);
        }

        @Override
        public Void getValue() {
          return null;
        }
      });
    }
  }

  public long getTotalBytes(final int id) {
    if (AdManager.getInstance().isReady()) {
      return AdManager.getInstance().getTotalBytes(id);
    } else {
      BlockingTask<Long> task = new BlockingTask<Long>() {
        private long totalBytes;

        @Override
        public Long getValue() {
          return totalBytes;
        }

        @Override
        public void execute() {
          totalBytes = AdManager.getInstance().getTotalBytes(id);
        }
      };
      executeAndWait(task);

      return task.getValue();
    }
  }

  public long getSoFarBytes(final int id) {
    if (AdManager.getInstance().isReady()) {
      return AdManager.getInstance().getSoFarBytes(id);
    } else {
      BlockingTask<Long> task = new BlockingTask<Long>() {
        private long soFarBytes;

        @Override
        public Long getValue() {
          return soFarBytes;
        }

        @Override
        public void execute() {
          soFarBytes = AdManager.getInstance().getSoFarBytes(id);
        }
      };
      executeAndWait(task);

      return task.getValue();
    }
  }

  /**
   * run holds the runnable's own monitor while the task executes. A waiter holding the same lock
   * therefore cannot miss notifyAll.
   */
  public static class WaitableRunnable implements Runnable {
    private final BlockingTask task;
    private boolean finished = false;

    public WaitableRunnable(final BlockingTask task) {
      this.task = task;
    }

    public boolean isFinished() {
      return finished;
    }

    @Override
    public void run() {
      synchronized (this) {
        task.execute();
        finished = true;
        notifyAll();
      }
    }
  }

  /**
   * Makes the calling thread wait for the task on an AdManager-side thread.
   */
  private void executeAndWait(BlockingTask task) {
    final WaitableRunnable waitable = new WaitableRunnable(task);
    // The lock is taken before enqueueing, so run cannot start until this thread is inside wait.
    // If enqueue runs the task synchronously on this thread, the reentrant lock lets it finish,
    // and isFinished then skips the wait.
    synchronized (waitable) {
      AdManager.getInstance().enqueue(waitable);

      if (!waitable.isFinished()) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
          throw new IllegalThreadStateException("Sorry, FileDownloader can not " +
                  "block the main thread, because the system is also  " +
                  "callbacks ServiceConnection#onServiceConnected method in the main thread.");
        }

        try {
          // Timeout or interruption returns normally. The task may not have run, so callers then
          // read default values.
          waitable.wait(200000);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * execute runs on the AdManager side and stores a result. getValue hands that result back to the
   * blocked caller.
   */
  public interface BlockingTask<V> {
    void execute();

    V getValue();
  }
}
