// Stand-in for the Honeywell AIDC barcode reader: a run or test pulls the trigger and reads codes (scan, pullTrigger, read).
package com.honeywell.aidc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarcodeReader {

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    private static BarcodeReader claimed;

    /** The reader an app has claimed, or null. */
    public static synchronized BarcodeReader getClaimed() {
        return claimed;
    }

    private final Map<String, Object> properties = new HashMap<>();
    private final List<BarcodeListener> barcodeListeners = new ArrayList<>();
    private final List<TriggerListener> triggerListeners = new ArrayList<>();
    private boolean light;
    private boolean aiming;
    private boolean decoding;

    BarcodeReader() {
    }

    public void setProperty(String name, boolean value) {
        properties.put(name, value);
    }

    public void setProperty(String name, String value) {
        properties.put(name, value);
    }

    public void claim() {
        synchronized (BarcodeReader.class) {
            claimed = this;
        }
    }

    public void release() {
        synchronized (BarcodeReader.class) {
            if (claimed == this) claimed = null;
        }
    }

    public void close() {
        release();
    }

    public void addBarcodeListener(BarcodeListener listener) {
        barcodeListeners.add(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }

    public void light(boolean on) {
        light = on;
    }

    public void aim(boolean on) {
        aiming = on;
    }

    public void decode(boolean on) {
        decoding = on;
    }

    public boolean isLightOn() {
        return light;
    }

    /**
     * The hardware trigger: in client control the app hears it and decides to decode; otherwise the
     * reader decodes while it is held.
     */
    public void pullTrigger(boolean pressed) {
        if ("clientControl".equals(properties.get("TRIG_CONTROL_MODE"))) {
            TriggerStateChangeEvent event = new TriggerStateChangeEvent(pressed);
            for (TriggerListener listener : new ArrayList<>(triggerListeners)) listener.onTriggerEvent(event);
        } else {
            decoding = pressed;
        }
    }

    /** A code in front of the reader: it is read only while decoding. Returns whether it was read. */
    public boolean read(String data) {
        if (!decoding) return false;
        BarcodeReadEvent event = new BarcodeReadEvent(data);
        for (BarcodeListener listener : new ArrayList<>(barcodeListeners)) listener.onBarcodeEvent(event);
        return true;
    }

    /** Trigger pressed, code read, trigger released, as a user scans. */
    public boolean scan(String data) {
        pullTrigger(true);
        boolean read = read(data);
        pullTrigger(false);
        return read;
    }
}
