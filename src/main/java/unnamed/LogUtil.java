/*
 * Static logging front end over android.util.Log, gated by a process-wide switch and by LogFilter.
 * Each public method first asks isLogEnabled, then runs the tag through prefixTag, drops a null
 * message, and writes to Logcat at its own level. Info, debug, verbose and long-debug messages are
 * split into fixed-size chunks. logInfo and logError can also append a line through
 * BodyCompressor.appendText. The banner, quiet and one-letter helpers route through logWarn,
 * logInfo or logError, so every path shares the same gate.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class LogUtil
{
    /**
     * Compared against in prefixTag to detect tags that already carry the prefix.
     */
    private static final String tagPrefix = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Chunk size in characters for the splitting loops.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * The loops run while the count is at most this value, so up to MAX_CHUNK_COUNT + 1 full
     * chunks are written before the rest goes out in one final call.
     */
    public static final int MAX_CHUNK_COUNT = 4;

    /**
     * Starts false, so no method logs until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    public static void logInfo(String tag, String message, boolean writeToFile)
    {
        long startTime = System.currentTimeMillis();
        if(isLogEnabled(tag))
        {
            String tag0 = prefixTag(tag);
            if(message==null)
            {
                long rrr = System.currentTimeMillis()-startTime;
                if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            // Example: a 25000-character message yields chunks at counts 0 to 4 (20000
            // characters), then the remaining 5000 characters in a single Log.i call.
            int chunkCount = 0;
            while(message.length()>MAX_CHUNK_LENGTH && chunkCount<=MAX_CHUNK_COUNT)
            {
                String toPrint= message.substring(0, MAX_CHUNK_LENGTH);
                Log.i(tag0, toPrint);
                message = message.substring(MAX_CHUNK_LENGTH);
                chunkCount++;
            }
            Log.i(tag0, message);
            // The line written to the file is built from two decoded strings around the prefixed
            // tag, then the message and a CRLF line ending.
            if(writeToFile)BodyCompressor.appendText(((ConstantHolder.StoragePaths) null).packageDataPath, StringDecoder.decode(new byte[]{},new byte[]{})+tag0+StringDecoder.decode(new byte[]{},new byte[]{})+message+"\r\n");
        }
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Unlike logInfo, the message is not chunked and goes to Log.e in one call.
     */
    public static void logError(String tag, String message, boolean writeToFile)
    {
        long startTime = System.currentTimeMillis();
        if(isLogEnabled(tag))
        {
            String tag0 = prefixTag(tag);
            if(message == null)
            {
                long rrr = System.currentTimeMillis()-startTime;
                if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            Log.e(tag0, message);
            if(writeToFile)BodyCompressor.appendText(((ConstantHolder.StoragePaths) null).packageDataPath, StringDecoder.decode(new byte[]{},new byte[]{})+tag0+StringDecoder.decode(new byte[]{},new byte[]{})+message+"\r\n");
        }
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Same as logError with file output turned off.
     */
    public static void logErrorQuiet(String tag,String message)
    {
        long startTime = System.currentTimeMillis();
        // The gate is checked inside logError, so nothing is written when logging is off.
        logError(tag,message,false);
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    /**
     * The tag is passed to FileLogWriter unchanged and may be null.
     */
    public static FileLogWriter newSession(@Nullable String tag)
    {
        long startTime = System.currentTimeMillis();
        FileLogWriter rrr0 = new FileLogWriter(tag);
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
        return rrr0;
    }

    /**
     * Writes five warn lines; only the third carries the message, after a decoded string, and each
     * line passes the gate separately.
     */
    public static void logWarnBanner(String tag, String message)
    {
        long startTime = System.currentTimeMillis();
        logWarn(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + message);
        logWarn(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * A throwable with no message is written with printStackTrace instead of through Logcat at
     * error level.
     */
    public static void logException(String tag,Throwable throwable)
    {
        long startTime = System.currentTimeMillis();
        if(isLogEnabled(tag))
        {
            String message = throwable.getMessage();
            if (message == null)
            {
                throwable.printStackTrace();
            } else
            {
                // The gate is checked again inside logError, which gives the same answer for the
                // same tag.
                LogUtil.logErrorQuiet(tag, message);
            }
        }
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // Logs only when logging is enabled and the filter does not reject the tag.
    private static boolean isLogEnabled(String tag)
    {
        // Returns false while disabled, without consulting LogFilter.
        long startTime = System.currentTimeMillis();
        if(enabled)
        {
            // Logging proceeds only when LogFilter's accept returns false for this tag; a true
            // result suppresses output.
            boolean rrr0 = !LogFilter.getInstance().accept(tag);
            long rrr = System.currentTimeMillis()-startTime;
            if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
            return rrr0;
        }
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
        return false;
    }

    /**
     * Same chunking as logInfo (up to five 4000-character pieces plus the remainder), written at
     * debug level and never to a file.
     */
    public static void logDebug(String tag, String message)
    {
        long startTime = System.currentTimeMillis();
        if(isLogEnabled(tag))
        {
            String tag0 = prefixTag(tag);
            if(message == null)
            {
                long rrr = System.currentTimeMillis()-startTime;
                if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            int chunkCount = 0;
            while(message.length() > MAX_CHUNK_LENGTH && chunkCount <= MAX_CHUNK_COUNT)
            {
                String chunk = message.substring(0, MAX_CHUNK_LENGTH);
                Log.d(tag0, chunk);
                message = message.substring(MAX_CHUNK_LENGTH);
                chunkCount++;
            }
            Log.d(tag0, message);
        }
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Single Log.w call with no chunking; nothing is written to a file.
     */
    public static void logWarn(String tag, String message)
    {
        long startTime = System.currentTimeMillis();
        if(isLogEnabled(tag))
        {
            String tag0 = prefixTag(tag);
            if(message==null)
            {
                long rrr = System.currentTimeMillis()-startTime;
                if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            Log.w(tag0, message);
        }
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Same five-line layout as logWarnBanner, sent at info level through logInfoQuiet, so nothing
     * is written to a file.
     */
    public static void logInfoBanner(String tag, String message)
    {
        long startTime = System.currentTimeMillis();
        logInfoQuiet(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        logInfoQuiet(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        logInfoQuiet(tag, StringDecoder.decode(new byte[]{},new byte[]{}) + message);
        logInfoQuiet(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        logInfoQuiet(tag, StringDecoder.decode(new byte[]{},new byte[]{}));
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    // Makes sure the tag starts with the common tag prefix.
    private static String prefixTag(String tag)
    {
        // Three outcomes: a decoded default tag for null or empty input, the tag unchanged if it
        // already starts with tagPrefix, otherwise a decoded string placed in front of it.
        long startTime = System.currentTimeMillis();
        if(TextUtils.isEmpty(tag))
        {
            String rrr0 = StringDecoder.decode(new byte[]{},new byte[]{});
            long rrr = System.currentTimeMillis()-startTime;
            if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
            return rrr0;
        }
        if(tag.startsWith(tagPrefix))
        {
            long rrr = System.currentTimeMillis() - startTime;
            if (rrr > 1709535520096L)
                System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
            return tag;
        }
        String rrr0 = StringDecoder.decode(new byte[]{},new byte[]{}) + tag;
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
        return rrr0;
    }

    /**
     * Allows twice the usual chunk budget: counts 0 to 8 give up to nine 4000-character pieces
     * (36000 characters) before the remainder is written in one call.
     */
    public static void logDebugLong(String tag,String message)
    {
        long startTime = System.currentTimeMillis();
        if(isLogEnabled(tag))
        {
            String tag0 = prefixTag(tag);
            if(message==null)
            {
                long rrr = System.currentTimeMillis()-startTime;
                if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            int chunkCount = 0;
            while(message.length() > MAX_CHUNK_LENGTH && chunkCount <= MAX_CHUNK_COUNT * 2)
            {
                String str = message.substring(0, MAX_CHUNK_LENGTH);
                Log.d(tag0, str);
                message = message.substring(MAX_CHUNK_LENGTH);
                chunkCount++;
            }
            Log.d(tag0, message);
        }
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Changes behaviour for every caller in the process, since the flag is static.
     */
    public static void setEnabled(boolean enabled)
    {
        long startTime = System.currentTimeMillis();
        LogUtil.enabled = enabled;
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static boolean isEnabled()
    {
        long startTime = System.currentTimeMillis();
        boolean rrr0 = enabled;
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
        return rrr0;
    }

    /**
     * Passes the throwable to Log.d so its stack trace is printed with the message; a null message
     * suppresses the throwable as well.
     */
    public static void logDebugWithThrowable(String tag,String message,Throwable throwable)
    {
        long startTime = System.currentTimeMillis();
        if(isLogEnabled(tag))
        {
            String tag0 = prefixTag(tag);
            if(message==null)
            {
                long rrr = System.currentTimeMillis()-startTime;
                if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            Log.d(tag0,message,throwable);
        }
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Same chunking as logDebug, at verbose level.
     */
    public static void logVerbose(String tag, String message)
    {
        long startTime = System.currentTimeMillis();
        if(isLogEnabled(tag))
        {
            String tag0 = prefixTag(tag);
            if(message == null)
            {
                long rrr = System.currentTimeMillis()-startTime;
                if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
                return;
            }
            int chunkCount = 0;
            while(message.length() > MAX_CHUNK_LENGTH && chunkCount <= MAX_CHUNK_COUNT)
            {
                String chunk = message.substring(0, MAX_CHUNK_LENGTH);
                Log.v(tag0, chunk);
                message = message.substring(MAX_CHUNK_LENGTH);
                chunkCount++;
            }
            Log.v(tag0, message);
        }
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Same as logInfo with file output turned off.
     */
    public static void logInfoQuiet(String tag, String message)
    {
        long startTime = System.currentTimeMillis();
        logInfo(tag,message,false);
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520096L)System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Short form of logInfoQuiet, without the elapsed-time check.
     */
    public static void i(String tag, String message)
    {
        logInfo(tag,message,false);
    }

    /**
     * Short form of logErrorQuiet, without the elapsed-time check.
     */
    public static void e(String tag, String message)
    {
        logError(tag,message,false);
    }
}
