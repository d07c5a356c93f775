package com.prinotro.backstage.base.util;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

public class CryptographyHelper {

    public static final byte[] AES_DATA_KEY_BYTES = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

    /**
     * Builds a key exchange block: a header, the private key padded to 32 bytes and the
     * SHA-256 digest of header and key, optionally AES encrypted with the given public key.
     *
     * @param deviceType the device type
     * @param templateCode the template code
     * @param rollingCode the rolling code
     * @param privateKey the device private key
     * @param publicKey the key used to encrypt the block body, or null to leave it plain
     * @return the key exchange block bytes
     */
    public static byte[] createKeyExchangeBlock(int deviceType, int templateCode, int rollingCode, byte[] privateKey, byte[] publicKey) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        outputStream.write(0x2B); // '+'

        outputStream.write(deviceType);
        outputStream.write(templateCode);

        outputStream.write(rollingCode >> 24);
        outputStream.write(rollingCode >> 16);
        outputStream.write(rollingCode >> 8);
        outputStream.write(rollingCode);

        if (privateKey.length != 32) {
            byte[] key = new byte[32];
            System.arraycopy(privateKey, 0, key, 0, privateKey.length);
            privateKey = key;
        }

        byte[] digestedOutput;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(outputStream.toByteArray()); // Block head
            digest.update(privateKey);
            digestedOutput = digest.digest();
        } catch (Exception e) {
            digestedOutput = new byte[32];
        }

        byte[] digest = new byte[privateKey.length + digestedOutput.length];
        System.arraycopy(privateKey, 0, digest, 0, privateKey.length);
        System.arraycopy(digestedOutput, 0, digest, privateKey.length, digestedOutput.length);

        if (publicKey != null)
            digest = CryptoUtil.encryptAES256CBC(publicKey, digest);


        for (byte encodedDigest : digest) {
            outputStream.write(encodedDigest & 0xFF);
        }

        return outputStream.toByteArray();
    }
}
