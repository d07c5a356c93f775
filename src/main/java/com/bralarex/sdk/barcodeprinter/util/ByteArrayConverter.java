/*
 * Turns bytes into uppercase ASCII hex digits, two output bytes per input byte, either as a new
 * array or written into a caller's buffer.
 */
package com.bralarex.sdk.barcodeprinter.util;

/**
 * Byte array converter.
 */
public final class ByteArrayConverter 
{
    final protected static char[] hexArray = "0123456789ABCDEF".toCharArray();
    public static byte[] toHexArray(byte[] bytes) 
    {
        byte[] hexChars = new byte[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) 
        {
            // Masking with 0xFF turns negative bytes into 0..255, so byte -1 becomes 255 and is
            // written as 'F','F'.
            final int v = bytes[j] & 0xFF;
            hexChars[j * 2 + 0] = (byte)hexArray[v >>> 4];
            hexChars[j * 2 + 1] = (byte)hexArray[v & 0x0F];
        }
        return hexChars;
    }
    public static void toHexArray(byte[] inSrcData, int BeginIndex, int Length, byte[] OutDestData, int OutIndex)
    {
    	// The output buffer must have room for Length*2 digits starting at OutIndex, or
    	// IllegalArgumentException is thrown before anything is written.
    	if ((OutDestData.length >= (OutIndex + Length * 2)) == false)
    		throw new IllegalArgumentException();
    	
        for ( int j = 0; j < Length; j++ ) 
        {
            final int v = inSrcData[BeginIndex + j] & 0xFF;
            OutDestData[OutIndex] = (byte)hexArray[v >>> 4];
            OutIndex++;
            OutDestData[OutIndex] = (byte)hexArray[v & 0x0F];
            OutIndex++;
        
        }    	
    }
}
