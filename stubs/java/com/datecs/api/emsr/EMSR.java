// Stand-in for the Datecs encrypted magnetic stripe reader: keeps the loaded key and settings, reads no card.
package com.datecs.api.emsr;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EMSR {

    public static class EMSRKeyInformation {
        public boolean tampered;
        public int version;
    }

    private static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    private final InputStream input;
    private final OutputStream output;
    private byte[] key;
    private int keyVersion;
    private int encryptionType;
    private boolean enabled;

    public EMSR(InputStream in, OutputStream out) {
        this.input = in;
        this.output = out;
    }

    /**
     * Ignores keyId: any id gives untampered and a version counting loadKey calls; the Datecs
     * reader reports each key's own state.
     */
    public EMSRKeyInformation getKeyInformation(int keyId) throws IOException {
        EMSRKeyInformation info = new EMSRKeyInformation();
        info.version = keyVersion;
        return info;
    }

    public void loadKey(byte[] keyBlock) throws IOException {
        if (keyBlock == null) throw new IOException("No key");
        key = keyBlock.clone();
        keyVersion++;
    }

    public void setEncryptionType(int type) throws IOException {
        encryptionType = type;
    }

    public void enable() throws IOException {
        enabled = true;
    }
}
