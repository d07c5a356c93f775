// Stand-in for the Zebra Link-OS SDK USB discovery: reports the attached USB printers the UsbManager lists.
package com.zebra.sdk.printer.discovery;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class UsbDiscoverer {
    /** Zebra's USB vendor id. */
    private static final int ZEBRA_VENDOR_ID = 0x0A5F;

    public static void findPrinters(Context context, DiscoveryHandler handler) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager == null) {
            handler.discoveryError("USB is not available");
            return;
        }
        for (UsbDevice device : manager.getDeviceList().values()) {
            if (isPrinter(device)) {
                handler.foundPrinter(new DiscoveredPrinterUsb(device.getDeviceName(), manager, device));
            }
        }
        handler.discoveryFinished();
    }

    private static boolean isPrinter(UsbDevice device) {
        if (device.getVendorId() == ZEBRA_VENDOR_ID) return true;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) return true;
        }
        return false;
    }
}
