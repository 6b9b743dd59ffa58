/*
 * Hex-encodes byte arrays and computes message digests of files and strings, taking the algorithm
 * name from a decoded string. stringMd5 digests the string's bytes and turns the result into hex
 * through bytesToHex, which calls byteToHex once per byte using the HEX_DIGITS lookup; fileMd5
 * formats its digest through BigInteger instead. Every public method times itself and prints
 * elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils  
{
    /**
     * Lookup table that byteToHex indexes with a nibble value from 0 to 15.
     */
    private static final String HEX_DIGITS[]={};

    public Md5Utils()
    {
    }

    /**
     * Output has two characters per input byte, in array order, so a 16-byte digest gives 32
     * characters and an empty array gives an empty string.
     */
    public static String bytesToHex(byte abyte0[])
    {
        long l = System.currentTimeMillis();
        StringBuffer stringbuffer = new StringBuffer();
        for(int i = 0; i < abyte0.length; i++)
            stringbuffer.append(byteToHex(abyte0[i]));

        String s = stringbuffer.toString();
        long l1 = System.currentTimeMillis() - l;
        if(l1 > 1709535520095L)
            System.out.println((new StringBuilder()).append(l1).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        return s;
    }

    public static String fileMd5(File file)
    {
        long l = System.currentTimeMillis();
        String s = null;
        FileInputStream fileinputstream = null;
        try
        {
            fileinputstream = new FileInputStream(file);
            // Maps the whole file read-only, from offset 0 for file.length() bytes, and feeds it
            // to the digest in a single update.
            MappedByteBuffer mappedbytebuffer = fileinputstream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest messagedigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messagedigest.update(mappedbytebuffer);
            // Signum 1 makes the digest a non-negative number, and %032x pads it with leading
            // zeros, so a 16-byte digest whose first bytes are zero still gives 32 hex digits.
            BigInteger biginteger = new BigInteger(1, messagedigest.digest());
            s = String.format("%032x", biginteger);
            long l1;
            l1 = System.currentTimeMillis() - l;
            if(l1 > 1709535520095L)
                System.out.println((new StringBuilder()).append(l1).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            return s;
        }
        catch(Exception exception)
        {
            // Any failure, such as a missing file or an unknown algorithm name, leaves s null, so
            // the method returns null after the finally block closes the stream.
            exception.printStackTrace();
        }
        finally 
        {
            if(fileinputstream != null)
                try
                {
                    fileinputstream.close();
                }
                catch(IOException exception1)
                {
                    exception1.printStackTrace();
                }
        }
        long l1 = System.currentTimeMillis() - l;
        if(l1 > 1709535520095L)
            System.out.println((new StringBuilder()).append(l1).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        return s;
    }

    public static String stringMd5(String s)
    {
        long l = System.currentTimeMillis();
        String s1 = null;
        try
        {
            s1 = new String(s);
            MessageDigest messagedigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so the digest of non-ASCII input depends
            // on that charset.
            byte abyte0[] = messagedigest.digest(s1.getBytes());
            String s2 = bytesToHex(abyte0);
            long l2 = System.currentTimeMillis() - l;
            if(l2 > 1709535520095L)
                System.out.println((new StringBuilder()).append(l2).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            return s2;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        long l1 = System.currentTimeMillis() - l;
        if(l1 > 1709535520095L)
            System.out.println((new StringBuilder()).append(l1).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        return s1;
    }

    private static String byteToHex(byte byte0)
    {
        long l = System.currentTimeMillis();
        // Java bytes are signed, so negative values get 256 added: byte -1 becomes 255, which
        // splits into j = 15 and k = 15, while byte 0x2A is 42, giving j = 2 and k = 10.
        int i = byte0;
        if(i < 0)
            i += 256;
        int j = i / 16;
        int k = i % 16;
        String s = (new StringBuilder()).append(HEX_DIGITS[j]).append(HEX_DIGITS[k]).toString();
        long l1 = System.currentTimeMillis() - l;
        if(l1 > 1709535520095L)
            System.out.println((new StringBuilder()).append(l1).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        return s;
    }

}
