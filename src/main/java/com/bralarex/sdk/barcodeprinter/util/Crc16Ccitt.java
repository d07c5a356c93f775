/*
 * Computes a 16-bit CRC with polynomial 0x1021. The constructor builds a 256-entry lookup table
 * and stores the start value. ComputeChecksum then folds in one input byte at a time using that
 * table. ComputeChecksumBytes returns the result as four lowercase hex digits.
 */
package com.bralarex.sdk.barcodeprinter.util;

public class Crc16Ccitt 
{
        short poly = 0x1021;
        short [] table = new short[256];
        short initialValue = 0;

        public Crc16Ccitt(int value)
        {
            initialValue = (short)value;
            for (int i=0; i<table.length; ++i)
            {
                short temp = 0;
                short a = (short)(i << 8);
                
                for (int j=0; j<8; ++j)
                {
                    // Bit 15 of temp XOR a decides whether the polynomial is XORed in after the
                    // shift, one step per input bit.
                    if (((temp ^ a) & 0x8000) != 0)
                        temp = (short)((temp << 1) ^ poly);
                    else
                        temp <<= 1;
                    a <<= 1;
                }
                table[i] = temp;
            }

        }

    public short ComputeChecksum(byte[] bytes) 
    {
		short crc = initialValue;
        for(int i = 0; i < bytes.length; ++i) 
        {
        	// Shifting right by 8 on a negative short sign-extends it, so the final mask keeps
        	// only the CRC's top byte XORed with the input byte.
        	final int index = ((crc >> 8) ^ (bytes[i] & 0xff)) & 0xff;
        	crc = (short)((crc << 8) ^ table[index]);
        }

        return crc;
    }
    // Return string(format hex-string)
    public byte[] ComputeChecksumBytes(byte[] bytes)
    {
        // A negative short is formatted as its 16-bit unsigned value, so the result is always four
        // digits.
        return String.format("%04x" , ComputeChecksum(bytes) ).getBytes();
    }
}
