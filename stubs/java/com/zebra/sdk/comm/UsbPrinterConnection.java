// Stand-in for a Zebra Link-OS USB connection: no USB transfer; what reaches the printer is kept in memory.
package com.zebra.sdk.comm;

import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.zebra.sdk.graphics.ZebraImageI;
import com.zebra.sdk.graphics.internal.ZebraImageAndroid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UsbPrinterConnection implements Connection {

    /** One printImage as it reached the label. */
    public static class Label {
        public final UsbDevice device;
        public final Bitmap image;
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        Label(UsbDevice device, Bitmap image, int x, int y, int width, int height) {
            this.device = device;
            this.image = image;
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * These lists are static and shared by every connection in the process, unlike a real
     * connection, which sends only to its own device.
     */
    private static final List<Label> PRINTED = Collections.synchronizedList(new ArrayList<>());
    private static final List<byte[]> WRITTEN = Collections.synchronizedList(new ArrayList<>());

    /** Every image printed on any stand-in USB printer, oldest first. */
    public static List<Label> printed() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    /** Every raw command written to any stand-in USB printer, oldest first. */
    public static List<byte[]> written() {
        synchronized (WRITTEN) {
            return new ArrayList<>(WRITTEN);
        }
    }

    public static void clearPrinted() {
        PRINTED.clear();
        WRITTEN.clear();
    }

    private final UsbManager manager;
    private final UsbDevice device;
    private boolean open;

    public UsbPrinterConnection(UsbManager manager, UsbDevice device) {
        this.manager = manager;
        this.device = device;
    }

    @Override
    public synchronized void open() throws ConnectionException {
        if (manager == null || device == null || !manager.hasPermission(device)) {
            throw new ConnectionException("No permission for the USB device");
        }
        open = true;
    }

    @Override
    public synchronized void write(byte[] data) throws ConnectionException {
        checkOpen();
        WRITTEN.add(data.clone());
    }

    @Override
    public synchronized void close() throws ConnectionException {
        open = false;
    }

    public synchronized void print(ZebraImageI image, int x, int y, int width, int height) throws ConnectionException {
        checkOpen();
        // The image is kept as a Label and never passes through write, so written() holds no image
        // data; the SDK sends images to the printer as commands over the connection.
        PRINTED.add(new Label(device, ((ZebraImageAndroid) image).getBitmap(), x, y, width, height));
    }

    private void checkOpen() throws ConnectionException {
        if (!open) throw new ConnectionException("Connection is not open");
    }
}
