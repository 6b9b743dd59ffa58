/*
 * Contract for any object that can supply an androidx Fragment through getFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentHolder {
    public Fragment getFragment();
}
