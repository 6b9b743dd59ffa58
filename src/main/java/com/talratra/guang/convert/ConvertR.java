/*
 * Decrypts RSA ciphertext that may span several blocks: it decodes the Base64 PKCS#8 private key,
 * then decrypts the Base64 input chunk by chunk and joins the plain bytes as UTF-8 text.
 */
package com.talratra.guang.convert;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密：Base64 的 PKCS#8 私钥解开 Base64 的密文（按密钥长度分块，PKCS#1 填充）。
 * 私钥或密文无效时返回 null。
 */
public final class ConvertR {
    private ConvertR() {
    }

    public static String decryptByPrivate(String content, String privateKey) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(privateKey)) {
            return null;
        }
        try {
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(content, Base64.DEFAULT);
            // Block size is the modulus length in bytes, rounded up: a 2048-bit key gives (2048 +
            // 7) / 8 = 256, so 512 input bytes are decrypted as two chunks.
            int block = (key.getModulus().bitLength() + 7) / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
