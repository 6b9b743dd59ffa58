/*
 * Looks up a value paired with a token ID from three places: the first clipboard item, a local
 * text file, and the first row of a ContentProvider. Each place stores an ID and a value joined by
 * a separator, and a value is returned only when the ID part equals the requested ID exactly.
 * getCachedToken keeps the first value it resolves in a static volatile field. It fills that field
 * from the file or, failing that, from the Android ID, which it then appends to the file for later
 * calls.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// ---------------------------------------------------------------------------
// 令牌解析器
// 从剪贴板、本地文件或 ContentProvider 读取与指定 ID 匹配的令牌值。
// ---------------------------------------------------------------------------
public class TokenResolver {

    // 令牌分隔符
    private static final String tokenSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 令牌存储文件名
    private static final String tokenFileName  = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 已获取令牌的内存缓存，避免重复读取文件 I/O
    private static volatile String cachedToken;

    /**
     * 从系统剪贴板读取指定令牌 ID 对应的值。
     * 剪贴板内容按分隔符拆分为 ID 与值两部分。
     */
    public static String readClipboardToken(Context context, String tokenId) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // The result stays an empty string, never null, whenever the clipboard is missing, empty
        // or holds no matching ID.
        String result = "";
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData clip = clipboardManager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                CharSequence text = item.getText();
                if (text != null) {
                    // 拆分为 ID 与值两部分
                    String[] parts = text.toString().split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // String.split treats its argument as a regex and drops trailing empty
                    // strings. So text ending in the separator gives one part, and text with two
                    // separators gives three; both are rejected.
                    if (parts != null && parts.length == 2) {
                        String matchedId = parts[0];
                        // An empty ID part, from text that starts with the separator, never
                        // matches.
                        if (!TextUtils.isEmpty(matchedId) && matchedId.equals(tokenId)) {
                            result = parts[1];
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 获取指定令牌 ID 的缓存值。
     * 若内存缓存为空，则尝试从本地文件中匹配；若仍未找到，回退到设备标识并持久化。
     */
    public static String getCachedToken(Context context, String tokenId) {
        // Double-checked locking on the class with a volatile field means the lookup runs at most
        // once while it succeeds. After that, the same cached value is returned for every tokenId.
        if (cachedToken == null) {
            synchronized (TokenResolver.class) {
                if (cachedToken == null) {
                    // 构建正则：tokenId + 分隔符
                    String regex = tokenId + tokenSeparator;
                    // 从令牌文件中查找对应的令牌值
                    String fileContent = BodyCompressor.readFileContent(context, tokenFileName);
                    // tokenId and the separator are inserted as regex text, not quoted, so
                    // characters with regex meaning in them change what matches.
                    Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + regex + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Matcher matcher = pattern.matcher(fileContent);
                    // Only the first match in the file is used.
                    if (matcher.find()) {
                        String found = matcher.group();
                        if (!TextUtils.isEmpty(found)) {
                            // Newlines are stripped before splitting; with more than two parts,
                            // only the second one becomes the token.
                            found = found.replace("\n", "");
                            String[] split = found.split(tokenSeparator);
                            if (split.length >= 2) {
                                cachedToken = split[1];
                            }
                        }
                    }

                    // If getAndroidId returns null, the cache stays null and the next call retries
                    // the whole lookup. An empty string is cached as is and not written to the
                    // file.
                    if (TextUtils.isEmpty(cachedToken)) {
                        // 本地未找到，回退到设备标识并持久化
                        cachedToken = DeviceInfoHelper.getAndroidId(context);
                        if (!TextUtils.isEmpty(cachedToken)) {
                            // The line is appended in the same ID, separator, value form that the
                            // regex above reads back.
                            BodyCompressor.appendToFile(context, tokenFileName,
                                    tokenId + tokenSeparator + cachedToken,
                                    "\n");
                        }
                    }
                }
            }
        }
        return cachedToken;
    }

    /**
     * 通过 ContentProvider 读取令牌值。
     */
    public static String readProviderToken(Context context, String tokenId) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Uri withAppended = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        String result = "";
        try {
            // 查询 ContentProvider，取首行指定列的值
            cursor = resolver.query(withAppended, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column makes getColumnIndexOrThrow throw, and a null field value makes
                // split throw; both are caught below, and the method returns an empty string.
                String fieldValue = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] parts = fieldValue.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts != null && parts.length == 2) {
                    String matchedId = parts[0];
                    if (!TextUtils.isEmpty(matchedId) && matchedId.equals(tokenId)) {
                        result = parts[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in the finally block, so it is released on success, on no match
            // and on exceptions.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
