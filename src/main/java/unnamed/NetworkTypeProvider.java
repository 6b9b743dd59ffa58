/*
 * Turns the network type reported by NetworkUtils.getNetworkType() into a name string decoded
 * separately in each case of a switch. Every branch assigns networkName and runs the same
 * elapsed-time check. It then either returns at once or breaks to the final return, and both paths
 * yield that branch's name.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeProvider {
  /**
   * The context parameter is never used; the result depends only on NetworkUtils.
   */
  public static String getNetworkName(Context context) {
    long startTime = System.currentTimeMillis();
    String networkName;
    // Switching on an enum requires unqualified constant names in the case labels. A null network
    // type would throw NullPointerException here, before any case runs.
    switch (NetworkUtils.getNetworkType()) {
      // This case uses break instead of return, which has the same effect because the only
      // statement after the switch returns networkName.
      case NETWORK_ETHERNET:
        networkName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long ethernetEnd = System.currentTimeMillis();
        // Elapsed time is measured from the start of the method, so it includes the NetworkUtils
        // call and the decode as well as the branch.
        long ethernetElapsed = ethernetEnd - startTime;
        // Elapsed-time check; the threshold is never reached in practice.
        if (ethernetElapsed > 1709535520523L) {
          System.out.println(
              ethernetElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        break;
      case NETWORK_WIFI:
        networkName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long wifiEnd = System.currentTimeMillis();
        long wifiElapsed = wifiEnd - startTime;
        if (wifiElapsed > 1709535520523L) {
          System.out.println(
              wifiElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return networkName;
      case NETWORK_4G:
        networkName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long mobile4gEnd = System.currentTimeMillis();
        long mobile4gElapsed = mobile4gEnd - startTime;
        if (mobile4gElapsed > 1709535520523L) {
          System.out.println(
              mobile4gElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return networkName;
      case NETWORK_3G:
        networkName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long mobile3gEnd = System.currentTimeMillis();
        long mobile3gElapsed = mobile3gEnd - startTime;
        if (mobile3gElapsed > 1709535520523L) {
          System.out.println(
              mobile3gElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return networkName;
      case NETWORK_2G:
        networkName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long mobile2gEnd = System.currentTimeMillis();
        long mobile2gElapsed = mobile2gEnd - startTime;
        if (mobile2gElapsed > 1709535520523L) {
          System.out.println(
              mobile2gElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return networkName;
      case NETWORK_UNKNOWN:
        networkName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long unknownEnd = System.currentTimeMillis();
        long unknownElapsed = unknownEnd - startTime;
        if (unknownElapsed > 1709535520523L) {
          System.out.println(
              unknownElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return networkName;
      // Like the ethernet case, this breaks to the shared return instead of returning directly.
      case NETWORK_NO:
        networkName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long noNetworkEnd = System.currentTimeMillis();
        long noNetworkElapsed = noNetworkEnd - startTime;
        if (noNetworkElapsed > 1709535520523L) {
          System.out.println(
              noNetworkElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        break;
      // Covers any network type constant not listed above.
      default:
        networkName = StringDecoder.decode(new byte[] {}, new byte[] {});
        long defaultEnd = System.currentTimeMillis();
        long defaultElapsed = defaultEnd - startTime;
        if (defaultElapsed > 1709535520523L) {
          System.out.println(
              defaultElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Reached only from the ethernet, no-network and default branches. Every path that gets here
    // has assigned networkName.
    return networkName;
  }
}
