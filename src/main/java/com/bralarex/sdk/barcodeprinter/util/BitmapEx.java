package com.bralarex.sdk.barcodeprinter.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Bitmap extension.
 */
public final class BitmapEx
{
    /**
     * Always replaces the array with a new zero-filled one and discards the old contents;
     * convertColorToMono relies on the zeros because it only sets black bits.
     */
    private static void resize(RefObject<byte[]> data, int dataLength)
    {
    	data.value = new byte[dataLength];
    }
	/**
	 * Get the brightness of a color
	 *
	 * @param color The color to get the brightness of
	 * @return Brightness float 0.0 to 1.0
	 */
    private static float getBrightness(int color) 
    {
        final int R = Color.red(color), G = Color.green(color), B = Color.blue(color);
        final int max = Math.max(R, Math.max(G, B)), min = Math.min(R, Math.min(G, B));
        float a = Color.alpha(color);
        // A fully transparent pixel counts as brightest: a becomes 255, giving 510/510 = 1.0.
        if (a == 0) { //100% transparent
           a = 255 - a; //making the 0 to 255 and 255 to 0
           return (a + a) / (255 + 255f); //light
        }
        // Lightness is the mean of the largest and smallest channels, e.g. pure red gives (255 +
        // 0) / 510 = 0.5.
        return (max + min) / (255 + 255f);
    }	
	/**
     * @param Pixels Pixels number of each line.
     * @param Bits Pixel Bits
     * @param Alignment Alignment number.
     * @return Total Bytes of each line.
     */	    
    public static int perLineByte(int Pixels, int Bits, int Alignment)
    {
        final int Value = Pixels * Bits;
        final int Unit = Alignment * 8;
        // Rounds the bit count up to whole units of Alignment bytes, e.g. 13 pixels at 1 bit with
        // alignment 1 gives (13 + 7) / 8 = 2 bytes, and with alignment 4 gives (13 + 31) / 32 * 4
        // = 4 bytes.
        return ((Value + Unit - 1) / Unit * Alignment);
    }
    /**
     * Convert an ARGB color to 1 bit monocolor.
     * 
     * @param color - ARGB color
     * @return Converted color.<br>
     * 0x00 - white<br>
	 * 0x01 - black<br>   	
     */
    public static int get1BitColor(int color)
    {
    	if (Color.alpha(color) == 0)
    		return 0x00;
    	// Brightness 0.8 or more prints white and anything darker prints black, so pure red (0.5)
    	// prints black.
    	final double BrightNessLimit = 0.8;
    	if (BrightNessLimit <= getBrightness(color))
    		return 0x00;
    	return 0x01;
    }    
	/**
	 * Load bitmap.
	 * <br>
	 * This method will create a bitmap object from a file.
	 * @param path - the image's absolute path.
	 * @return Bitmap object, or null if it cannot be loaded.
	 */
    public static Bitmap loadBitmap(String path)
    {
    	return loadBitmap(new File(path));
    }
	/**
	 * Load bitmap.
	 * <br>
	 * This method will create a bitmap object from a file.
	 * @param file - the image file.
	 * @return Bitmap object, or null if it cannot be loaded.
	 */
    public static Bitmap loadBitmap(File file)
    {
		// A null or missing file gives null without opening anything.
		if (file == null || file.exists() == false)
			return null;
		try
		{ 
			FileInputStream stream = new FileInputStream(file);
			try
			{
				return BitmapFactory.decodeStream(stream);
			}
			finally
			{
				try { stream.close(); } catch (IOException ex) { }
			}
		}
		catch (FileNotFoundException ex)
		{
		}
		return null;
    }
    /**
     * Convert color byte array bitmap Data into mono color byte array bitmap Data.
     */
    public static boolean convertColorToMono(Bitmap bmp, RefObject<byte[]> dstData)
    {
        //1 bit per pixel , 1 byte per alignment
        final int iBit = 1;
        final int iAlignment = 1;

        //check Bitmap
        final int iWidth = bmp.getWidth();
        final int iHeight = bmp.getHeight();
        
        final int iPerLineByte = perLineByte(iWidth, iBit, iAlignment);
        
        //check resize destination data buffer
        try
        {
            // If allocation throws, this returns false and dstData keeps its old array.
            resize(dstData, iPerLineByte * iHeight);
        }
        catch (Exception ex)
        {
            return false;
        }

        int iBmpOffset = 0;        
        int[] Pixels = new int[iWidth];
        // Rows are stored top to bottom, iPerLineByte bytes each.
        for (int y=0 ; y < iHeight ; y++, iBmpOffset += iPerLineByte)
        {
        	// Reads one row at a time, so only one row of ARGB ints is held in memory.
        	bmp.getPixels(Pixels, 0, iWidth, 0, y, iWidth, 1);
            
        	for (int x=0 ; x < iWidth ; x++)
        	{    
        		// Most significant bit first: x = 0 sets 0x80 of the row's first byte, and x = 9
        		// sets 0x40 of the second. Padding bits at the row end stay 0.
        		if (0x01 == get1BitColor(Pixels[x]))
        			dstData.value[iBmpOffset+(x>>3)] |= (byte)(0x80>>(x&7));
        	}
        }
        return true;
    }
	/**
	 * Create text bitmap.
	 * <br>
	 * This method will create a bitmap object from string(text).
	 * @param sourceText - the string(text) which will be converted into the bitmap object.
	 * @return Bitmap object.
	 */
	public static Bitmap createTextBitmap(Typeface font, int fontSize, boolean isBold, boolean isItalic, boolean isUnderLine, boolean isStrikeThru, String sourceText)
	{
		return createTextBitmap(font, fontSize, isBold, isItalic, isUnderLine, isStrikeThru, sourceText, 0);
	}
	/**
	 * Create text bitmap.
	 * <br>
	 * This method will create a bitmap object from string(text) and adjust bitmap'width by 'ImageBoxWidth'.
	 * @param sourceText - the string(text) which will be converted into the bitmap object.
	 * @param ImageBoxWidth - adjust bitmap'width by 'ImageBoxWidth'.
	 * @return Bitmap object.
	 */	
	public static Bitmap createTextBitmap(Typeface font, int fontSize, boolean isBold, boolean isItalic, boolean isUnderLine, boolean isStrikeThru, String sourceText, int ImageBoxWidth)
	{ 
		float LeftMargin = 0;
		int   TopMargin  = 0;		
		
        // The italic style is only synthesized for the built-in DEFAULT, DEFAULT_BOLD, SANS_SERIF
        // and SERIF faces. Any other face is used as given.
        Paint p = new Paint();
        //Set the font type.
		if (isItalic && (
		       (font == Typeface.DEFAULT) 
			|| (font == Typeface.DEFAULT_BOLD) 
			|| (font == Typeface.SANS_SERIF) 
			|| (font == Typeface.SERIF)
		   )
		   )
			p.setTypeface(Typeface.create(font, Typeface.ITALIC));
		else
			p.setTypeface(font);
		
        //Set the font size.
        p.setTextSize(fontSize);
        //Set the font color
        p.setColor(Color.BLACK);
        //Set UnderLine text.
        p.setUnderlineText(isUnderLine);
        //Set Line-through text.
        p.setStrikeThruText(isStrikeThru);
        //Set Bold text.
        p.setFakeBoldText(isBold);
        //Set text align Left
        p.setTextAlign(Paint.Align.LEFT);
        //Measure the text width
        LeftMargin = (float)((int)(p.measureText(sourceText) + 0.5f)); //round        
        //Set the text baseline
        TopMargin = (int)(-p.ascent() + 0.5f); //round
        // Without a box width, the width is the rounded text advance. A nonzero ImageBoxWidth
        // crops or pads the right side. Empty text with ImageBoxWidth 0 gives width 0, which
        // Bitmap.createBitmap rejects.
        int Width = (int)((ImageBoxWidth==0) ? LeftMargin : ImageBoxWidth);
        // The baseline is the rounded ascent and the height adds the descent, e.g. ascent -20.3
        // and descent 5.2 give baseline 20 and height 25.
        int Height = (int)(TopMargin + p.descent() + 0.5f); //round
        
        //create bmp object
        Bitmap bmp = Bitmap.createBitmap(Width, Height, Bitmap.Config.ARGB_8888);
        //create canvas object that belongs to this bitmap
        Canvas canvas = new Canvas(bmp);
        //draw string(text) on the bitmap-canvas
        canvas.drawText(sourceText, 0, TopMargin, p);
        
        return bmp;
	}
	/**
	 * Rotate bitmap.
	 * <br>
	 * This method will rotate the bitmap.
	 * @param bmp - bitmap
	 * @param iDegree - the degree that will be rotated.
	 * @return Bitmap object.
	 */	
	public static Bitmap rotateToDegrees(Bitmap bmp, int iDegree)
	{ 
		Matrix m = new Matrix();
		m.reset();
		m.setRotate(iDegree);
		
		// Returns a new bitmap sized to the rotated bounds, so 90 degrees swaps width and height.
		// The last argument turns on filtering.
		return Bitmap.createBitmap(bmp,
			 0, //The x in source coordinates of the top-left corner of the region to be used in the new bitmap. 
			 0, //The y in source coordinates of the top-left corner of the region to be used in the new bitmap. 
			 bmp.getWidth(), 
			 bmp.getHeight(), 
			 m, true);
	}	
}
