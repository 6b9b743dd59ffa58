/*
 * Abstract base that holds a notification's id, title, content and progress, plus state values
 * that subclasses render. currentState and lastState form a change detector. updateNotification
 * computes whether they differ, copies currentState into lastState, and passes both results to the
 * subclass's render. state and progress are set separately through showProgress or the setters.
 * The NotificationManager is obtained lazily from the file-downloader application context.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public abstract class NotificationController {
    private NotificationManager notificationManager;
    private int state;
    private int progress;
    private int currentState = 0;
    private int lastState = 0;
    private int notificationId;
    private String title;
    private String content;

    public NotificationController(int id, String title, String content) {
        this.notificationId = id;
        this.title = title;
        this.content = content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the current state after copying it into lastState, so hasStateChanged reports false
     * until currentState is written again.
     */
    public int syncLastState() {
        this.lastState = this.currentState;
        return this.currentState;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getProgress() {
        return progress;
    }

    public String getContent() {
        return content;
    }

    public int getLastState() {
        return lastState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public void setId(int id) {
        this.notificationId = id;
    }

    /**
     * Cancels whatever id is current, so calling setId first cancels the new id rather than the
     * one originally posted.
     */
    public void cancelNotification() {
        NotificationManager nm = getNotificationManager();
        nm.cancel(notificationId);
    }

    public int getState() {
        return state;
    }

    public void updateNotification(boolean b) {
        // The change check must run before syncLastState; afterwards the two values are equal.
        // With lastState 1 and currentState 3, render gets true and 3, and an immediate second
        // call gets false and 3.
        boolean stateChanged = hasStateChanged();
        int newState = syncLastState();
        render(stateChanged, newState, b);
    }

    public int getId() {
        return notificationId;
    }

    /**
     * Looked up once and cached. Later calls reuse the same manager.
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) FileDownloadHelper.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public abstract void render(boolean stateChanged, int newState, boolean notify);

    /**
     * This updates state and progress but not currentState, so the stateChanged flag passed to
     * render depends only on setPendingState or setCurrentState.
     */
    public void showProgress(int newState, int newProgress) {
        state = newState;
        progress = newProgress;
        updateNotification(true);
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * setPendingState and setCurrentState both write currentState. Either one makes the next
     * updateNotification report a change if the value differs from lastState.
     */
    public void setPendingState(int state) {
        currentState = state;
    }

    public boolean hasStateChanged() {
        return lastState != currentState;
    }
}
