/*
 * Converts a bitmap into a 1-bit PCX image. The bitmap is first reduced to a packed mono buffer,
 * and a 128-byte header is written. The buffer's bits are then inverted, and each line is
 * run-length encoded into a byte stream that becomes dstData.
 */
package com.bralarex.sdk.barcodeprinter.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * PCX file format.
 */
public final class PCX 
{
	private static void encPCXOnePattern(byte data, int count, ByteArrayOutputStream stream)
	{
	    // Single bytes whose top two bits are clear are written raw. Any other run becomes a count
	    // byte 0xC0|count followed by the data, so 0xC5 alone becomes 0xC1 0xC5.
	    if (count == 0)
	    	return;
	    if (count == 1)
	    {
	    	if (0xC0 != (data & 0xC0))
	    	{
	    		stream.write(data);       
	    		return;
	    	}
	    }
	    stream.write((byte) (0xC0 | count));    
	    stream.write(data);       
	}
	private static void encPCXOneLine(byte[] data, int offset, int length, ByteArrayOutputStream stream)
	{
	    byte last = data[offset];
	    int  c = 1;    
	    for (int i=1 ; i < length ; i++)
	    {
	        byte present = data[offset+i];
	        if (present == last) 
	        {
	        	c++;
	        	c = (byte)c;
	            // The count must fit in six bits, so a run is flushed at 63. Counting then
	            // restarts from 0 with the same byte.
	            if (c == 63)
	            { 
	        		encPCXOnePattern(last, c, stream);
	        	    c=0;
	            	
	            }
	        }
	        else 
	        {
	            // c can be 0 right after a 63-byte flush, and then there is nothing pending to
	            // write.
	            if (c != 0)
	            	encPCXOnePattern((byte) last, c, stream);
	            
	            c = 1;
	            last = present;
	        }
	    }    
	    if (c != 0)
    		encPCXOnePattern((byte) last, c, stream);
	}
    /**
     * Convert the bitmap into PCX 1-bit format stream and stored into data buffer.
     */    	
	public static boolean convertBMPToPCX(Bitmap bmp, RefObject<byte[]> dstData) 
	{ 
		// Any exception makes the method return false without assigning dstData.
		try
		{
			byte[] Mem = new byte[0];
			RefObject<byte[]> MemRef = new RefObject<byte[]>(Mem);
			
    	    if (BitmapEx.convertColorToMono(bmp, MemRef) == false)
    	    	return false;
    	    Mem = MemRef.value;
    	    
    	    int iImageWidth  = bmp.getWidth();
    	    int iImageHeight = bmp.getHeight();  
    	    // The line stride matches convertColorToMono's buffer: width 300 gives 38 bytes per
    	    // line.
    	    int iPerLineByte = BitmapEx.perLineByte(iImageWidth, 1, 1); 
    	
    	    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    	    byte[] Filler0 = new byte[128];       
    	    stream.write((byte)0x0A);// Manufacturer 
    	    stream.write((byte)0x05);// Version 
    	    stream.write((byte)0x01);// Encoding 
    	    stream.write((byte)0x01);// BitsPerPixel 
    	    // Xmin 
    	    stream.write((byte)0x00);// 0x00
    	    stream.write((byte)0x00);// 0x00 
    	    // Ymin 
    	    stream.write((byte)0x00);// 0x00
    	    stream.write((byte)0x00);// 0x00 
    	    // Xmax 
    	    stream.write((byte) ((iImageWidth-1) & 0xFF));
    	    stream.write((byte) ((iImageWidth-1) >> 8)); 
    	    // Ymax 
    	    stream.write((byte) ((iImageHeight-1) & 0xFF));
    	    stream.write((byte) ((iImageHeight-1) >> 8)); 
    	    // HRes 
    	    stream.write((byte)0x03);// 0x03
    	    stream.write((byte)0x00);// 0x00;
    	    // VRes 
    	    stream.write((byte)0x03);// 0x03
    	    stream.write((byte)0x00);// 0x00;
    	    // Palette 
    	    stream.write(Filler0, 0, 48);
    	    // Reserved 
    	    stream.write((byte)0x00);// 0x00;
    	    stream.write((byte)0x01);// NPlanes 
    	    // BytesPerLine 
    	    stream.write((byte) (iPerLineByte & 0xFF));
    	    stream.write((byte) (iPerLineByte >> 8)); 
    	    // PaletteInfo 
    	    stream.write((byte)(0x01 & 0xFF));
    	    stream.write((byte)(0x01 >> 8)); 
    	    // Fill with 0 
    	    stream.write(Filler0, 0, 58);       

    	    // The mono buffer marks dark pixels with 1. Inverting it stores dark pixels as 0 and
    	    // light pixels as 1, and also sets the padding bits at the end of each line.
    	    BitProcess.InvertBits(Mem, 0, Mem.length);    
    	    for (int y=0 ; y < iImageHeight; y++) 
    	    	encPCXOneLine(Mem, y * iPerLineByte , iPerLineByte, stream);
    	    
    	    dstData.value = stream.toByteArray();
    	    stream.close();
		}
	    catch (Exception ex)
	    {
	    	return false;
	    }
	    return true;
	} 	 
}
