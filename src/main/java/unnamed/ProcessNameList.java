/*
 * Keeps a list of package names stored in preferences as one delimited string, loaded once by a
 * lazily created singleton. findCurrentProcess returns the first listed package that is installed,
 * or null. saveProcessNames replaces the in-memory list and rewrites the stored string only when
 * the new list differs from the old one.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public class ProcessNameList {

  /**
   * Null when nothing is stored. It is either a fixed-size list from Arrays.asList or the very
   * list last passed to saveProcessNames.
   */
  private List<String> processNames;

  private PreferenceHelper preferences;

  public ProcessNameList() {
    preferences = new PreferenceHelper(AppBootstrap.getApp(), StringDecoder.decode(new byte[]{},
            new byte[]{}));
    String pKeyValue = preferences.getString(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    // An empty stored string, as written for an empty list, leaves processNames null.
    if (!TextUtils.isEmpty(pKeyValue)) {
      processNames = Arrays.asList(pKeyValue.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
  }

  private volatile static ProcessNameList instance;

  public static ProcessNameList getInstance() {
    long currentTimeMillis = System.currentTimeMillis();
    // Double-checked locking; the volatile field makes other threads see a fully constructed
    // instance.
    if (instance == null) {
      synchronized (ProcessNameList.class) {
        if (instance == null) {
          instance = new ProcessNameList();
        }
      }
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520450L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return instance;
  }

  public String findCurrentProcess() {
    long currentTimeMillis = System.currentTimeMillis();
    if (processNames != null && processNames.size() > 0) {
      // List order sets priority: with both "a" and "b" installed, the list [a, b] returns "a".
      for (String pkg : processNames) {
        if (PackageUtils.isPackageInstalled(AppBootstrap.getApp(), pkg)) {
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1709535520450L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return pkg;
        }
      }
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709535520450L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    } else {
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709535520450L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return null;
  }

  public boolean saveProcessNames(List<String> currentProcessNames) {
    long currentTimeMillis = System.currentTimeMillis();
    int size = processNames != null ? processNames.size() : 0;
    int cSize = currentProcessNames != null ? currentProcessNames.size() : 0;

    // Equality needs equal sizes and every old name present in the new list, with duplicates not
    // counted. Old [a, a, b] against new [a, b, b] therefore counts as equal and is not saved.
    boolean isEqual = size == cSize;
    if (isEqual && size > 0) {
      for (String p : processNames) {
        boolean firstEquals = false;
        for (String cp : currentProcessNames) {
          if (cp.equals(p)) {
            firstEquals = true;
            break;
          }
        }
        if (!firstEquals) {
          isEqual = false;
          break;
        }
      }
    }

    // Assigned even when equal, so the in-memory list always follows the caller's latest list.
    processNames = currentProcessNames;

    // Returns true only when the stored string was rewritten. A null or empty new list against a
    // non-empty old one writes an empty string.
    if (!isEqual) {
      StringBuffer buffer = new StringBuffer();
      if (currentProcessNames != null) {
        for (String processName : currentProcessNames) {
          if (buffer.length() > 0) {
            buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          buffer.append(processName);
        }
      }
      preferences.putString(StringDecoder.decode(new byte[]{},
              new byte[]{}), buffer.toString());
    }
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709535520450L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return !isEqual;
  }
}
