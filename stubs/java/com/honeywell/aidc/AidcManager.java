// Stand-in for the Honeywell AIDC scanner service: always present; its reader takes codes from a run or test (BarcodeReader.scan).
package com.honeywell.aidc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AidcManager {

    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }

    /** Like the service binding, the callback comes later on the main thread. */
    public static void create(Context context, CreatedCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCreated(new AidcManager()));
    }

    private final List<BarcodeReader> readers = new ArrayList<>();

    public BarcodeReader createBarcodeReader() {
        BarcodeReader reader = new BarcodeReader();
        readers.add(reader);
        return reader;
    }

    /** Closing the service closes every reader it made. */
    public void close() {
        for (BarcodeReader reader : readers) reader.close();
        readers.clear();
    }
}
