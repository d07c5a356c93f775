/*
 * Builds PPLB graphics commands for lines, boxes and images, and appends them to the parent
 * emulation's queueBuf. Public methods log their arguments when LogFile is enabled, check
 * positions against 0..PPLB.getMAX_LABEL_WH() and sizes against 1..that same maximum, then write
 * text commands ending in CRLF. Images reach the buffer on two paths. The storeGraphic overloads
 * load or scale a Bitmap and hand it to __storeGraphicEx, which sends it as PCX under a name that
 * printStoreGraphic later draws with GG and deleteStoreGraphic removes with GK. The printGraphic
 * overloads go through __printGraphic, which sends a one-bit raster inline at a given position.
 */
package com.bralarex.sdk.barcodeprinter.emulation.pplb;

import android.graphics.Bitmap;

import com.bralarex.sdk.barcodeprinter.BarcodePrinterGeneralException;
import com.bralarex.sdk.barcodeprinter.BarcodePrinterIllegalArgumentException;
import com.bralarex.sdk.barcodeprinter.util.BitProcess;
import com.bralarex.sdk.barcodeprinter.util.BitmapEx;
import com.bralarex.sdk.barcodeprinter.util.LogFile;
import com.bralarex.sdk.barcodeprinter.util.Out;
import com.bralarex.sdk.barcodeprinter.util.PCX;
import com.bralarex.sdk.barcodeprinter.util.RefObject;
import com.bralarex.sdk.barcodeprinter.util.Utils;

import java.io.File;

public class PPLB_GraphicsUtil {

	/**
	 * Owning emulation whose queueBuf receives every command; set once in the constructor and
	 * never null afterwards.
	 */
	private PPLB parent;

	/**
	 * [c-tor]
	 */
	public PPLB_GraphicsUtil(PPLB e) throws BarcodePrinterIllegalArgumentException {

		if (true == LogFile.getEnabled()) {
			String str = "(NULL)";
			if (null != e) {
				str = e.toString();
			}
			LogFile.append("PPLB.PPLB_GraphicsUtil.PPLB_GraphicsUtil()\r\n\temulation : " + str + "\r\n");
		}

		// instanceof is false for null, so a null emulation throws
		// BarcodePrinterIllegalArgumentException.
		if (e instanceof PPLB) {
			parent = (PPLB) e;
		} else {
			throw new BarcodePrinterIllegalArgumentException();
		}
	}

	/**
	 * Converts the bitmap to PCX through a RefObject out-parameter, because convertBMPToPCX
	 * returns only a success flag; on failure nothing is buffered. The header carries the byte
	 * count right after the quoted name, so a 1200-byte PCX named LOGO gives GM"LOGO"1200,
	 * followed by the raw bytes and a CRLF.
	 */
	private void __storeGraphicEx(Bitmap bitmap, String name) throws BarcodePrinterGeneralException {

		byte[] pcx = new byte[0];
		final RefObject<byte[]> refData = new RefObject<byte[]>(pcx);
		if (!PCX.convertBMPToPCX(bitmap, refData)) {
			throw new BarcodePrinterGeneralException();
		}
		pcx = refData.value;

		Out.copyToBuffer("GM\"" + name + "\"" + pcx.length + "\r\n", parent.queueBuf);
		Out.copyToBuffer(pcx, 0, pcx.length, parent.queueBuf);
		Out.copyToBuffer("\r\n", parent.queueBuf);
	}

	/**
	 * Sends a bitmap inline. It converts the image to monochrome through a RefObject
	 * out-parameter, then writes GW with the position, the row byte count that
	 * BitmapEx.perLineByte derives from the width, and the pixel height. The data follows.
	 */
	private void __printGraphic(final int x, final int y, final Bitmap bitmap) throws BarcodePrinterGeneralException {

		byte[] mono = new byte[0];
		RefObject<byte[]> monoData = new RefObject<byte[]>(mono);

		if (BitmapEx.convertColorToMono(bitmap, monoData) == false) {
			// A failed conversion throws before the GW header is written, so the buffer is left
			// untouched.
			throw new BarcodePrinterGeneralException();
		}

		mono = monoData.value;

		int hl = BitmapEx.perLineByte(bitmap.getWidth(), 1, 1);

		String command = String.format("GW%d,%d,%d,%d,", x, y, hl, bitmap.getHeight());
		Out.copyToBuffer(command, parent.queueBuf);
		// Inverts every bit of the mono buffer in place before appending, so the bytes sent are
		// the complement of what convertColorToMono produced.
		BitProcess.InvertBits(mono, 0, mono.length);
		Out.appendtoBuffer(mono, parent.queueBuf);
		Out.copyToBuffer("\r\n", parent.queueBuf);
	}

	public final void printLine(int x, int y, int width, int height, PPLBDraw mode) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_GraphicsUtil.printLine()\r\n");
			sb.append("\tx: ").append(x).append("\r\n");
			sb.append("\ty: ").append(y).append("\r\n");
			sb.append("\twidth: ").append(width).append("\r\n");
			sb.append("\theight: ").append(height).append("\r\n");
			sb.append("\tmode: ").append(mode).append("\r\n");
			LogFile.append(sb.toString());
		}

		// Coordinates may range from 0 up to getMAX_LABEL_WH() inclusive, while width and height
		// must be at least 1.
		if (x < 0 || x > PPLB.getMAX_LABEL_WH() || y < 0 || y > PPLB.getMAX_LABEL_WH() || width < 1 || width > PPLB.getMAX_LABEL_WH() || height < 1 || height > PPLB.getMAX_LABEL_WH()) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		// The draw mode is sent as the one character whose code is mode.getValue(), placed
		// directly after L with no separator.
		String command = "L" + (char) mode.getValue() + x + "," + y + "," + width + "," + height + "\r\n";
		Out.copyToBuffer(command, parent.queueBuf);

	}

	public final void printBox(int x, int y, int width, int height, int thickness) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_GraphicsUtil.printBox()\r\n");
			sb.append("\tx: ").append(x).append("\r\n");
			sb.append("\ty: ").append(y).append("\r\n");
			sb.append("\twidth: ").append(width).append("\r\n");
			sb.append("\theight: ").append(height).append("\r\n");
			sb.append("\tthickness: ").append(thickness).append("\r\n");
			LogFile.append(sb.toString());
		}

		if (x < 0 || x > PPLB.getMAX_LABEL_WH() || y < 0 || y > PPLB.getMAX_LABEL_WH() || width < 1 || width > PPLB.getMAX_LABEL_WH() || height < 1 || height > PPLB.getMAX_LABEL_WH() || thickness < 1 || thickness > PPLB.getMAX_LABEL_WH()) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		// Thickness is written before width and height, so the field order differs from the
		// parameter order: printBox(10,20,100,50,3) gives X10,20,3,100,50.
		String command = "X" + x + "," + y + "," + thickness + "," + width + "," + height + "\r\n";
		Out.copyToBuffer(command, parent.queueBuf);

	}

	public final void storeGraphic(String filePath, String imageName) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_GraphicsUtil.storeGraphic()\r\n");
			sb.append("\tfilePath: ").append((Utils.isNullOrEmpty(filePath) ? "(NULL)" : filePath)).append("\r\n");
			sb.append("\timagename: ").append((Utils.isNullOrEmpty(imageName) ? "(NULL)" : imageName)).append("\r\n");
			LogFile.append(sb.toString());
		}

		// File existence and the name are checked before decoding. A file that exists but does not
		// decode to a Bitmap is also reported as an illegal argument.
		if (new File(filePath).exists() == false || PPLB_InternalFun.isObjectName(imageName) == false) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		Bitmap bitmap = BitmapEx.loadBitmap(new File(filePath));
		if (bitmap == null) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		__storeGraphicEx(bitmap, imageName);
		// This overload created the bitmap itself, so it recycles it once the PCX bytes are in the
		// buffer.
		bitmap.recycle();

	}

	public final void storeGraphic(String filePath, String imageName, int width, int height) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_GraphicsUtil.storeGraphic()\r\n");
			sb.append("\tfilePath: ").append((Utils.isNullOrEmpty(filePath) ? "(NULL)" : filePath)).append("\r\n");
			sb.append("\timagename: ").append((Utils.isNullOrEmpty(imageName) ? "(NULL)" : imageName)).append("\r\n");
			sb.append("\twidth: ").append(width).append("\r\n");
			sb.append("\theight: ").append(height).append("\r\n");
			LogFile.append(sb.toString());
		}

		// The width and height given here are the pixel size the image is scaled to before
		// storing, each limited to 1..getMAX_LABEL_WH().
		if (new File(filePath).exists() == false || PPLB_InternalFun.isObjectName(imageName) == false || width < 1 || width > PPLB.getMAX_LABEL_WH() || height < 1 || height > PPLB.getMAX_LABEL_WH()) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		Bitmap bitmap = BitmapEx.loadBitmap(new File(filePath));
		if (bitmap == null) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		// The true argument asks for filtered scaling. The stored PCX reflects the scaled size,
		// not the file's original size.
		Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, width, height, true);
		if (bitmap2 == null) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		__storeGraphicEx(bitmap2, imageName);
		bitmap2.recycle();
		bitmap.recycle();

	}

	public final void storeGraphic(Bitmap bitmap, String name) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_GraphicsUtil.storeGraphic()\r\n");
			sb.append("\tbitmap: ").append((bitmap == null ? "(NULL)" : "" + bitmap.getWidth() + "x" + bitmap.getHeight() + " image")).append("\r\n");
			sb.append("\timagename: ").append((Utils.isNullOrEmpty(name) ? "(NULL)" : name)).append("\r\n");
			LogFile.append(sb.toString());
		}

		// The caller's bitmap is only read here and never recycled, so ownership stays with the
		// caller.
		if (bitmap == null || PPLB_InternalFun.isObjectName(name) == false) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		__storeGraphicEx(bitmap, name);

	}

	public final void storeGraphic(Bitmap bitmap, String name, int width, int height) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_GraphicsUtil.storeGraphic()\r\n");
			sb.append("\tbitmap: ").append((bitmap == null ? "(NULL)" : "" + bitmap.getWidth() + "x" + bitmap.getHeight() + " image")).append("\r\n");
			sb.append("\timagename: ").append((Utils.isNullOrEmpty(name) ? "(NULL)" : name)).append("\r\n");
			sb.append("\twidth: ").append(width).append("\r\n");
			sb.append("\theight: ").append(height).append("\r\n");
			LogFile.append(sb.toString());
		}

		// The same name and size limits apply as in the file-based scaling overload. The source
		// bitmap belongs to the caller and is left unrecycled.
		if (bitmap == null || PPLB_InternalFun.isObjectName(name) == false || width < 1 || width > PPLB.getMAX_LABEL_WH() || height < 1 || height > PPLB.getMAX_LABEL_WH()) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, width, height, true);
		if (bitmap2 == null) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		__storeGraphicEx(bitmap2, name);
		// the scaled bitmap may be the caller's own bitmap when no scaling was needed
		if (bitmap2 != bitmap) {
			bitmap2.recycle();
		}

	}

	public final void printStoreGraphic(int x, int y, String name) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_GraphicsUtil.printStoreGraphic()\r\n");
			sb.append("\tx: ").append(x).append("\r\n");
			sb.append("\ty: ").append(y).append("\r\n");
			sb.append("\timagename: ").append((Utils.isNullOrEmpty(name) ? "(NULL)" : name)).append("\r\n");
			LogFile.append(sb.toString());
		}

		// Only the position and name are checked; nothing here confirms that a graphic with this
		// name was stored earlier.
		if (x < 0 || x > PPLB.getMAX_LABEL_WH() || y < 0 || y > PPLB.getMAX_LABEL_WH() || PPLB_InternalFun.isObjectName(name) == false) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		// GG takes the position and then the quoted stored name, so position 10,20 with name LOGO
		// gives GG10,20,"LOGO".
		String command = "GG" + x + "," + y;
		command = command + ",\"" + name + "\"\r\n";
		Out.copyToBuffer(command, parent.queueBuf);

	}

	public void printGraphic(int x, int y, String filePath) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_GraphicsUtil.printGraphic()\r\n");
			sb.append("\tx: ").append(x).append("\r\n");
			sb.append("\ty: ").append(y).append("\r\n");
			sb.append("\tfilePath: ").append((Utils.isNullOrEmpty(filePath) ? "(NULL)" : filePath)).append("\r\n");
			LogFile.append(sb.toString());
		}

		// No name is involved, because the image goes out inline through GW instead of being
		// stored with GM.
		if (x < 0 || x > PPLB.getMAX_LABEL_WH() || y < 0 || y > PPLB.getMAX_LABEL_WH() || new File(filePath).exists() == false) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		Bitmap bitmap = BitmapEx.loadBitmap(new File(filePath));
		if (bitmap == null) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		__printGraphic(x, y, bitmap);
		// The bitmap was loaded by this method, so it is recycled after its raster has been copied
		// into the buffer.
		bitmap.recycle();

	}

	public void printGraphic(int x, int y, Bitmap bitmap) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_GraphicsUtil.printGraphic()\r\n");
			sb.append("\tx: ").append(x).append("\r\n");
			sb.append("\ty: ").append(y).append("\r\n");
			sb.append(" bitmap: ").append((bitmap == null ? "(NULL)" : "" + bitmap.getWidth() + "x" + bitmap.getHeight() + " image")).append("\r\n");
			LogFile.append(sb.toString());
		}

		// A null bitmap is rejected here, before __printGraphic reads its width and height.
		if (x < 0 || x > PPLB.getMAX_LABEL_WH() || y < 0 || y > PPLB.getMAX_LABEL_WH() || bitmap == null) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		// The caller keeps ownership of the bitmap, and it is not recycled.
		__printGraphic(x, y, bitmap);

	}

	public final void deleteStoreGraphic(String name) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			StringBuilder sb = new StringBuilder();
			sb.append("PPLB.PPLB_GraphicsUtil.deleteStoreGraphic()\r\n");
			sb.append("\timagename: ").append((Utils.isNullOrEmpty(name) ? "(NULL)" : name)).append("\r\n");
			LogFile.append(sb.toString());
		}

		// Uses the same two-argument isObjectName as deleteStoreForm but writes a single GK line,
		// whereas deleteStoreForm writes its FK line twice for names other than "*".
		if (PPLB_InternalFun.isObjectName(name, true) == false) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		Out.copyToBuffer("GK\"" + name + "\"\r\n", parent.queueBuf);

	}

}
