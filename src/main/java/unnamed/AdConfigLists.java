/*
 * Holds three public name lists, each null until a caller assigns it.
 */
package unnamed;

import java.util.List;

public class AdConfigLists {
  public List<String> extraNames;
  public List<String> allowedNames;
  public List<String> blockedNames;
}
