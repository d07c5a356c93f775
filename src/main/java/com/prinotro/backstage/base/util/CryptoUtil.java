/*
 * Encrypts a byte array with AES in CBC mode, using no padding and a fixed IV, and rethrows any
 * JCE failure as IllegalArgumentException.
 */
package com.prinotro.backstage.base.util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    public static byte[] encryptAES256CBC(byte[] key, byte[] input) {
        byte[] encryptedB = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec initVector= new IvParameterSpec(new byte[16]);
            // NoPadding needs the input length to be a multiple of 16 bytes. For example, 64 bytes
            // passes, but 60 makes doFinal throw.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, initVector);
            encryptedB = cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES encryption failed", e);
        }

        return encryptedB;
    }
}
