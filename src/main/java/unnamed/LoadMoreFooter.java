package unnamed;

import androidx.annotation.RestrictTo;

public interface LoadMoreFooter extends RefreshHeader {

    /**
     * @param noMoreData Whether there is no more data
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

}
