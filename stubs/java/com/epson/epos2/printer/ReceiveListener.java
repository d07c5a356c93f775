// Stand-in for the Epson ePOS2 SDK receive listener (called after each sendData).
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printer, int code, PrinterStatusInfo status, String printJobId);
}
