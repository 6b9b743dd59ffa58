/*
 * Boolean checks that compare the device id from AppBootstrap with identifiers from the app config
 * or with decoded constants. isTrustedSession, isDebuggerAttached and isBlockedVersion each test a
 * single equality. The nested DeviceChecks methods combine two equalities (isValidSession,
 * isValidState), parse the id as a number (isVersionAllowed), or return true outright
 * (isTimingOk). Every method measures its own elapsed time and prints it only above a fixed
 * threshold, and that print never changes the value returned.
 */
package unnamed;

public class TimedChecks {
  /**
   * True only when the device id equals the config's getDeviceIdentifier value.
   */
  public static boolean isTrustedSession() {
    long startTime = System.currentTimeMillis();
    if (AppBootstrap.getDeviceId().equals(
        AppBootstrap.getAppConfig().getDeviceIdentifier())) {
      long endTime = System.currentTimeMillis();
      // The print runs only when elapsed milliseconds exceed 1709535520516; the nested class uses
      // 1709535520515.
      if (endTime - startTime > 1709535520516L) {
        System.out.println((endTime - startTime) +
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return true;
    }
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1709535520516L) {
      System.out.println((endTime - startTime) +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return false;
  }

  /**
   * True only when the device id equals one decoded constant; no debugger state is read here.
   */
  public static boolean isDebuggerAttached() {
    long startTime = System.currentTimeMillis();
    if (AppBootstrap.getDeviceId().equals(StringDecoder.decode(new byte[]{},
        new byte[]{}))) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1709535520516L) {
        System.out.println((endTime - startTime) +
            StringDecoder.decode(new byte[]{},
                new byte[]{})
        );
      }
      return true;
    }
    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1709535520516L) {
      System.out.println((endTime - startTime) +
          StringDecoder.decode(new byte[]{},
              new byte[]{})
      );
    }
    return false;
  }

  /**
   * True only when the device id equals the config's alternate id.
   */
  public static boolean isBlockedVersion() {
    long startTime = System.currentTimeMillis();
    if (AppBootstrap.getDeviceId()
        .equals(AppBootstrap.getAppConfig().getAltDeviceId())) {
      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1709535520516L) {
        System.out.println((endTime - startTime) +
            StringDecoder.decode(new byte[]{},
                new byte[]{})
        );
      }
      return true;
    }

    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1709535520516L) {
      System.out.println((endTime - startTime) +
          StringDecoder.decode(new byte[]{},
              new byte[]{})
      );
    }
    return false;
  }

  public static class DeviceChecks {
    /**
     * Passes when the device id matches either the alternate id or getDeviceIdentifier; it fails
     * only when the id matches neither.
     */
    public static boolean isValidSession() {
      long startTime = System.currentTimeMillis();

      String deviceId = AppBootstrap.getDeviceId();
      AdConfig4 appConfig = AppBootstrap.getAppConfig();

      if (!deviceId.equals(appConfig.getAltDeviceId())
          && !deviceId.equals(appConfig.getDeviceIdentifier())) {
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520515L) {
          System.out.println((endTime - startTime) +
              StringDecoder.decode(new byte[]{},
                  new byte[]{})
          );
        }
        return false;
      }

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1709535520515L) {
        System.out.println((endTime - startTime) +
            StringDecoder.decode(new byte[]{},
                new byte[]{})
        );
      }
      return true;
    }

    public static boolean isValidState() {
      long startTime = System.currentTimeMillis();

      String deviceId = AppBootstrap.getDeviceId();
      // Passes when the id equals getDeviceIdentifier or a decoded constant; it fails only when
      // both comparisons miss.
      if (!deviceId.equals(AppBootstrap.getAppConfig().getDeviceIdentifier())
          && !deviceId.equals(StringDecoder.decode(new byte[]{},
          new byte[]{}))) {
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520515L) {
          System.out.println((endTime - startTime) +
              StringDecoder.decode(new byte[]{},
                  new byte[]{})
          );
        }
        return false;
      }

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1709535520515L) {
        System.out.println((endTime - startTime) +
            StringDecoder.decode(new byte[]{},
                new byte[]{})
        );
      }
      return true;
    }

    /**
     * Always returns true; only the timing print is conditional.
     */
    public static boolean isTimingOk() {
      long startTime = System.currentTimeMillis();

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1709535520515L) {
        System.out.println((endTime - startTime) +
            StringDecoder.decode(new byte[]{}, new byte[]{})
        );
      }
      return true;
    }

    public static boolean isVersionAllowed() {
      long startTime = System.currentTimeMillis();

      String deviceId = AppBootstrap.getDeviceId();
      int id;
      // A non-numeric id such as "abc" throws here and becomes 0, which lies outside the refused
      // range, so it passes.
      try {
        id = Integer.parseInt(deviceId);
      } catch (Exception e) {
        id = 0;
      }

      // A trusted session passes before the range test, so an id of 65 is still allowed if it
      // equals getDeviceIdentifier.
      if (TimedChecks.isTrustedSession()) {
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520515L) {
          System.out.println((endTime - startTime) +
              StringDecoder.decode(new byte[]{},
                  new byte[]{})
          );
        }
        return true;
      }

      // Ids from 61 to 72 inclusive are refused: 61 and 72 fail, while 60 and 73 pass.
      if (id >= 61 && id <= 72) {
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709535520515L) {
          System.out.println((endTime - startTime) +
              StringDecoder.decode(new byte[]{},
                  new byte[]{})
          );
        }
        return false;
      }

      long endTime = System.currentTimeMillis();
      if (endTime - startTime > 1709535520515L) {
        System.out.println((endTime - startTime) +
            StringDecoder.decode(new byte[]{},
                new byte[]{})
        );
      }
      return true;
    }
  }
}
