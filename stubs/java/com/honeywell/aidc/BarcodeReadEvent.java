// Stand-in for the Honeywell AIDC barcode read event.
package com.honeywell.aidc;

public class BarcodeReadEvent {
    private final String barcodeData;

    BarcodeReadEvent(String barcodeData) {
        this.barcodeData = barcodeData;
    }

    public String getBarcodeData() {
        return barcodeData;
    }
}
