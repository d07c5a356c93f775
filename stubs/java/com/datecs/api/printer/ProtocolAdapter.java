// Stand-in for the Datecs protocol adapter: the stand-in device speaks no channel protocol, so the raw streams are used.
package com.datecs.api.printer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProtocolAdapter {

    public interface PrinterListener {
        void onThermalHeadStateChanged(boolean overheated);

        void onBatteryStateChanged(boolean lowBattery);

        void onPaperStateChanged(boolean noPaper);
    }

    public class Channel {
        private InputStream input;
        private OutputStream output;

        public void open() throws IOException {
            input = new ByteArrayInputStream(new byte[0]);
            output = new ByteArrayOutputStream();
        }

        public void close() throws IOException {
            if (input == null) throw new IOException("Channel not open");
            input = null;
            output = null;
        }

        public InputStream getInputStream() {
            return input;
        }

        public OutputStream getOutputStream() {
            return output;
        }
    }

    private final InputStream input;
    private final OutputStream output;
    private PrinterListener printerListener;

    public ProtocolAdapter(InputStream in, OutputStream out) {
        this.input = in;
        this.output = out;
    }

    public boolean isProtocolEnabled() {
        return false;
    }

    public InputStream getRawInputStream() {
        return input;
    }

    public OutputStream getRawOutputStream() {
        return output;
    }

    /**
     * Ignores the channel number and reaches no device: once opened, the channel reads an empty
     * stream and writes into memory, unlike the Datecs adapter's device channels.
     */
    public Channel getChannel(int channel) throws IOException {
        return new Channel();
    }

    public void setPrinterListener(PrinterListener listener) {
        this.printerListener = listener;
    }
}
