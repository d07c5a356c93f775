/*
 * Builds printer command lines for one- and two-dimensional barcodes and appends them to the
 * owning PPLB emulation's queue buffer. Each public method first logs its arguments when LogFile
 * is enabled. It then checks coordinates and the ranges of its symbology, throwing
 * BarcodePrinterIllegalArgumentException before anything is queued. Finally it writes a text
 * header, the raw data bytes and a CRLF terminator through Out.copyToBuffer. Both one-dimensional
 * overloads, for literal data and for a variable or counter name, end in __printOneDBarcode; only
 * the literal data is wrapped in double quotes first. The only state shared is parent.queueBuf, so
 * commands land in the buffer in the order the methods are called.
 */
package com.bralarex.sdk.barcodeprinter.emulation.pplb;

import com.bralarex.sdk.barcodeprinter.BarcodePrinterGeneralException;
import com.bralarex.sdk.barcodeprinter.BarcodePrinterIllegalArgumentException;
import com.bralarex.sdk.barcodeprinter.util.CharCheck;
import com.bralarex.sdk.barcodeprinter.util.LogFile;
import com.bralarex.sdk.barcodeprinter.util.Out;
import com.bralarex.sdk.barcodeprinter.util.Utils;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;

/**
 * Keeps no state of its own beyond the parent reference. Every method appends directly to the
 * parent's queue, and a call that throws leaves nothing behind because all checks run before the
 * first write.
 */
public class PPLB_BarcodeUtil
{

    /**
     * Emulation whose queueBuf receives every command built here. It is assigned once in the
     * constructor and read by each print method.
     */
    private PPLB parent;


    /**
     * The Constructor.
     * 
     * @param emulation
     * 
     * @throws BarcodePrinterIllegalArgumentException
     */
    public PPLB_BarcodeUtil( PPLB emulation)
        throws BarcodePrinterIllegalArgumentException
    {
        // Logging runs before the argument check, so a null emulation is still recorded as
        // "(NULL)" before the exception is thrown.
        if( true == LogFile.getEnabled() )
        {
                LogFile.append( ( ( null == emulation ) ? "PPLB.PPLB_BarcodeUtil.PPLB_BarcodeUtil()\r\n\temulation : (NULL)" : "PPLB.PPLB_BarcodeUtil.PPLB_BarcodeUtil()\r\n\temulation : " + emulation.toString() ) + "\r\n" );
        }

        // instanceof is false for null, so this check rejects a null emulation. For any non-null
        // PPLB argument it passes.
        if( false == ( emulation instanceof PPLB ) )
        {
                throw new BarcodePrinterIllegalArgumentException();
        }

        this.parent = emulation;
                
    }


    /**
     * Maps an RSS type to the token placed in the type field of the RSS command, so RSS_Expanded
     * gives "REX". A null rssType makes the enum switch throw NullPointerException.
     */
    private String __convertRSSTypeCommand( PPLBRSSType rssType )
    {
        switch( rssType )
        {
            case RSS_14:
                return "R14";
            case RSS_Limited:
                return "RL";
            case RSS_Stacked:
                return "RS";
            case RSS_Stacked_Omnidirectional:
                return "RSO";
            case RSS_Truncated:
                return "RT";
            case RSS_Expanded:
                return "REX";
        }

        // Reached only for a constant not matched above. The empty token then leaves an empty
        // field between two commas in the command.
        return "";
    }


    /**
     * Shared worker for both printOneDBarcode overloads, which have already checked the
     * coordinates, the narrow width and the data. data is copied verbatim, so the caller decides
     * whether it is quoted. It picks the type token from the switch, builds the comma-separated
     * header, then queues the header, the data and CRLF in that order.
     */
    private void __printOneDBarcode( int xStart, int yStart, PPLBOrient orient, PPLBBarCodeType barCodeType, int narrowBarWidthPX, int thickBarWidthPX, int barcodeHeightPX, boolean humanReadable, byte[] data )
        throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException
    {
        String args1 = null;
        String args2;
        // Float division keeps fractional ratios, so wide 5 and narrow 2 give 2.5. Both callers
        // require narrowBarWidthPX of at least 1, so the divisor is never zero.
        float ratioWide2Narrow = (float) thickBarWidthPX / (float) narrowBarWidthPX;

        // A null barCodeType makes the enum switch throw NullPointerException. Any constant
        // without a case reaches default and is rejected before anything is written.
        switch( barCodeType )
        {
            case Code_128_UCC:
                    args1 = "0";
                    break;

            case Code_128_Auto_Mode:
                    args1 = "1";
                    break;

            case Code_128_Mode_A:
                    args1 = "1A";
                    break;

            case Code_128_Mode_B:
                    args1 = "1B";
                    break;

            case Code_128_Mode_C:
                    args1 = "1C";
                    break;

            case UCC_EAN_128:
                    args1 = "1E";
                    break;

            case Interleaved_2_of_5:
                    // Only the Interleaved 2 of 5 variants, Matrix 2 of 5, UPC Interleaved 2 of 5,
                    // Code 39 and Codabar pass the ratio through __checkwide2narrowRadio. The
                    // other types take their token without it.
                    if( false == __checkwide2narrowRadio( ratioWide2Narrow ) )
                    {
                            throw new BarcodePrinterIllegalArgumentException();
                    }

                    args1 = "2";
                    break;

            case Interleaved_2_of_5_With_Mod_10_Check_Digit:

                    if( false == __checkwide2narrowRadio( ratioWide2Narrow ) )
                    {
                            throw new BarcodePrinterIllegalArgumentException();
                    }

                    args1 = "2C";
                    break;

            case Interleaved_2_of_5_With_Human_Readable_Check_Digit:

                    if( false == __checkwide2narrowRadio( ratioWide2Narrow ) )
                    {
                            throw new BarcodePrinterIllegalArgumentException();
                    }

                    args1 = "2D";
                    break;

            case German_Post_Code:
                    args1 = "2G";
                    break;

            case Matrix_2_of_5:
                    if( false == __checkwide2narrowRadio( ratioWide2Narrow ) )
                    {
                            throw new BarcodePrinterIllegalArgumentException();
                    }

                    args1 = "2M";
                    break;

            case UPC_Interleaved_2_of_5:
                    if( false == __checkwide2narrowRadio( ratioWide2Narrow ) )
                    {
                            throw new BarcodePrinterIllegalArgumentException();
                    }

                    args1 = "2U";
                    break;

            case Code_39:
                    if( false == __checkwide2narrowRadio( ratioWide2Narrow ) )
                    {
                            throw new BarcodePrinterIllegalArgumentException();
                    }

                    args1 = "3";
                    break;

            case Code_39_With_Check_Digit:
                    args1 = "3C";
                    break;

            case Code_93:
                    args1 = "9";
                    break;

            case EAN_13:
                    args1 = "E30";
                    break;

            case EAN_13_2_Digit_Add_on:
                    args1 = "E32";
                    break;

            case EAN_13_5_Digit_Add_on:
                    args1 = "E35";
                    break;

            case EAN_8:
                    args1 = "E80";
                    break;

            case EAN_8_2_Digit_Add_on:
                    args1 = "E82";
                    break;

            case EAN_8_5_Digit_Add_on:
                    args1 = "E85";
                    break;

            case Codabar:
                    if( false == __checkwide2narrowRadio( ratioWide2Narrow ) )
                    {
                            throw new BarcodePrinterIllegalArgumentException();
                    }

                    args1 = "K";
                    break;

            case Postnet:
                    args1 = "P";
                    break;

            case UPC_A:
                    args1 = "UA0";
                    break;

            case UPC_A_2_Digit_Add_on:
                    args1 = "UA2";
                    break;

            case UPC_A_5_Digit_Add_on:
                    args1 = "UA5";
                    break;

            case UPC_E:
                    args1 = "UE0";
                    break;

            case UPC_E_2_Digit_Add_on:
                    args1 = "UE2";
                    break;

            case UPC_E_5_Digit_Add_on:
                    args1 = "UE5";
                    break;

            // Rejects enum constants with no command token, so an unknown type queues nothing.
            default:
            {
                throw new BarcodePrinterIllegalArgumentException();
            }
        }

        // Starts the header. For example, x 10, y 20, Code_128_Auto_Mode, narrow 2, wide 4, height
        // 50 and humanReadable true give "B10,20,<orient>,1,2,4,50,B," ahead of the data.
        args2 = "B" + xStart + "," + yStart;

        // The cast writes orient.getValue() as one character, not as its decimal digits. A null
        // orient throws NullPointerException here, before anything is queued.
        args2 = args2 + "," + (char) orient.getValue() + "," + args1;
        // The trailing comma lets the data field follow directly. thickBarWidthPX and
        // barcodeHeightPX are written exactly as passed in.
        args2 += "," + narrowBarWidthPX + "," + thickBarWidthPX + "," + barcodeHeightPX + "," + __convertHumanCommand( humanReadable ) + ",";
        // The header, data and CRLF are three separate appends whose order forms a single command
        // line. The CRLF ends the command.
        Out.copyToBuffer( args2, parent.queueBuf );
        Out.copyToBuffer( data, 0, data.length, parent.queueBuf );
        Out.copyToBuffer( "\r\n", parent.queueBuf );
    }


    /**
     * Literal-data overload. It checks the arguments, wraps the bytes in double quotes and hands
     * them to the shared worker.
     */
    public final void printOneDBarcode( int xStart, int yStart, PPLBOrient orient, PPLBBarCodeType barCodeType, int narrowBarWidthPX, int thickBarWidthPX, int barcodeHeightPX, boolean humanReadable, byte[] data )
        throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException
    {
        if( true == LogFile.getEnabled() )
        {
                String args3;
                args3 = "PPLB.PPLB_BarcodeUtil.printOneDBarcode()\r\n";
                args3 += "\tx: " + xStart + "\r\n";
                args3 += "\ty: " + yStart + "\r\n";
                args3 += "\torient: " + orient + "\r\n";
                args3 += "\ttype: " + barCodeType + "\r\n";
                args3 += "\tnarrow: " + narrowBarWidthPX + "\r\n";
                args3 += "\twide: " + thickBarWidthPX + "\r\n";
                args3 += "\theight: " + barcodeHeightPX + "\r\n";
                args3 += "\thumanReadable: " + humanReadable + "\r\n";
                args3 += "\tdata: ";

                // A null array is logged as "(NULL)" here and is rejected only by the check below,
                // so the log shows the call that failed.
                if( null == data )
                {
                        LogFile.append( args3 + "(NULL)" );
                }
                else
                {
                        LogFile.append( args3 );
                        LogFile.append( data, 0, data.length );
                }

                LogFile.append( "\r\n" );
        }

        // Coordinates must lie in 0..MAX_LABEL_WH inclusive, the narrow bar width in 1..10, and
        // data must be non-null and non-empty. These are the only arguments range-checked before
        // the shared worker.
        if( ( xStart < 0 || xStart > PPLB.getMAX_LABEL_WH() ) || ( yStart < 0 || yStart > PPLB.getMAX_LABEL_WH() ) || ( narrowBarWidthPX < 1 || narrowBarWidthPX > 10 ) || null == data || 0 == data.length )
        {
                throw new BarcodePrinterIllegalArgumentException();
        }

        // Two extra bytes hold the quotes, so 3 data bytes "123" become the 5-byte field
        // "\"123\"". The caller's array is only read, never modified.
        byte[] buffer = new byte[data.length + 2];

        buffer[0] = (byte) '"';
        System.arraycopy( data, 0, buffer, 1, data.length );
        buffer[data.length + 1] = (byte) '"';
        __printOneDBarcode( xStart, yStart, orient, barCodeType, narrowBarWidthPX, thickBarWidthPX, barcodeHeightPX, humanReadable, buffer );
    }


    /**
     * Variable-name overload. The name goes into the data field without quotes, unlike the literal
     * overload, and otherwise follows the same path through __printOneDBarcode.
     */
    public final void printOneDBarcode( int xStart, int yStart, PPLBOrient orient, PPLBBarCodeType barCodeType, int narrowBarWidthPX, int thickBarWidthPX, int barcodeHeightPX, boolean humanReadable, String barcodeVariableName )
        throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException
    {
        if( true == com.bralarex.sdk.barcodeprinter.util.LogFile.getEnabled() )
        {
                String args0;
                args0 = "PPLB.PPLB_BarcodeUtil.printOneDBarcode()\r\n";
                args0 += "\tx: " + xStart + "\r\n";
                args0 += "\ty: " + yStart + "\r\n";
                args0 += "\torient: " + orient + "\r\n";
                args0 += "\ttype: " + barCodeType + "\r\n";
                args0 += "\tnarrow: " + narrowBarWidthPX + "\r\n";
                args0 += "\twide: " + thickBarWidthPX + "\r\n";
                args0 += "\theight: " + barcodeHeightPX + "\r\n";
                args0 += "\thumanReadable: " + humanReadable + "\r\n";
                // Utils.isNullOrEmpty makes both a null and an empty name log as "(NULL)".
                args0 += "\tvariableName: " + ( Utils.isNullOrEmpty( barcodeVariableName ) ? "(NULL)" : barcodeVariableName ) + "\r\n";
                LogFile.append( args0 );
        }

        // Same coordinate and width limits as the literal overload. In place of the data check,
        // the name must pass PPLB_InternalFun.isVariableName or isCounterName.
        if( ( xStart < 0 || xStart > PPLB.getMAX_LABEL_WH() ) || ( yStart < 0 || yStart > PPLB.getMAX_LABEL_WH() ) || ( narrowBarWidthPX < 1 || narrowBarWidthPX > 10 ) || !( PPLB_InternalFun.isVariableName( barcodeVariableName ) || PPLB_InternalFun.isCounterName( barcodeVariableName ) ) )
        {
                throw new BarcodePrinterIllegalArgumentException();
        }

        // ISO_8859_1 encodes one byte per character. Java's String.getBytes writes '?' for any
        // character outside that set.
        __printOneDBarcode( xStart, yStart, orient, barCodeType, narrowBarWidthPX, thickBarWidthPX, barcodeHeightPX, humanReadable, barcodeVariableName.getBytes( StandardCharsets.ISO_8859_1 ) );
    }


    /**
     * Queues a MaxiCode command. The service postcode, country postcode, zipcode and data are all
     * placed inside one quoted field.
     */
    public final void printMaxiCode( int xStart, int yStart, PPLBMaxiCodeMode maxiCodeMode, int servicePostcode, int countryPostcode, String zipcode, byte[] data )
        throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException
    {
        String args4;

        if( true == LogFile.getEnabled() )
        {
                args4 = "PPLB.PPLB_BarcodeUtil.printMaxiCode()\r\n";
                args4 += "\tx: " + xStart + "\r\n";
                args4 += "\ty: " + yStart + "\r\n";
                args4 += "\tmode: " + maxiCodeMode + "\r\n";
                args4 += "\tservice: " + servicePostcode + "\r\n";
                args4 += "\tcountry: " + countryPostcode + "\r\n";
                args4 += "\tzipcode: " + ( Utils.isNullOrEmpty( zipcode ) ? "(NULL)" : zipcode ) + "\r\n";
                args4 += "\tdata: ";

                if( null == data )
                {
                        LogFile.append( args4 + "(NULL)" );
                }
                else
                {
                        LogFile.append( args4 );
                        LogFile.append( data, 0, data.length );
                }

                LogFile.append( "\r\n" );
        }

        // Both postcodes must lie in 0..999. Note that the "000" pattern pads but never
        // truncates, so 5 becomes "005" and every accepted value fits in three digits.
        if( ( xStart < 0 || xStart > PPLB.getMAX_LABEL_WH() ) || ( yStart < 0 || yStart > PPLB.getMAX_LABEL_WH() ) || ( servicePostcode < 0 || servicePostcode > 999 ) || ( countryPostcode < 0 || countryPostcode > 999 ) || null == data || 0 == data.length )
        {
                throw new BarcodePrinterIllegalArgumentException();

        }

        // Mode_2 requires a zipcode of exactly 9 digits, such as "123456789". Every other mode
        // requires exactly 6 letters or digits, so "AB12CD" passes and "AB-12C" fails.
        if( maxiCodeMode == PPLBMaxiCodeMode.Mode_2 )
        {
                if( false == CharCheck.isDigit( zipcode ) || ( 9 != zipcode.length() ) )
                {
                        throw new BarcodePrinterIllegalArgumentException();
                }
        }
        else
        {
                if( false == CharCheck.isLetterOrDigit( zipcode ) || ( 6 != zipcode.length() ) )
                {
                        throw new BarcodePrinterIllegalArgumentException();
                }
        }

        // The mode is written as the character of its value after "m", and the opening quote
        // begins the field that the trailing write closes.
        args4 = "b" + xStart + "," + yStart;
        args4 = args4 + "," + "M" + "," + "m" + (char) maxiCodeMode.getValue() + ",\"";
        DecimalFormat formatter = new DecimalFormat( "000" );
        // With service 42 and country 840 this appends "042,840," and then the zipcode and a
        // comma, so the data follows as the last item inside the quotes.
        args4 = args4 + formatter.format( servicePostcode ) + "," + formatter.format( countryPostcode ) + "," + zipcode + ",";
        Out.copyToBuffer( args4, parent.queueBuf );
        Out.copyToBuffer( data, 0, data.length, parent.queueBuf );
        // The closing quote matches the one opened in the header, and CRLF ends the command.
        Out.copyToBuffer( "\"\r\n", parent.queueBuf );
    }


    /**
     * Queues a QR code command whose model and error-correction level are each written as a single
     * character taken from their enum values.
     */
    public final void printQRCode( int xStart, int yStart, PPLBQRCodeModel qrCodeModel, int magnification, PPLBQRCodeErrCorrect qrCodeErrCorrect, byte[] data )
        throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException
    {
        String args5;

        if( true == LogFile.getEnabled() )
        {
                args5 = "PPLB.PPLB_BarcodeUtil.printQRCode()\r\n";
                args5 += "\tx: " + xStart + "\r\n";
                args5 += "\ty: " + yStart + "\r\n";
                args5 += "\tmodel: " + qrCodeModel + "\r\n";
                args5 += "\tmagnification: " + magnification + "\r\n";
                args5 += "\terrCorrect: " + qrCodeErrCorrect + "\r\n";
                args5 += "\tdata: ";

                if( null == data )
                {
                        LogFile.append( args5 + "(NULL)" );
                }
                else
                {
                        LogFile.append( args5 );
                        LogFile.append( data, 0, data.length );
                }

                LogFile.append( "\r\n" );
        }

        // Magnification must be 1..99 and the data non-empty. The model and error-correction
        // arguments are not range-checked beyond being non-null when their values are read.
        if( ( xStart < 0 || xStart > PPLB.getMAX_LABEL_WH() ) || ( yStart < 0 || yStart > PPLB.getMAX_LABEL_WH() ) || ( magnification < 1 || magnification > 99 ) || null == data || 0 == data.length )
        {
                throw new BarcodePrinterIllegalArgumentException();
        }

        // With x 0, y 0 and magnification 4 the header reads "b0,0,Q,m<model>,s4,e<level>,\"",
        // after which the data and the closing quote are queued.
        args5 = "b" + xStart + "," + yStart;
        args5 = args5 + "," + "Q";
        args5 = args5 + "," + "m" + (char) qrCodeModel.getValue();
        args5 += ",s" + magnification + ",e" + (char) qrCodeErrCorrect.getValue();
        args5 += ",\"";
        Out.copyToBuffer( args5, parent.queueBuf );
        Out.copyToBuffer( data, 0, data.length, parent.queueBuf );
        Out.copyToBuffer( "\"\r\n", parent.queueBuf );
    }


    /**
     * Queues a PDF417 command. maxWidth and maxHeight come first, then lettered option fields, and
     * finally the quoted data.
     */
    public final void printPDF417( int xStart, int yStart, PPLBOrient orient, int maxWidth, int maxHeight, int securityLevel, PPLBPDF417CompressionMode compressionMode, int narrowBarWidthPX, int barcodeHeightPX, int numberOfColumns, int numberOfRows, boolean truncateSymbol, byte[] data )
        throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException
    {
        String args6;

        if( true == LogFile.getEnabled() )
        {
                args6 = "PPLB.PPLB_BarcodeUtil.printPDF417()\r\n";
                args6 += "\tx: " + xStart + "\r\n";
                args6 += "\ty: " + yStart + "\r\n";
                args6 += "\torient: " + orient + "\r\n";
                args6 += "\tmaxWidth: " + maxWidth + "\r\n";
                args6 += "\tmaxHeight: " + maxHeight + "\r\n";
                args6 += "\tsecurity: " + securityLevel + "\r\n";
                args6 += "\tcompressionMode: " + compressionMode + "\r\n";
                args6 += "\tnarrow: " + narrowBarWidthPX + "\r\n";
                args6 += "\theight: " + barcodeHeightPX + "\r\n";
                args6 += "\tcolumns: " + numberOfColumns + "\r\n";
                args6 += "\trows: " + numberOfRows + "\r\n";
                args6 += "\tisTruncate: " + truncateSymbol + "\r\n";
                args6 += "\tdata: ";

                if( null == data )
                {
                        LogFile.append( args6 + "(NULL)" );
                }
                else
                {
                        LogFile.append( args6 );
                        LogFile.append( data, 0, data.length );
                }

                LogFile.append( "\r\n" );
        }

        // Accepted ranges are maxWidth and maxHeight 1..MAX_LABEL_WH, security 0..8, narrow 2..9
        // and height 4..99. Columns may be 0..30. Rows must be 0 or 3..90, so 2 is rejected and 0
        // means the field is omitted.
        if( ( xStart < 0 || xStart > PPLB.getMAX_LABEL_WH() ) || ( yStart < 0 || yStart > PPLB.getMAX_LABEL_WH() ) || ( maxWidth < 1 || maxWidth > PPLB.getMAX_LABEL_WH() ) || ( maxHeight < 1 || maxHeight > PPLB.getMAX_LABEL_WH() ) || ( securityLevel < 0 || securityLevel > 8 ) || ( narrowBarWidthPX < 2 || narrowBarWidthPX > 9 ) || ( barcodeHeightPX < 4 || barcodeHeightPX > 99 ) || ( numberOfColumns < 0 || numberOfColumns > 30 ) || ( 0 != numberOfRows && ( numberOfRows < 3 || numberOfRows > 90 ) ) || null == data || 0 == data.length )
        {
                throw new BarcodePrinterIllegalArgumentException();
        }

        args6 = "b" + xStart + "," + yStart;
        args6 += "," + "P";
        args6 += "," + maxWidth + "," + maxHeight;
        // The "f0" field is written on every PDF417 command and does not depend on any argument.
        args6 += ",f0";
        args6 += ",o" + (char) orient.getValue();
        args6 += ",s" + securityLevel + ",c" + (char) compressionMode.getValue();
        // The truncate flag becomes the character '1' or '0', not the words true or false.
        args6 += ",x" + narrowBarWidthPX + ",y" + barcodeHeightPX + ",t" + ( ( true == truncateSymbol ) ? '1' : '0' );

        // Zero rows or columns leave that field out entirely. When both are present, rows come
        // before columns, as in ",r10,l5".
        if( 0 != numberOfRows )
        {
                args6 += ",r" + numberOfRows;
        }

        if( 0 != numberOfColumns )
        {
                args6 += ",l" + numberOfColumns;
        }

        args6 += ",\"";
        Out.copyToBuffer( args6, parent.queueBuf );
        Out.copyToBuffer( data, 0, data.length, parent.queueBuf );
        Out.copyToBuffer( "\"\r\n", parent.queueBuf );
    }


    /**
     * Queues an Aztec command with the magnification as "d", error correction as "e", and an
     * optional "r" flag placed before the quoted data.
     */
    public final void printAztecCode( int xStart, int yStart, int magnification, int errCorrect, boolean reverse_V_HorizontalCode, byte[] data )
        throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException
    {
        String args7;

        if( true == LogFile.getEnabled() )
        {
                args7 = "PPLB.PPLB_BarcodeUtil.printAztecCode()\r\n";
                args7 += "\tx: " + xStart + "\r\n";
                args7 += "\ty: " + yStart + "\r\n";
                args7 += "\tmagnification: " + magnification + "\r\n";
                args7 += "\terrCorrect: " + errCorrect + "\r\n";
                args7 += "\treverseImage: " + reverse_V_HorizontalCode + "\r\n";
                args7 += "\tdata: ";

                if( null == data )
                {
                        LogFile.append( args7 + "(NULL)" );
                }
                else
                {
                        LogFile.append( args7 );
                        LogFile.append( data, 0, data.length );
                }

                LogFile.append( "\r\n" );
        }

        // errCorrect is accepted only in the ranges 0..99, 101..104 and 201..232 and as the single
        // value 300. So 100, 150 and 233 are rejected, and magnification must be 1..55.
        if( ( xStart < 0 || xStart > PPLB.getMAX_LABEL_WH() ) || ( yStart < 0 || yStart > PPLB.getMAX_LABEL_WH() ) || ( magnification < 1 || magnification > 55 ) || ( errCorrect < 0 || ( errCorrect == 100 ) || ( errCorrect > 104 && errCorrect < 201 ) || ( errCorrect > 232 && errCorrect != 300 ) ) || null == data || 0 == data.length )
        {
                throw new BarcodePrinterIllegalArgumentException();
        }

        args7 = "b" + xStart + "," + yStart;
        args7 += "," + "A";
        args7 += ",d" + magnification;
        args7 += ",e" + errCorrect;

        // When reverse is set, an extra ",r" field goes in before the opening quote; otherwise the
        // quote follows the "e" field directly.
        if( true == reverse_V_HorizontalCode )
        {
                args7 += ",r,\"";
        }
        else
        {
                args7 += ",\"";
        }

        Out.copyToBuffer( args7, parent.queueBuf );
        Out.copyToBuffer( data, 0, data.length, parent.queueBuf );
        Out.copyToBuffer( "\"\r\n", parent.queueBuf );
    }


    /**
     * Queues an RSS command. It uses the uppercase "B" prefix like one-dimensional barcodes, but
     * always quotes the data itself.
     */
    public final void printRSS( int xStart, int yStart, PPLBOrient orient, PPLBRSSType rssType, int magnification, int height, int segment, boolean humanReadable, byte[] data )
        throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException
    {
        String args8;

        if( true == LogFile.getEnabled() )
        {
                args8 = "PPLB.PPLB_BarcodeUtil.printRSS()\r\n";
                args8 += "\tx: " + xStart + "\r\n";
                args8 += "\ty: " + yStart + "\r\n";
                args8 += "\torient: " + orient + "\r\n";
                args8 += "\ttype: " + rssType + "\r\n";
                args8 += "\tmagnification: " + magnification + "\r\n";
                args8 += "\theight: " + height + "\r\n";
                args8 += "\tsegment: " + segment + "\r\n";
                args8 += "\thumanReadable: " + humanReadable + "\r\n";
                args8 += "\tdata: ";

                if( null == data )
                {
                        LogFile.append( args8 + "(NULL)" );
                }
                else
                {
                        LogFile.append( args8 );
                        LogFile.append( data, 0, data.length );
                }

                LogFile.append( "\r\n" );
        }

        // Magnification must be 1..10, and height 0..MAX_LABEL_WH inclusive, so a height of 0 is
        // accepted.
        if( ( xStart < 0 || xStart > PPLB.getMAX_LABEL_WH() ) || ( yStart < 0 || yStart > PPLB.getMAX_LABEL_WH() ) || ( magnification < 1 || magnification > 10 ) || ( height < 0 || height > PPLB.getMAX_LABEL_WH() ) || null == data || 0 == data.length )
        {
                throw new BarcodePrinterIllegalArgumentException();
        }

        // segment is range-checked only for RSS_Expanded, where it must be even and 0..22, so 4
        // passes and 5 fails. For every other type it is written as given.
        if( rssType == PPLBRSSType.RSS_Expanded )
        {
                if( segment < 0 || segment > 22 || 1 == segment % 2 )
                {
                        throw new BarcodePrinterIllegalArgumentException();
                }
        }

        args8 = "B" + xStart + "," + yStart;
        args8 = args8 + "," + (char) orient.getValue() + "," + __convertRSSTypeCommand( rssType );
        // The field order is magnification, segment, height, which differs from the parameter
        // order. For example, magnification 2, segment 4 and height 30 produce ",2,4,30," before
        // the human-readable flag.
        args8 += "," + magnification + "," + segment + "," + height + "," + __convertHumanCommand( humanReadable );
        args8 += ",\"";
        Out.copyToBuffer( args8, parent.queueBuf );
        Out.copyToBuffer( data, 0, data.length, parent.queueBuf );
        Out.copyToBuffer( "\"\r\n", parent.queueBuf );
    }


    /**
     * Queues a DataMatrix command with the columns, rows and element height. An optional "v" flag
     * comes before the quoted data.
     */
    public final void printDataMatrix( int xStart, int yStart, int columns, int rows, int elementHeightPX, boolean reverseImage, byte[] data )
        throws BarcodePrinterIllegalArgumentException, BarcodePrinterGeneralException
    {
        String args9;

        if( true == LogFile.getEnabled() )
        {
                args9 = "PPLB.PPLB_BarcodeUtil.printDataMatrix()\r\n";
                args9 += "\tx: " + xStart + "\r\n";
                args9 += "\ty: " + yStart + "\r\n";
                args9 += "\tcolumns: " + columns + "\r\n";
                args9 += "\trows: " + rows + "\r\n";
                args9 += "\theight: " + elementHeightPX + "\r\n";
                args9 += "\treverseImage: " + reverseImage + "\r\n";
                args9 += "\tdata: ";

                if( null == data )
                {
                        LogFile.append( args9 + "(NULL)" );
                }
                else
                {
                        LogFile.append( args9 );
                        LogFile.append( data, 0, data.length );
                }

                LogFile.append( "\r\n" );
        }

        if( ( xStart < 0 || xStart > PPLB.getMAX_LABEL_WH() ) || ( yStart < 0 || yStart > PPLB.getMAX_LABEL_WH() ) || ( elementHeightPX < 1 || elementHeightPX > 40 ) || null == data || 0 == data.length )
        {
                throw new BarcodePrinterIllegalArgumentException();
        }

        // Columns and rows must each be 0 or an even number from 8 to 144. So 10 passes, 9 fails
        // as odd, 6 fails as too small, and negative values fail the lower bound.
        if( ( 1 == columns % 2 ) || ( ( 0 != columns ) && ( 8 > columns || columns > 144 ) ) || ( 1 == rows % 2 ) || ( ( 0 != rows ) && ( 8 > rows || rows > 144 ) ) )
        {
                throw new BarcodePrinterIllegalArgumentException();
        }

        args9 = "b" + xStart + "," + yStart;
        args9 += "," + "D";
        args9 += ",c" + columns + ",r" + rows + ",h" + elementHeightPX;

        // When reverseImage is set, ",v" is written before the opening quote; otherwise the quote
        // follows the height field directly.
        if( true == reverseImage )
        {
                args9 += ",v,\"";
        }
        else
        {
                args9 += ",\"";
        }

        Out.copyToBuffer( args9, parent.queueBuf );
        Out.copyToBuffer( data, 0, data.length, parent.queueBuf );
        Out.copyToBuffer( "\"\r\n", parent.queueBuf );
    }


    private boolean __checkwide2narrowRadio( float ratioWide2Narrow )
    {
        return true;
    }


    /**
     * Gives the human-readable field used by both the one-dimensional and RSS headers: 'B' when
     * text is wanted, 'N' otherwise.
     */
    private char __convertHumanCommand( boolean humanReadable )
    {
        return ( ( true == humanReadable ) ? 'B' : 'N' );
    }
}
