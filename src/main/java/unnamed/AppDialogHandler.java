/*
 * Shows the ad SDK's open-or-install app dialog and reports what happens in two ways: to the
 * caller's ApkActionListener, and as a JSON status event that sendStatus dispatches through
 * NotificationTracker. showOpenOrInstallDialog stores the SDK's return code in the static
 * lastResult. The button callbacks later read that value to choose INSTALL when it is 1 and OPEN
 * otherwise. So a click is reported against the most recent dialog result, and before any dialog
 * has been shown lastResult is -100, which falls to OPEN. Each method also times itself and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDialogHandler {
  /**
   * Shared between the dialog call and the later click handlers; the initial -100 matches no case
   * in the switch and counts as "not 1" in both click paths.
   */
  private static int lastResult = -100;

  /**
   * Handles any button type other than 1: it reports through onFlaggedAction and tags the status
   * event with flag 1.
   */
  public static void reportAction(ApkActionListener apkActionListener) {
    long startTime = System.currentTimeMillis();

    reportActionFlagged(apkActionListener);

    long endTime = System.currentTimeMillis();
    // The print happens only if the call took more than 1709535520607 ms; it has no effect on what
    // is reported.
    if (endTime - startTime > 1709535520607L) {
      System.out.println((endTime - startTime) +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Builds a JSON object with two fields, the status code and the flag, under decoded keys and
   * dispatches it to a decoded path through the app's NotificationTracker. A JSONException is
   * printed and the event is dropped. Flag -100 marks a report taken straight from the dialog
   * result, 0 an unflagged click and 1 a flagged click.
   */
  private static void sendStatus(int status, int flag) {
    long startTime = System.currentTimeMillis();

    try {
      JSONObject statusObj = new JSONObject();
      statusObj.put(StringDecoder.decode(new byte[]{},
          new byte[]{}), status);
      statusObj.put(StringDecoder.decode(new byte[]{},
          new byte[]{}), flag);

      String apiPath =
          StringDecoder.decode(new byte[]{},
              new byte[]{});
      NotificationTracker.getInstance(AppBootstrap.getApp()).dispatchEvent(
          apiPath,
          statusObj);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1709535520607L) {
      System.out.println((endTime - startTime) +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Handles button type 1: it reports through onAction and tags the status event with flag 0.
   */
  public static void reportActionDefault(ApkActionListener apkActionListener) {
    long startTime = System.currentTimeMillis();

    reportActionUnflagged(apkActionListener);

    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1709535520607L) {
      System.out.println((endTime - startTime) +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static void showOpenOrInstallDialog(final ApkActionListener apkActionListener) {
    long startTime = System.currentTimeMillis();

    // The SDK's return code decides what follows: 0 notifies the listener at once, 1 and 2 only
    // send a status event, and any other value sends nothing.
    int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(
        new GDTAppDialogClickListener() {

          @Override
          public void onButtonClick(int type) {
            long localStartTime = System.currentTimeMillis();
            // Type 1 takes the unflagged path; every other type, for example 0 or 2, takes the
            // flagged one.
            if (type == 1) {
              AppDialogHandler.reportActionDefault(apkActionListener);
            } else {
              AppDialogHandler.reportAction(apkActionListener);
            }
            long localEndTime = System.currentTimeMillis();
            if (localEndTime - localStartTime > 1709535520607L) {
              System.out.println((localEndTime - localStartTime) +
                  StringDecoder.decode(new byte[]{},
                      new byte[]{}));
            }
          }
        });

    // Stored before the switch so that the click handlers, which read lastResult, see the result
    // of the latest dialog.
    lastResult = result;
    switch (result) {
      case 0:
        // Only code 0 notifies the listener directly; for codes 1 and 2 the listener hears back
        // only through a button click.
        apkActionListener.onFlaggedAction(GdtApkType.Type.NO_APP);
        sendStatus(0, -100);
        break;
      case 1:
        sendStatus(1, -100);
        break;
      case 2:
        sendStatus(2, -100);
        break;
    }

    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1709535520607L) {
      System.out.println((endTime - startTime) +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private static void reportActionUnflagged(ApkActionListener apkActionListener) {
    long startTime = System.currentTimeMillis();

    // A lastResult of 1 maps to INSTALL with status 1; anything else, including 2, 0 and the
    // initial -100, maps to OPEN with status 2.
    if (lastResult == 1) {
      apkActionListener.onAction(GdtApkType.Type.INSTALL);
      sendStatus(1, 0);
    } else {
      apkActionListener.onAction(GdtApkType.Type.OPEN);
      sendStatus(2, 0);
    }

    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1709535520607L) {
      System.out.println((endTime - startTime) +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private static void reportActionFlagged(ApkActionListener apkActionListener) {
    long startTime = System.currentTimeMillis();

    // Uses the same mapping as reportActionUnflagged, but goes through onFlaggedAction and sends
    // flag 1.
    if (lastResult == 1) {
      apkActionListener.onFlaggedAction(GdtApkType.Type.INSTALL);
      sendStatus(1, 1);
    } else {
      apkActionListener.onFlaggedAction(GdtApkType.Type.OPEN);
      sendStatus(2, 1);
    }

    long endTime = System.currentTimeMillis();
    if (endTime - startTime > 1709535520607L) {
      System.out.println((endTime - startTime) +
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
