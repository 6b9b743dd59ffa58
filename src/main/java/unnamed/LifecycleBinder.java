/*
 * Attaches a LifecycleObserver to an Activity's lifecycle and later detaches it. bindObserver
 * picks a binder by Activity type: a FragmentActivity exposes its own Lifecycle directly, while
 * any other Activity gets a headless LifecycleFragment under a fixed tag, whose Lifecycle the
 * observer joins. The returned ObserverBinder should be kept and later passed to registerObserver,
 * which removes the observer through that same binder. Each step measures its elapsed milliseconds
 * and prints them only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * Activity中使用:
 * LifecycleBinder.bindObserver(this, adExpLifecycleObserver);
 */
public class LifecycleBinder {
    /**
     * Despite its name, this detaches the observer through the given binder; with a null binder
     * only the timing runs.
     */
    public static void registerObserver(ObserverBinder observerBinder, LifecycleObserver lifecycleObserver) {
        long start = System.currentTimeMillis();
        if (observerBinder != null) {
            observerBinder.removeObserver2(lifecycleObserver);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709535520336L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The observer is added before returning, so the caller gets a binder that already holds it
     * and is needed for the later removal.
     */
    public static ObserverBinder bindObserver(Activity activity, LifecycleObserver lifecycleObserver) {
        long start = System.currentTimeMillis();
        ObserverBinder observerBinder;
        // A FragmentActivity provides its own Lifecycle, so no helper fragment is needed; any
        // other Activity falls through to the fragment-based binder.
        if (activity instanceof FragmentActivity) {
            observerBinder = new FragmentActivityBinder((FragmentActivity) activity);
        } else {
            observerBinder = new FragmentBinder(activity);
        }
        observerBinder.addObserver2(lifecycleObserver);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709535520336L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return observerBinder;
    }

    /**
     * Each implementation adds and removes observers on a different lifecycle source.
     */
    public interface ObserverBinder {
        void addObserver2(LifecycleObserver lifecycleObserver);
        void removeObserver2(LifecycleObserver lifecycleObserver);
    }

    /**
     * Works on the activity's own Lifecycle and keeps a reference to the activity for as long as
     * the binder lives.
     */
    public static final class FragmentActivityBinder implements ObserverBinder {
        private final FragmentActivity activity;

        public FragmentActivityBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long start = System.currentTimeMillis();
            activity.getLifecycle().addObserver(observer);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709535520336L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long start = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709535520336L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class FragmentBinder implements ObserverBinder {
        /**
         * The tag is static, so every FragmentBinder on the same activity finds and shares one
         * helper fragment.
         */
        private static final String fragmentTag = StringDecoder.decode(new byte[]{}, new byte[]{});

        private final Activity activity;

        public FragmentBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {
            long start = System.currentTimeMillis();
            FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            // 非 FragmentActivity 时，用一个无界面的 LifecycleFragment 承载生命周期
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            // Looking the fragment up by tag first means repeated binds on one activity reuse a
            // single fragment instead of adding another.
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, fragmentTag);
                // The commit is scheduled rather than run at once; allowing state loss keeps it
                // from throwing when the activity has already saved its state.
                transaction.commitAllowingStateLoss();
            }
            Fragment finalFragment = fragment;

            // This cast requires the fragment under the tag to implement LifecycleOwner; any other
            // fragment stored under that tag would cause a ClassCastException.
            LifecycleOwner lifecycleOwner = (LifecycleOwner) finalFragment;
            final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            // Observers of this type receive the lifecycle before being added to it.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709535520336L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        @Override
        public void removeObserver2(LifecycleObserver observer) {
            long start = System.currentTimeMillis();
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(fragmentTag);
            // When no fragment carries the tag, nothing is removed and the call returns quietly.
            if (fragment != null) {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) fragment;
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                lifecycle.removeObserver(observer);
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709535520336L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
