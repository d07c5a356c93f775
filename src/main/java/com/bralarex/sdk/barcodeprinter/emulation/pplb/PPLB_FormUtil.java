/*
 * Turns form operations on a PPLB emulation into text commands and appends them to the parent's
 * queueBuf; nothing is sent to a printer from here. Each public method logs its arguments when
 * LogFile is enabled, validates them, then writes command lines that end in CRLF. A stored form is
 * framed by storeFormStart writing FS"name" and storeFormEnd writing FE, with the variable,
 * counter or other commands the caller appends in between. No state here tracks whether a start
 * has been matched by an end, so keeping that order is up to the caller.
 */
package com.bralarex.sdk.barcodeprinter.emulation.pplb;

import com.bralarex.sdk.barcodeprinter.BarcodePrinterGeneralException;
import com.bralarex.sdk.barcodeprinter.BarcodePrinterIllegalArgumentException;
import com.bralarex.sdk.barcodeprinter.util.LogFile;
import com.bralarex.sdk.barcodeprinter.util.Out;
import com.bralarex.sdk.barcodeprinter.util.Utils;

public class PPLB_FormUtil {

	/**
	 * Owning emulation whose queueBuf receives every command built here; set once in the
	 * constructor and never null afterwards.
	 */
	private PPLB parent;

	/**
	 * [c-tor]
	 */
	public PPLB_FormUtil(PPLB e) throws BarcodePrinterIllegalArgumentException {

		if (true == LogFile.getEnabled()) {
			String str = "(NULL)";
			if (null != e) {
				str = e.toString();
			}
			LogFile.append("PPLB.PPLB_FormUtil.PPLB_FormUtil()\r\n\temulation : " + str + "\r\n");
		}

		// instanceof is false for null, so a null emulation ends in
		// BarcodePrinterIllegalArgumentException instead of leaving parent unset.
		if (e instanceof PPLB) {
			parent = (PPLB) e;
		} else {
			throw new BarcodePrinterIllegalArgumentException();
		}
	}

	public final void storeFormStart(String name) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_FormUtil.storeFormStart()\r\n");
			sb.append("\tname: ").append((Utils.isNullOrEmpty(name) ? "(NULL)" : name)).append("\r\n");
			LogFile.append(sb.toString());
		}

		if (PPLB_InternalFun.isObjectName(name) == false) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		// The name is wrapped in double quotes with nothing escaped inside it.
		Out.copyToBuffer("FS\"" + name + "\"\r\n", parent.queueBuf);

	}

	public final void storeFormEnd() throws BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			LogFile.append("PPLB.PPLB_FormUtil.storeFormEnd()\r\n");
		}

		Out.copyToBuffer("FE\r\n", parent.queueBuf);

	}

	public final void deleteStoreForm(String name) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_FormUtil.deleteStoreForm()\r\n");
			sb.append("\tname: ").append((Utils.isNullOrEmpty(name) ? "(NULL)" : name)).append("\r\n");
			LogFile.append(sb.toString());
		}

		// Validated with isObjectName(name, true), a different overload from the one-argument
		// check used by storeFormStart and printStoreForm.
		if (PPLB_InternalFun.isObjectName(name, true) == false) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		String command = "FK\"" + name + "\"\r\n";
		String ds = "*";
		// Any name other than "*" gets its FK line written twice: for LBL the buffer receives
		// FK"LBL" CRLF FK"LBL" CRLF, while "*" yields a single FK"*" line.
		if (!ds.equals(name)) {
			command = command + command;
		}

		Out.copyToBuffer(command, parent.queueBuf);

	}

	public final void printStoreForm(String name) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_FormUtil.printStoreForm()\r\n");
			sb.append("\tname: ").append((Utils.isNullOrEmpty(name) ? "(NULL)" : name)).append("\r\n");
			LogFile.append(sb.toString());
		}

		if (PPLB_InternalFun.isObjectName(name) == false) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		Out.copyToBuffer("FR\"" + name + "\"\r\n", parent.queueBuf);

	}

	public final void setVariable(String name, int maxNumber, PPLBFieldJustification fieldJustify, String prompt) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_FormUtil.setVariable()\r\n");
			sb.append("\tname: ").append((Utils.isNullOrEmpty(name) ? "(NULL)" : name)).append("\r\n");
			sb.append("\tmaxNumber: ").append(maxNumber).append("\r\n");
			sb.append("\tfieldJustify: ").append(fieldJustify).append("\r\n");
			sb.append("\tprompt: ").append((Utils.isNullOrEmpty(prompt) ? "(NULL)" : prompt)).append("\r\n");
			LogFile.append(sb.toString());
		}

		// Variable field length must be 1 to 99; a value of 0 or 100 throws before anything is
		// buffered.
		if (PPLB_InternalFun.isVariableName(name) == false || maxNumber < 1 || maxNumber > 99) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		// Justification is sent as the single character whose code is fieldJustify.getValue();
		// name N, length 10 and prompt Qty give N,10,<that char>,"Qty".
		String command = name + "," + maxNumber + "," + (char) fieldJustify.getValue() + ",";
		Out.copyToBuffer(command + "\"" + prompt + "\"\r\n", parent.queueBuf);

	}

	public final void setCounter(String name, int maxNumber, PPLBFieldJustification fieldJustify, int step, String prompt) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_FormUtil.setCounter()\r\n");
			sb.append("\tname: ").append((Utils.isNullOrEmpty(name) ? "(NULL)" : name)).append("\r\n");
			sb.append("\tmaxNumber: ").append(maxNumber).append("\r\n");
			sb.append("\tfieldJustify: ").append(fieldJustify).append("\r\n");
			sb.append("\tstep: ").append(step).append("\r\n");
			sb.append("\tprompt: ").append((Utils.isNullOrEmpty(prompt) ? "(NULL)" : prompt)).append("\r\n");
			LogFile.append(sb.toString());
		}

		// Counters allow a narrower length range than variables, 1 to 29, and their names pass
		// isCounterName instead of isVariableName.
		if (PPLB_InternalFun.isCounterName(name) == false || maxNumber < 1 || maxNumber > 29) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		String command = name + "," + maxNumber + "," + (char) fieldJustify.getValue() + ",";
		// Non-negative steps get an explicit plus sign, while a negative int already prints with
		// its minus: step 1 becomes +1, step 0 becomes +0, step -2 stays -2.
		if (step >= 0) {
			command = command + "+";
		}
		command = command + step + ",";
		Out.copyToBuffer(command + "\"" + prompt + "\"\r\n", parent.queueBuf);

	}

	public final void setDownloadVariable(byte[] data) throws BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			if (data == null) {
				LogFile.append("PPLB.PPLB_FormUtil.setDownloadVariable()\r\n\tdata: (NULL)");
			} else {
				LogFile.append("PPLB.PPLB_FormUtil.setDownloadVariable()\r\n\tdata: ");
				LogFile.append(data, 0, data.length);
			}
			LogFile.append("\r\n");
		}
		// Writes a lone ? line, then the data bytes as given, then a closing CRLF; the bytes are
		// neither quoted nor escaped.
		Out.copyToBuffer("?\r\n", parent.queueBuf);
		Out.copyToBuffer(data, 0, data.length, parent.queueBuf);
		Out.copyToBuffer("\r\n", parent.queueBuf);

	}

}
