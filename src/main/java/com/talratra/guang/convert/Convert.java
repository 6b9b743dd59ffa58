/*
 * Gathers the request helpers: Base64 text encoding, AES encryption of request JSON and MD5
 * signatures over sorted parameters. Encryption and signing both read the app key from
 * AppBootstrap on every call, with null read as empty. Encryption refuses an empty key, while
 * signing appends whatever key there is.
 */
package com.talratra.guang.convert;

import android.text.TextUtils;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AppBootstrap;

/**
 * 请求体编码、AES 加解密与参数签名.
 * 编码为 UTF-8 的 Base64; AES/CBC/PKCS5Padding 的密钥取 SDK 的 app key(为空时加解密抛出异常);
 * 签名为按键排序的 key=value 串(带 app key)的 MD5.
 */
public class Convert {

    private static final String AES_TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line, with no line breaks inserted in long results.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String encode(JSONObject json) {
        return encode(json == null ? null : json.toString());
    }

    /**
     * Null or empty input gives an empty string rather than an error.
     */
    public static String decode(String encoded) {
        if (TextUtils.isEmpty(encoded)) {
            return "";
        }
        return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** AES 加密, 结果为 Base64 */
    public static String aEn1(String plaintext) throws GeneralSecurityException {
        Cipher cipher = createCipher(Cipher.ENCRYPT_MODE);
        byte[] encrypted = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /** AES 解密 {@link #aEn1} 的结果 */
    public static String aDe1(String encrypted) throws GeneralSecurityException {
        Cipher cipher = createCipher(Cipher.DECRYPT_MODE);
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8);
    }

    /**
     * 加密请求参数; 密钥不可用时抛出 {@link IllegalStateException}
     */
    public static String encrypt(JSONObject json) {
        try {
            return aEn1(json.toString());
        } catch (GeneralSecurityException e) {
            // Callers get an unchecked exception, including for an empty app key, since
            // createCipher throws GeneralSecurityException in that case.
            throw new IllegalStateException(e);
        }
    }

    public static String sign(JSONObject params) {
        return md5Hex(canonical(params) + appKey());
    }

    /** 对加密请求的签名 */
    public static String signEncrypted(JSONObject params) {
        // Unlike sign(), the canonical string is Base64-encoded before the key is appended: "a=1"
        // is first turned into its Base64 text, then the key is added.
        return md5Hex(encode(canonical(params)) + appKey());
    }

    /** 对明文请求的签名 */
    public static String signPlain(JSONObject params) {
        return sign(params);
    }

    private static String appKey() {
        String key = AppBootstrap.getAppKey();
        return key == null ? "" : key;
    }

    private static Cipher createCipher(int mode) throws GeneralSecurityException {
        String appKey = appKey();
        if (appKey.isEmpty()) {
            throw new GeneralSecurityException("empty key");
        }
        // The key is the 16-byte MD5 digest of the app key, so the cipher runs as AES-128.
        byte[] key = MessageDigest.getInstance("MD5").digest(appKey.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    private static String canonical(JSONObject params) {
        if (params == null) {
            return "";
        }
        List<String> keys = new ArrayList<>();
        Iterator<String> it = params.keys();
        while (it.hasNext()) {
            keys.add(it.next());
        }
        // Keys are sorted in String natural order (case-sensitive, upper case before lower case),
        // so the signature does not depend on JSON iteration order.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Joins key=value pairs with '&': {"b":2,"a":"x"} gives "a=x&b=2". Values are written
            // in their toString form, so nested objects appear as JSON text.
            sb.append(key).append('=').append(params.opt(key));
        }
        return sb.toString();
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0..255, so -1 prints as "ff"; the
                // 16 digest bytes give 32 lower-case hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
