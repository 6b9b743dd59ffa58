/*
 * Holds the shared key string for the app's foreground flag.
 */
package unnamed;

public class AppStateKeys {

  public static final String FOREGROUND_KEY = "is_foreground";
}
