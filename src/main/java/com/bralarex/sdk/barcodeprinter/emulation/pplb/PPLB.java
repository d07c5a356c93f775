/*
 * Acts as the PPLB printer emulation and groups six helper objects (barcode, form, graphics, IO,
 * set, text), each built with a reference back to this emulation, plus a public queue of byte
 * buffers. Callers get the helpers through getters, and printOut passes the job to the IO helper.
 * The owning printer is not set by the constructor and stays null until setParent is called.
 */
package com.bralarex.sdk.barcodeprinter.emulation.pplb;

import com.bralarex.sdk.barcodeprinter.BarcodePrinter;
import com.bralarex.sdk.barcodeprinter.BarcodePrinterGeneralException;
import com.bralarex.sdk.barcodeprinter.BarcodePrinterIllegalArgumentException;
import com.bralarex.sdk.barcodeprinter.emulation.IEmulation;
import com.bralarex.sdk.barcodeprinter.util.LogFile;

import java.util.LinkedList;

public class PPLB implements IEmulation {

	private BarcodePrinter parent;
	private final PPLB_BarcodeUtil barcodeUtil;
	private final PPLB_FormUtil formUtil;
	private final PPLB_GraphicsUtil graphicsUtil;
	private final PPLB_IOUtil ioUtil;
	private final PPLB_SetUtil setUtil;
	private final PPLB_TextUtil textUtil;

	/** Queued command buffers. */
	public LinkedList<byte[]> queueBuf;

	/**
	 * Helpers receive this object before construction finishes, so a helper's constructor sees the
	 * helpers created after it as still null.
	 */
	public PPLB() throws BarcodePrinterGeneralException {
		if (true == LogFile.getEnabled()) {
			LogFile.append("PPLB.PPLB()" + "\r\n");
		}
		try {
			// The queue is created first so it already exists when each helper is constructed.
			queueBuf = new LinkedList<byte[]>();
			barcodeUtil = new PPLB_BarcodeUtil(this);
			formUtil = new PPLB_FormUtil(this);
			graphicsUtil = new PPLB_GraphicsUtil(this);
			ioUtil = new PPLB_IOUtil(this);
			setUtil = new PPLB_SetUtil(this);
			textUtil = new PPLB_TextUtil(this);
		} catch (Exception e) {
			throw new BarcodePrinterGeneralException();
		}
	}

	@Override
	public final BarcodePrinter getParent() {
		return parent;
	}

	@Override
	public final void setParent(BarcodePrinter printer) throws BarcodePrinterIllegalArgumentException {
		// instanceof is false for null, so passing null throws instead of clearing the parent.
		if (printer instanceof BarcodePrinter) {
			parent = printer;
		} else {
			throw new BarcodePrinterIllegalArgumentException();
		}
	}

	public final PPLB_BarcodeUtil getBarcodeUtil() {
		return this.barcodeUtil;
	}

	public final PPLB_FormUtil getFormUtil() {
		return this.formUtil;
	}

	public final PPLB_GraphicsUtil getGraphicsUtil() {
		return this.graphicsUtil;
	}

	public final PPLB_IOUtil getIOUtil() {
		return this.ioUtil;
	}

	public final PPLB_SetUtil getSetUtil() {
		return this.setUtil;
	}

	public final PPLB_TextUtil getTextUtil() {
		return this.textUtil;
	}

	@Override
	public void printOut() throws Exception {
		// Printing is handled by the IO helper rather than by this class.
		this.getIOUtil().printOut();
	}
	
	@Override
	public String getName() {
		return "PPLB";
	}

	/** Maximum label width/height. */
	public static int getMAX_LABEL_WH() {return 32000;}

	/** Maximum width/height multiplier. */
	public static int getMAX_MULTIPLE_WH() {return 25;}

}
