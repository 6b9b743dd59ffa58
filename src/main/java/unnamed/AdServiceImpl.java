/*
 * Forwards bridge calls to an AdDelegate that exists only after setApplication has run, so
 * setApplication must come first or start and setCallback dereference a null field. Each call is
 * timed and prints its elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AdServiceImpl extends ApplicationHolderBase implements BridgeApi {

  /**
   * A new delegate is created on every setApplication call, so a callback given to an earlier
   * delegate is not carried over.
   */
  private AdDelegate delegate;

  @Override
  public void start(Context context) {
    long start = System.currentTimeMillis();
    delegate.start(context);
    long end = System.currentTimeMillis();
    if(end -start > 1709535519954L){
    System.out.println(end-start+StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void setApplication(Application application) {
    long start = System.currentTimeMillis();
    // The superclass stores the application before the delegate is built.
    super.setApplication(application);
    delegate = new AdDelegate();
    long end = System.currentTimeMillis();
    if(end -start > 1709535519954L){
    System.out.println(end-start+StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void setCallback(SuccessCallback<Boolean> callback) {
    long start = System.currentTimeMillis();
    delegate.setCallback(callback);
    long end = System.currentTimeMillis();
    if(end -start > 1709535519954L){
    System.out.println(end-start+StringCipher.decode(new byte[]{}, new byte[]{}));
    }
  }
}
