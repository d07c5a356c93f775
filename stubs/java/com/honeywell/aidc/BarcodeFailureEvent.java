// Stand-in for the Honeywell AIDC failed read event.
package com.honeywell.aidc;

public class BarcodeFailureEvent {
    @Override
    public String toString() {
        return "BarcodeFailureEvent: no code read";
    }
}
