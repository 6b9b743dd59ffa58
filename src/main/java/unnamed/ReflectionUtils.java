/*
 * Reads a field by name through reflection, returning null instead of throwing when the class is
 * null or the lookup or read fails. A null result can mean either failure or a field that holds
 * null.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectionUtils {

    public static Object getFieldValue(Object loadResult, Class<?> originCls, String markName) {
		long startTime = System.currentTimeMillis();
        if (originCls == null) {
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1709535520635L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return null;
        }
        try {
            // getDeclaredField only sees fields declared on originCls itself, not inherited ones,
            // and setAccessible lets private fields be read.
            Field field = originCls.getDeclaredField(markName);
            field.setAccessible(true);
            // For a static field the loadResult argument is ignored; for an instance field it must
            // be an instance of originCls.
            Object object = field.get(loadResult);
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1709535520635L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return object;
        } catch (Throwable ignore) {
        }
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709535520635L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return null;
    }
}
