/*
 * Inverts every bit of a byte range in place, so 0x0F becomes 0xF0.
 */
package com.bralarex.sdk.barcodeprinter.util;

/**
 * Bit process.
 */
public final class BitProcess 
{
    public static void InvertBits(byte[] excel, int iOffset, int iLength)
    {
		for (int i=0 ; i < iLength ; i++)
		{
			excel[iOffset+i] = (byte)(~excel[iOffset+i]);
		}        	
    }
}
