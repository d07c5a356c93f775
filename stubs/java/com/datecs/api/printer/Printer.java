// Stand-in for the Datecs printer SDK: no device I/O; pages flushed to it are kept in memory (printed()).
package com.datecs.api.printer;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Printer {

    public interface ConnectionListener {
        void onDisconnect();
    }

    /** What one printPage (or one standard-mode text or image) put on paper. */
    public static class Page {
        public final StringBuilder text = new StringBuilder();
        public final List<Bitmap> images = new ArrayList<>();
        public int frames;

        public String getText() {
            return text.toString();
        }
    }

    private static final List<Page> PRINTED = Collections.synchronizedList(new ArrayList<>());
    private static boolean debug;

    /** Every page flushed to any stand-in printer, oldest first. */
    public static List<Page> printed() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }

    public static void clearPrinted() {
        PRINTED.clear();
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    private final InputStream input;
    private final OutputStream output;
    private ConnectionListener connectionListener;
    private final List<Page> pending = new ArrayList<>();
    private Page page;
    private int lineSpace;
    private int intensity;

    public Printer(InputStream in, OutputStream out) {
        this.input = in;
        this.output = out;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public synchronized void reset() throws IOException {
        page = null;
        lineSpace = 0;
        intensity = 0;
    }

    public synchronized void selectPageMode() throws IOException {
        page = new Page();
    }

    public synchronized void selectStandardMode() throws IOException {
        page = null;
    }

    public synchronized void setLineSpace(int lines) throws IOException {
        lineSpace = lines;
    }

    public synchronized void setIntensity(int value) throws IOException {
        intensity = value;
    }

    /**
     * Only checks page mode: unlike the Datecs printer, the region and position are dropped, so
     * text placed anywhere on a page is kept in arrival order.
     */
    public synchronized void setPageRegion(int x, int y, int width, int height, int direction) throws IOException {
        if (page == null) throw new IOException("Not in page mode");
    }

    public synchronized void setPageXY(int x, int y) throws IOException {
        if (page == null) throw new IOException("Not in page mode");
    }

    public synchronized void drawPageFrame(int x, int y, int width, int height, int fillMode, int thickness) throws IOException {
        if (page == null) throw new IOException("Not in page mode");
        page.frames++;
    }

    public synchronized void printTaggedText(String text) throws IOException {
        target().text.append(untag(text));
    }

    public synchronized void printTaggedText(String text, String encoding) throws IOException {
        // Characters the encoding cannot carry reach the paper as '?'.
        target().text.append(untag(new String(text.getBytes(encoding), encoding)));
    }

    public synchronized void printImage(int[] argb, int width, int height, int align, boolean dither) throws IOException {
        target().images.add(Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888));
    }

    public synchronized void printPage() throws IOException {
        if (page == null) throw new IOException("Not in page mode");
        pending.add(page);
        page = new Page();
    }

    public synchronized void feedPaper(int lines) throws IOException { }

    /**
     * Writes nothing to the stream, unlike the Datecs printer, which sends its buffered commands;
     * pages finished since the last flush only move into printed(), and a null output stream calls
     * onDisconnect, then throws.
     */
    public synchronized void flush() throws IOException {
        if (output == null) {
            if (connectionListener != null) connectionListener.onDisconnect();
            throw new IOException("Not connected");
        }
        PRINTED.addAll(pending);
        pending.clear();
    }

    /** Page mode draws on the current page; standard mode prints each text or image as it comes. */
    private Page target() {
        if (page != null) return page;
        Page line = new Page();
        pending.add(line);
        return line;
    }

    /** Drops the formatting tags ({b}, {center}...) and turns {br} into a line break. */
    private static String untag(String text) {
        return text.replace("{br}", "\n").replaceAll("\\{[^{}]*\\}", "");
    }
}
