/*
 * Holds a single Application reference for a module and hands it out both as an Application and as
 * a Context. setApplication must run before either getter; until it does, both getters return
 * null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 提供Application实例到Module
 */
public abstract class ApplicationHolderBase implements AppProvider {

    /**
     * The field is public and non-final, so code can also write it directly without going through
     * setApplication.
     */
    public Application application;

    @Override
    public final Application getApplication() {
        long startTime = System.currentTimeMillis();
        Application app = application;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520083L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return app;
    }

    @Override
    @CallSuper
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        this.application = application;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520083L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final Context getContext() {
        long startTime = System.currentTimeMillis();
        // Returns the same Application object widened to Context; no separate context is stored.
        Context context = application;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1709535520083L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }
}
