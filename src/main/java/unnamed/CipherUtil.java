/*
 * Wraps Convert.aEn1 and Convert.aDe1 so that a null or empty input returns an empty string and
 * never reaches Convert; any exception from Convert propagates to the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class CipherUtil
{
    /**
     * Non-empty text goes to Convert.aEn1 and its result is returned as is.
     */
    public static String encrypt(String plaintext) throws Exception {
        long startTime = System.currentTimeMillis();
        String rrr0;
        // TextUtils.isEmpty is true for both null and "", so Convert never receives either.
        if (TextUtils.isEmpty(plaintext)) {
            rrr0 = "";
            long rrr = System.currentTimeMillis()-startTime;
            if(rrr>1709535520102L)
                System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
            return rrr0;
        }
        rrr0 = Convert.aEn1(plaintext);
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520102L)
            System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
        return rrr0;
    }

    /**
     * Mirrors encrypt, with the text passed to Convert.aDe1 instead.
     */
    public static String decrypt(String str) throws Exception {
        long startTime = System.currentTimeMillis();
        String rrr0;
        if (TextUtils.isEmpty(str)) {
            rrr0 = "";
            long rrr = System.currentTimeMillis()-startTime;
            if(rrr>1709535520102L)
                System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
            return rrr0;
        }
        rrr0 = Convert.aDe1(str);
        long rrr = System.currentTimeMillis()-startTime;
        if(rrr>1709535520102L)
            System.out.println(rrr+StringDecoder.decode(new byte[]{},new byte[]{}));
        return rrr0;
    }
}
