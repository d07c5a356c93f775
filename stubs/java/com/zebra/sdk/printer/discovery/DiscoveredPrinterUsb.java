// Stand-in for the Zebra Link-OS SDK USB printer found by discovery.
package com.zebra.sdk.printer.discovery;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.UsbPrinterConnection;

public class DiscoveredPrinterUsb extends DiscoveredPrinter {
    public final UsbDevice device;
    private final UsbManager manager;

    public DiscoveredPrinterUsb(String address, UsbManager manager, UsbDevice device) {
        super(address);
        this.manager = manager;
        this.device = device;
    }

    public Connection getConnection() {
        return new UsbPrinterConnection(manager, device);
    }
}
