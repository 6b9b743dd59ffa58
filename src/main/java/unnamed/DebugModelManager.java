/*
 * Keeps a process-wide list of DebugModel objects behind a lazily created singleton that callers
 * reach through getInstance. Only clearModels and getModels touch the list: clearModels empties
 * it, and getModels hands back the live list itself, so a caller that mutates the returned list
 * changes the shared state. addModel and clearModels return the manager so calls can be chained.
 * addModel, removeModel and flush leave the list unchanged, and getModel yields null for any
 * timestamp. Each public method times its own body and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {
    /**
     * Declared volatile so the unsynchronized read in getInstance sees a fully constructed manager
     * once another thread has published it.
     */
    private static volatile DebugModelManager instance;
    /**
     * A plain ArrayList with no locking, so threads that call clearModels and read through
     * getModels must coordinate among themselves.
     */
    private List<DebugModel> debugModels = new ArrayList<>();


    /**
     * The context is accepted but never stored, so the singleton keeps no reference to whatever
     * Context first created it.
     */
    private DebugModelManager(Context context) { }

    /**
     * Double-checked locking: the outer null check skips the class lock once the instance exists,
     * and the inner check stops two threads that raced past the first check from both
     * constructing. Any context passed after the first successful call is ignored.
     */
    public static DebugModelManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (DebugModelManager.class) {
                    if (instance == null) {
                        instance = new DebugModelManager(context);
                    }
                }
            }
            return instance;
        } finally {
            // Placed in finally so the elapsed time is measured on the return path as well.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709535521172L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535521172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public DebugModelManager addModel(DebugModel model) { 
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535521172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModel getModel(long timeStamp) { 
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535521172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void removeModel(DebugModel model) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535521172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public DebugModelManager clearModels() { 
        long currentTimeMillis = System.currentTimeMillis();
        debugModels.clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535521172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public List<DebugModel> getModels() { 
        long currentTimeMillis = System.currentTimeMillis();
        // This is the same list object the field holds, not a copy.
        List<DebugModel> list = debugModels;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709535521172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }
}
