package com.bralarex.sdk.barcodeprinter.emulation.pplb;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.bralarex.sdk.barcodeprinter.BarcodePrinterGeneralException;
import com.bralarex.sdk.barcodeprinter.BarcodePrinterIllegalArgumentException;
import com.bralarex.sdk.barcodeprinter.util.BitmapEx;
import com.bralarex.sdk.barcodeprinter.util.LogFile;
import com.bralarex.sdk.barcodeprinter.util.Out;
import com.bralarex.sdk.barcodeprinter.util.Utils;

/**
 * Text Utility implementation: <br />
 * <li>Print text</li>
 * <li>Print text graphic</li>
 */
public class PPLB_TextUtil {

	/**
	 * Commands are appended to this emulation's queueBuf rather than sent at once, so each call
	 * only adds to the pending job.
	 */
	private PPLB parent;

	/**
	 * Constructor of Text Utility
	 * 
	 * @param emulation
	 *            {@link PPLB} -- PPLB implementation
	 * @throws BarcodePrinterIllegalArgumentException
	 */
	public PPLB_TextUtil(final PPLB emulation) throws BarcodePrinterIllegalArgumentException {
		if (true == LogFile.getEnabled()) {
			String logMsg = "PPLB.PPLB_TextUtil.PPLB_TextUtil()" + "\r\n" + "\temulation : " + (null == emulation ? "(NULL)" : emulation.toString());
			LogFile.append(logMsg + "\r\n");
		}
		// A null emulation also fails this check, because instanceof is false for null, so null is
		// rejected with the same exception.
		if ((emulation instanceof PPLB) == false)
			throw new BarcodePrinterIllegalArgumentException();
		parent = emulation;
	}

	/**
	 * Print text with a printer font.
	 * 
	 * @param x
	 *            -- starting position from left to right ,0,0 is left top.
	 * @param y
	 *            -- starting position from top to bottom ,0,0 is left top.
	 * @param orientation
	 *            -- character rotation
	 * @param font
	 *            -- font type
	 * @param widthMultiple
	 *            -- font horizontal scale multiple
	 * @param highMultiple
	 *            -- font vertical scale multiple
	 * @param reverse
	 *            -- reverse image
	 * @param content
	 *            -- the text that will be printed.
	 * @throws BarcodePrinterIllegalArgumentException
	 * @throws BarcodePrinterGeneralException
	 */
	public final void printText(final int x, final int y, final PPLBOrient orientation, final PPLBFont font, final int widthMultiple, final int highMultiple, final boolean reverse, final byte[] content) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {
		// Logging runs before validation, so calls that are then rejected still appear in the log.
		if (true == LogFile.getEnabled()) {
			String logMsg = "PPLB.PPLB_TextUtil.printText()" + "\r\n" + "\tx: " + x + "\r\n" + "\ty: " + y + "\r\n" + "\torient: " + orientation + "\r\n" + "\tfont: " + font + "\r\n" + "\twidthMultiple: " + widthMultiple + "\r\n" + "\theightMultiple: " + highMultiple + "\r\n" + "\treverseImage: " + reverse + "\r\n" + "\tdata: ";
			LogFile.append(logMsg);
			if (null == content)
				LogFile.append("(NULL)");
			else
				LogFile.append(content, 0, content.length);
			LogFile.append("\r\n");
		}
		// Coordinates must be within 0 to MAX_LABEL_WH inclusive, and each multiple within 1 to
		// MAX_MULTIPLE_WH. Null or empty content is rejected before anything is queued.
		if (x < 0 || x > PPLB.getMAX_LABEL_WH() || y < 0 || y > PPLB.getMAX_LABEL_WH() || widthMultiple < 1 || widthMultiple > PPLB.getMAX_MULTIPLE_WH() || highMultiple < 1 || highMultiple > PPLB.getMAX_MULTIPLE_WH() || null == content || content.length == 0)
			throw new BarcodePrinterIllegalArgumentException();
		// A<Pos X>,<Pos Y>,<Orient>,<Font>,<W. multiple>,<H. multiple>,<Reverse>,"<Content>"
		String myOut = "A" + x + "," + y + "," + (char)orientation.getValue() + "," + (char)font.getValue() + "," + widthMultiple + "," + highMultiple + "," + convertReverseImageCommand(reverse) + "," + "\"";
		// The command puts the width multiple before the height multiple, matching the parameter
		// order. For example, x=10, y=20, widthMultiple=2, highMultiple=3 and
		// reverse=false give "A10,20,<o>,<f>,2,3,N,\"". The prefix, the raw content bytes and the
		// closing quote are written as three separate appends.
		Out.copyToBuffer(myOut, parent.queueBuf);
		Out.copyToBuffer(content, 0, content.length, parent.queueBuf);
		// The closing quote pairs with the opening quote in the prefix, and CRLF ends the command
		// line.
		myOut = "\"\r\n";
		Out.copyToBuffer(myOut, parent.queueBuf);
	}
	
	/**
	 * Print the text held in a variable or counter.
	 * 
	 * @param x
	 *            -- starting position from left to right ,0,0 is left top.
	 * @param y
	 *            -- starting position from top to bottom ,0,0 is left top.
	 * @param orientation
	 *            -- character rotation
	 * @param font
	 *            -- font type
	 * @param widthMultiple
	 *            -- font horizontal scale multiple
	 * @param highMultiple
	 *            -- font vertical scale multiple
	 * @param reverse
	 *            -- reverse image
	 * @param variableName
	 *            -- <code>variableName</code> variable or <code>counterName</code> variable
	 * @throws BarcodePrinterIllegalArgumentException
	 * @throws BarcodePrinterGeneralException
	 */
	public final void printText(final int x, final int y, final PPLBOrient orientation, final PPLBFont font, final int widthMultiple, final int highMultiple, final boolean reverse, final String variableName) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {
		if (true == LogFile.getEnabled()) {
			String logMsg = "PPLB.PPLB_TextUtil.printText()" + "\r\n" + "\tx: " + x + "\r\n" + "\ty: " + y + "\r\n" + "\torient: " + orientation + "\r\n" + "\tfont: " + font + "\r\n" + "\twidthMultiple: " + widthMultiple + "\r\n" + "\theightMultiple: " + highMultiple + "\r\n" + "\treverseImage: " + reverse + "\r\n" + "\tvariableName: " + (Utils.isNullOrEmpty(variableName) ? "(NULL)" : variableName) + "\r\n";
			LogFile.append(logMsg);
		}
		
		// The name must pass either the variable or the counter name check. It is written without
		// quotes, unlike the byte[] overload, so the printer reads it as a reference to that
		// variable or counter and not as literal text.
		if (x < 0 || x > PPLB.getMAX_LABEL_WH() || y < 0 || y > PPLB.getMAX_LABEL_WH() || widthMultiple < 1 || widthMultiple > PPLB.getMAX_MULTIPLE_WH() || highMultiple < 1 || highMultiple > PPLB.getMAX_MULTIPLE_WH() || (PPLB_InternalFun.isVariableName(variableName) == false && PPLB_InternalFun.isCounterName(variableName) == false))
			throw new BarcodePrinterIllegalArgumentException();
		// A<Pos X>,<Pos Y>,<Orient>,<Font>,<W. multiple>,<H. multiple>,<Reverse>,<Variable>
		String myOut = "A" + x + "," + y + "," + (char)orientation.getValue() + "," + (char)font.getValue() + "," + widthMultiple + "," + highMultiple + "," + convertReverseImageCommand(reverse) + ",";
		Out.copyToBuffer(myOut, parent.queueBuf);
		Out.copyToBuffer(variableName, parent.queueBuf);
		// CRLF ends the command line. It is queued separately because the name is appended on its
		// own.
		Out.copyToBuffer("\r\n", parent.queueBuf);
	}

	/**
	 * Create and store a text bitmap.
	 * 
	 * @param fontType
	 *            -- Font type.
	 * @param fontsize
	 *            -- Font size.
	 * @param useBold
	 *            -- bold on/off
	 * @param useItalic
	 *            -- italic on/off
	 * @param useUnderline
	 *            -- underline on/off
	 * @param useStrikeout
	 *            -- strikeout on/off
	 * @param imagename
	 *            -- image name
	 * @param text
	 *            -- the text that will be printed.
	 * @throws BarcodePrinterIllegalArgumentException
	 * @throws BarcodePrinterGeneralException
	 */
	public final void storeTextGraphic(final Typeface fontType, final int fontsize, final boolean useBold, final boolean useItalic, final boolean useUnderline, final boolean useStrikeout, final String imagename, final String text) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {
		if (true == LogFile.getEnabled()) {
			String logMsg = "PPLB.PPLB_TextUtil.storeTextGraphic()" + "\r\n" + "\tfontType: " + (null == fontType ? "(NULL)" : "some font") + "\r\n" + "\tfontsize: " + fontsize + "\r\n" + "\tuseBold: " + useBold + "\r\n" + "\tuseItalic: " + useItalic + "\r\n" + "\tuseUnderline: " + useUnderline + "\r\n" + "\tuseStrikeout: " + useStrikeout + "\r\n" + "\timagename: " + (Utils.isNullOrEmpty(imagename) ? "(NULL)" : imagename) + "\r\n" + "\tdata: " + (Utils.isNullOrEmpty(text) ? "(NULL)" : text) + "\r\n";
			LogFile.append(logMsg);
		}
		// A fontsize of 0 is accepted, and only negative sizes are rejected. The image name must
		// pass the object name check, and empty text is rejected just as null text is.
		if (null == fontType || fontsize < 0 || false == PPLB_InternalFun.isObjectName(imagename) || Utils.isNullOrEmpty(text)) {
			throw new BarcodePrinterIllegalArgumentException();
		}

		// Any exception from building or storing the bitmap becomes a
		// BarcodePrinterGeneralException, and the original cause is not kept.
		try {
			Bitmap myBM = BitmapEx.createTextBitmap(fontType, fontsize, useBold, useItalic, useUnderline, useStrikeout, text);
			parent.getGraphicsUtil().storeGraphic(myBM, imagename);
			// Recycling comes after storeGraphic because the bitmap must still be usable while it
			// is stored.
			myBM.recycle();
		} catch (Exception ex) {
			throw new BarcodePrinterGeneralException();
		}

	}

	/**
	 * Create, rotate and store a text bitmap.
	 * 
	 * @param fontType
	 *            -- font type.
	 * @param fontsize
	 *            -- font size.
	 * @param useBold
	 *            -- bold on/off
	 * @param useItalic
	 *            -- italic on/off
	 * @param useUnderline
	 *            -- underline on/off
	 * @param useStrikeout
	 *            -- strikeout on/off
	 * @param imagename
	 *            -- image name
	 * @param text
	 *            -- the text that will be printed.
	 * @param orient
	 *            -- rotation
	 * @param width
	 *            -- the width of text bitmap
	 * @throws BarcodePrinterIllegalArgumentException
	 * @throws BarcodePrinterGeneralException
	 */
	public final void storeTextGraphic(final Typeface fontType, final int fontsize, final boolean useBold, final boolean useItalic, final boolean useUnderline, final boolean useStrikeout, final String imagename, final String text, final PPLBOrient orient, final int width) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			String logMsg = "PPLB.PPLB_TextUtil.storeTextGraphic()" + "\r\n" + "\tfontType: " + (null == fontType ? "(NULL)" : "some font") + "\r\n" + "\tfontsize: " + fontsize + "\r\n" + "\tuseBold: " + useBold + "\r\n" + "\tuseItalic: " + useItalic + "\r\n" + "\tuseUnderline: " + useUnderline + "\r\n" + "\tuseStrikeout: " + useStrikeout + "\r\n" + "\timagename: " + (Utils.isNullOrEmpty(imagename) ? "(NULL)" : imagename) + "\r\n" + "\tdata: " + (Utils.isNullOrEmpty(text) ? "(NULL)" : text) + "\r\n" + "\torient: " + orient + "\r\n" + "\twidth: " + width + "\r\n";
			LogFile.append(logMsg);
		}
		// A width of 0 is accepted, and only negative widths are rejected.
		if (null == fontType || fontsize < 0 || false == PPLB_InternalFun.isObjectName(imagename) || Utils.isNullOrEmpty(text) || width < 0) {
			throw new BarcodePrinterIllegalArgumentException();
		}
		try {
			Bitmap myBM = BitmapEx.createTextBitmap(fontType, fontsize, useBold, useItalic, useUnderline, useStrikeout, text, width);
			// Rotation works on myBM, and both bitmaps are recycled below. The rotated one is
			// recycled first, after storeGraphic has used it.
			Bitmap rotatedBM = BitmapEx.rotateToDegrees(myBM, orient.getDegrees());
			parent.getGraphicsUtil().storeGraphic(rotatedBM, imagename);
			rotatedBM.recycle();
			myBM.recycle();
		} catch (Exception ex) {
			throw new BarcodePrinterGeneralException();
		}
	}

	/**
	 * Create, rotate and print a text bitmap.
	 * 
	 * @param x
	 *            -- starting position from left to right, 0,0 is left top.
	 * @param y
	 *            -- starting position from top to bottom, 0,0 is left top.
	 * @param fontType
	 *            -- font type.
	 * @param fontsize
	 *            -- font size.
	 * @param useBold
	 *            -- bold on/off
	 * @param useItalic
	 *            -- italic on/off
	 * @param useUnderline
	 *            -- underline on/off
	 * @param useStrikeout
	 *            -- strikeout on/off
	 * @param text
	 *            -- the text that will be printed.
	 * @param orient
	 *            -- rotation
	 * @param width
	 *            -- the width of text bitmap
	 * @throws BarcodePrinterIllegalArgumentException
	 * @throws BarcodePrinterGeneralException
	 */
	public final void printTextGraphic(final int x, final int y, final Typeface fontType, final int fontsize, final boolean useBold, final boolean useItalic, final boolean useUnderline, final boolean useStrikeout, final String text, final PPLBOrient orient, final int width) throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException {

		if (true == LogFile.getEnabled()) {
			String logMsg = "PPLB.PPLB_TextUtil.printTextGraphic()" + "\r\n" + "\tx: " + x + "\r\n" + "\ty: " + y + "\r\n" + "\tfontType: " + (null == fontType ? "(NULL)" : "some font") + "\r\n" + "\tfontsize: " + fontsize + "\r\n" + "\tuseBold: " + useBold + "\r\n" + "\tuseItalic: " + useItalic + "\r\n" + "\tuseUnderline: " + useUnderline + "\r\n" + "\tuseStrikeout: " + useStrikeout + "\r\n" + "\tdata: " + (Utils.isNullOrEmpty(text) ? "(NULL)" : text) + "\r\n" + "\torient: " + orient + "\r\n" + "\twidth: " + width + "\r\n";
			LogFile.append(logMsg);
		}
		// Unlike storeTextGraphic, no image name is involved, because the bitmap is printed at x,
		// y instead of being stored.
		if (null == fontType || fontsize < 0 || Utils.isNullOrEmpty(text) || width < 0) {
			throw new BarcodePrinterIllegalArgumentException();
		}
		try {
			Bitmap myBM = BitmapEx.createTextBitmap(fontType, fontsize, useBold, useItalic, useUnderline, useStrikeout, text, width);
			Bitmap rotatedBM = BitmapEx.rotateToDegrees(myBM, orient.getDegrees());
			// The rotated bitmap is passed on, so the orientation is baked into the image and not
			// sent as a command field.
			parent.getGraphicsUtil().printGraphic(x, y, rotatedBM);
			rotatedBM.recycle();
			myBM.recycle();
		} catch (Exception ex) {
			throw new BarcodePrinterGeneralException();
		}
	}

	/**
	 * Maps the flag to the single character written into the reverse field: 'R' when true and 'N'
	 * when false.
	 */
	private char convertReverseImageCommand(final boolean reverse) {
		String reverseImageCommand = (true == reverse ? "R" : "N");
		return reverseImageCommand.charAt(0);
	}
}
