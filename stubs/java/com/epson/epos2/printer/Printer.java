// Stand-in for the Epson ePOS2 SDK printer: no device I/O; what is sent is kept in memory (printed()).
package com.epson.epos2.printer;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class Printer {
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int COLOR_1 = 1;
    public static final int MODE_MONO = 0;
    public static final int HALFTONE_DITHER = 0;
    public static final int COMPRESS_AUTO = 2;
    public static final int ALIGN_CENTER = 1;
    public static final int CUT_FEED = 1;

    /** Error codes of the thrown Epos2Exception. */
    public static final int ERR_CONNECT = 2;
    public static final int ERR_ILLEGAL = 5;
    public static final int ERR_DISCONNECT = 10;

    /** One sendData as it reached the paper. */
    public static class PrintedJob {
        public final String target;
        public final String jobId;
        public final String text;
        public final List<Bitmap> images;
        public final List<String> symbols;
        public final int pages;
        public final int cuts;

        PrintedJob(String target, String jobId, String text, List<Bitmap> images, List<String> symbols, int pages, int cuts) {
            this.target = target;
            this.jobId = jobId;
            this.text = text;
            this.images = images;
            this.symbols = symbols;
            this.pages = pages;
            this.cuts = cuts;
        }
    }

    private static final List<PrintedJob> PRINTED = Collections.synchronizedList(new ArrayList<>());
    private static final AtomicInteger JOB_COUNT = new AtomicInteger();

    /** Every job printed by any stand-in printer, oldest first. */
    public static List<PrintedJob> printed() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    public static void clearPrinted() {
        PRINTED.clear();
    }

    private String target;
    private boolean connected;
    private boolean inTransaction;
    private ReceiveListener receiveListener;
    private final List<Object> commands = new ArrayList<>();

    /**
     * Ignores series, language and context, so any value is accepted, where the ePOS2 SDK rejects
     * invalid ones with an exception.
     */
    public Printer(int series, int lang, Context context) throws Epos2Exception {
    }

    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        if (connected || target == null) throw new Epos2Exception(ERR_ILLEGAL);
        // Only Bluetooth targets are checked, against the local adapter and the address format,
        // and the timeout is ignored; unlike the ePOS2 SDK, any other target, such as TCP or USB,
        // connects without reaching a device.
        if (target.startsWith("BT:")) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            String address = target.substring(3);
            if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
                throw new Epos2Exception(ERR_CONNECT);
            }
        }
        this.target = target;
        this.connected = true;
    }

    public synchronized void disconnect() throws Epos2Exception {
        if (!connected) throw new Epos2Exception(ERR_ILLEGAL);
        connected = false;
        inTransaction = false;
    }

    public synchronized PrinterStatusInfo getStatus() {
        PrinterStatusInfo status = new PrinterStatusInfo();
        status.connection = connected ? TRUE : FALSE;
        status.online = connected ? TRUE : FALSE;
        // Battery level is fixed at 6 whether or not the printer is connected, where the ePOS2 SDK
        // reports the device's own level.
        status.batteryLevel = 6;
        return status;
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        this.receiveListener = listener;
    }

    public synchronized void beginTransaction() throws Epos2Exception {
        if (!connected) throw new Epos2Exception(ERR_DISCONNECT);
        inTransaction = true;
    }

    public synchronized void endTransaction() throws Epos2Exception {
        if (!inTransaction) throw new Epos2Exception(ERR_ILLEGAL);
        inTransaction = false;
    }

    /** Prints the command buffer (which stays until clearCommandBuffer) and reports to the receive listener. */
    public void sendData(int timeout) throws Epos2Exception {
        final PrintedJob job;
        synchronized (this) {
            if (!connected) throw new Epos2Exception(ERR_DISCONNECT);
            job = render();
            PRINTED.add(job);
        }
        final ReceiveListener listener = receiveListener;
        if (listener != null) {
            final PrinterStatusInfo status = getStatus();
            new Thread(() -> listener.onPtrReceive(this, 0, status, job.jobId)).start();
        }
    }

    public synchronized void clearCommandBuffer() {
        commands.clear();
    }

    /**
     * Alignment, style, size and position commands do nothing here, so printed() keeps content
     * only, without the layout the ePOS2 SDK sends to the printer.
     */
    public synchronized void addTextAlign(int align) throws Epos2Exception { }

    public synchronized void addTextStyle(int reverse, int ul, int em, int color) throws Epos2Exception { }

    public synchronized void addTextSize(int width, int height) throws Epos2Exception { }

    public synchronized void addHPosition(int x) throws Epos2Exception { }

    public synchronized void addText(String data) throws Epos2Exception {
        if (data == null) throw new Epos2Exception(ERR_ILLEGAL);
        commands.add(data);
    }

    public synchronized void addFeedLine(int line) throws Epos2Exception {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < line; i++) lines.append('\n');
        commands.add(lines.toString());
    }

    public synchronized void addCut(int type) throws Epos2Exception {
        commands.add(Command.CUT);
    }

    public synchronized void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode,
                                      int halftone, double brightness, int compress) throws Epos2Exception {
        if (data == null) throw new Epos2Exception(ERR_ILLEGAL);
        commands.add(data);
    }

    public synchronized void addPageBegin() throws Epos2Exception {
        commands.add(Command.PAGE);
    }

    public synchronized void addPageArea(int x, int y, int width, int height) throws Epos2Exception { }

    public synchronized void addPagePosition(int x, int y) throws Epos2Exception { }

    public synchronized void addPageEnd() throws Epos2Exception { }

    public synchronized void addSymbol(String data, int type, int level, int width, int height, int size) throws Epos2Exception {
        if (data == null) throw new Epos2Exception(ERR_ILLEGAL);
        commands.add(new Symbol(data));
    }

    /**
     * The raw bytes are checked for null and then dropped, not sent to the printer as in the ePOS2
     * SDK.
     */
    public synchronized void addCommand(byte[] data) throws Epos2Exception {
        if (data == null) throw new Epos2Exception(ERR_ILLEGAL);
    }

    private enum Command { CUT, PAGE }

    private static final class Symbol {
        final String data;

        Symbol(String data) {
            this.data = data;
        }
    }

    private PrintedJob render() {
        StringBuilder text = new StringBuilder();
        List<Bitmap> images = new ArrayList<>();
        List<String> symbols = new ArrayList<>();
        int pages = 0;
        int cuts = 0;
        for (Object command : commands) {
            if (command instanceof String) text.append((String) command);
            else if (command instanceof Bitmap) images.add((Bitmap) command);
            else if (command instanceof Symbol) symbols.add(((Symbol) command).data);
            else if (command == Command.PAGE) pages++;
            else if (command == Command.CUT) cuts++;
        }
        return new PrintedJob(target, "job" + JOB_COUNT.incrementAndGet(), text.toString(), images, symbols, pages, cuts);
    }
}
