/*
 * Interface for holding an Application and exposing it and a Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppProvider {

  void setApplication(Application application);

  Application getApplication();

  Context getContext();
}
