// Stand-in for the Zebra Link-OS SDK printer factory: the printer prints through the stand-in USB connection.
package com.zebra.sdk.printer;

import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.comm.UsbPrinterConnection;

public class ZebraPrinterFactory {

    public static ZebraPrinter getInstance(Connection connection) throws ConnectionException {
        if (!(connection instanceof UsbPrinterConnection)) {
            throw new ConnectionException("Unsupported connection");
        }
        UsbPrinterConnection usb = (UsbPrinterConnection) connection;
        return (image, x, y, width, height, insideFormat) -> usb.print(image, x, y, width, height);
    }
}
