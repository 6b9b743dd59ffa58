/*
 * Opens MMKV stores whose IDs carry a per-process prefix, so the same logical ID used from
 * differently named processes can map to separate stores. getMmkv computes the prefix lazily on
 * its first call and reuses it after that. The prefix stays empty unless the current process name
 * contains a decoded marker.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvStore2 {
    /**
     * Stays null until initProcessPrefix first runs and is never reset afterwards.
     */
    private static String processPrefix;

    /**
     * Builds the store ID as processPrefix + id, so with an empty prefix the caller's ID passes
     * through unchanged.
     */
    public static MMKV getMmkv( String id) {
        long methodStart = System.currentTimeMillis();
        initProcessPrefix();
        MMKV result = MMKV.mmkvWithID(processPrefix + id);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520090L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static void initProcessPrefix() {
        long methodStart = System.currentTimeMillis();
        if (processPrefix != null) {
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709535520090L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The process name comes from ProcessUtils. If it lacks the decoded marker, the prefix
        // becomes the empty string, which still counts as initialised because only null triggers
        // recomputation.
        String currentProcess = ProcessUtils.getCurrentProcessName();
        if (!currentProcess.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            processPrefix = "";
            long methodDuration = System.currentTimeMillis() - methodStart;
            if (methodDuration > 1709535520090L) {
                System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Otherwise the prefix is the process name with every match of a decoded regular
        // expression replaced, followed by a decoded suffix. replaceAll treats its first argument
        // as a regex, not as literal text.
        processPrefix = currentProcess.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{});
        long methodDuration = System.currentTimeMillis() - methodStart;
        if (methodDuration > 1709535520090L) {
            System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
