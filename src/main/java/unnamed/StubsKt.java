/*
 * Groups static methods that ignore all their arguments and return a fixed value: null for the
 * generic variants, 0 for the int variants, and nothing for the void ones.
 */
package unnamed;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.2")
public class StubsKt {

    /**
     * T is inferred at the call site, so the null result can be assigned to any reference type
     * without a cast; unboxing it into a primitive throws NullPointerException.
     */
    public static <T> T stubGenericFromInt(int requestCode) {
        return null;
    }

    /**
     * Callers receive 0 whatever requestCode, amount or data they pass.
     */
    public static int stubIntFromLong(int requestCode, long amount, Object data) {
        return 0;
    }

    public static void stubVoidFromInt(int requestCode) {

    }

    public static int stubIntFromLongs(int requestCode, long x, long y, Object intent) {
        return 0;
    }

    public static int stubIntFromObject(Object data) {
        return 0;
    }

    public static int stubIntFromInt(int requestCode) {
        return 0;
    }

    public static int stubIntFromObjects2(int requestCode, Object handler, Object reason) {
        return 0;
    }

    public static <T> T stubGenericFromObjects5(int requestCode, Object slotToken, Object data, Object scene, Object errorList) {
        return null;
    }

    public static int stubIntFromObjects(int requestCode, Object context, Object requestId, Object cause, Object requestHolders) {
        return 0;
    }

    public static <T> T stubGenericFromLong(int requestCode, long expiredAt, Object data) {
        return null;
    }

    public static <T> T stubGenericFromObject(Object data) {
        return null;
    }

    public static <T> T stubGenericFromLongs(int requestCode, long x, long y, Object intent) {
        return null;
    }

    public static <T> T stubGenericFromObjects(int requestCode, Object handler, Object reason) {
        return null;
    }

    public static void stubVoidFromObject(Object data) {

    }
}
