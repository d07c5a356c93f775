/*
 * Collects printer command bytes in the parent PPLZ emulation's shared queueBuf and then either
 * writes them to the connection or returns them as one byte array. appendData and appendFile add
 * chunks to that queue. printOut and toArray frame the queued chunks between a "^XA\r\n" start
 * marker and a "^XZ\r\n" end marker. printOut clears the queue in its finally block, while toArray
 * clears it only when asked. Neither method sends or builds anything while the queue is empty.
 */
package com.bralarex.sdk.barcodeprinter.emulation.pplz;

import com.bralarex.sdk.barcodeprinter.BarcodePrinterGeneralException;
import com.bralarex.sdk.barcodeprinter.BarcodePrinterIllegalArgumentException;
import com.bralarex.sdk.barcodeprinter.util.LogFile;
import com.bralarex.sdk.barcodeprinter.util.Out;
import com.bralarex.sdk.barcodeprinter.util.RefObject;
import com.bralarex.sdk.barcodeprinter.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class PPLZ_IOUtil {
	
	//#region Fields (1) 

	private PPLZ parent;

	//#endregion Fields 

	//#region Constructors (1) 

    public PPLZ_IOUtil(PPLZ emulation)
            throws BarcodePrinterIllegalArgumentException {
		if(true == LogFile.getEnabled()) {
			String log = (null == emulation ?
					"PPLZ.PPLZ_IOUtil.PPLZ_IOUtil()\r\n\temulation : (NULL)":
					"PPLZ.PPLZ_IOUtil.PPLZ_IOUtil()\r\n\temulation : " + emulation.toString());
			log += "\r\n";
			
			LogFile.append(log);
		}
		
		// The instanceof test is false for null, so a null emulation is rejected here as well; the
		// log above checks for null first so that logging does not fail.
		if (!(emulation instanceof PPLZ))
            throw new BarcodePrinterIllegalArgumentException();

        parent = emulation;
    }

    //#endregion Constructors 

    //#region Methods (7) 

    //#region Private Methods (1) 

    private byte[] __toArray(boolean clear)
            throws BarcodePrinterGeneralException {
		// With an empty queue the result is null, not an array holding only the two markers, so
		// callers must handle null.
		if (true == parent.queueBuf.isEmpty()) {
            return null;
        }
		
        try {
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
            
            byte[] d = {};
			// The RefObject lets Out.copyToBuffer hand back a new array, which is why data.value
			// is read after each call rather than d.
			RefObject<byte[]> data = new RefObject<byte[]>(d);
			
			// label start
			Out.copyToBuffer("^XA\r\n",
							 0,
							 data);
			stream.write(data.value, 0, data.value.length);
			
			for (byte[] item : parent.queueBuf)
				stream.write(item, 0, item.length);
			
			// label end
            Out.copyToBuffer("^XZ\r\n",
							 0,
							 data);
			stream.write(data.value, 0, data.value.length);
			
			if(true == LogFile.getEnabled()) {
				byte[] log = stream.toByteArray();
				LogFile.append(log, 0, log.length);
				LogFile.append("\r\n");
			}
			
			// The logged bytes come from an earlier toByteArray call, so the array returned here
			// is a separate array from the one passed to the log.
			return stream.toByteArray();
        }
        catch (Exception e) {
            throw e;
        }
        finally {
            // This finally block runs after the return value has been built, so with clear set the
            // caller still gets the full label, and the queue is emptied even when building fails.
            if (true == clear)
				parent.queueBuf.clear();
        }
    }

    //#endregion Private Methods 

    //#region Public Methods (6) 

    public final void appendData(byte[] data,
                                 int offset,
                                 int count)
            throws BarcodePrinterIllegalArgumentException,
                   BarcodePrinterGeneralException {
		if(true == LogFile.getEnabled()) {
			if(null == data) {
				LogFile.append("PPLZ.PPLZ_IOUtil.appendData()\r\n\tarray: (NULL)");
			} else {
				LogFile.append("PPLZ.PPLZ_IOUtil.appendData()\r\n\tarray: ");
				LogFile.append(data, 0, data.length);
			}
			String log = "\r\n\toffset: " + offset + "\r\n";
			LogFile.append(log + "\tcount: " + count + "\r\n");
		}
		
		// Only null and negative values are rejected here; whether offset plus count fits inside
		// data is left to Out.copyToBuffer.
		if (null == data || offset < 0 || count < 0)
            throw new BarcodePrinterIllegalArgumentException();

        Out.copyToBuffer(data, offset, count, parent.queueBuf);
    }

    public final void appendData(String data)
            throws BarcodePrinterGeneralException {
		if(true == LogFile.getEnabled()) {
			if(null == data) {
				LogFile.append("PPLZ.PPLZ_IOUtil.appendData()\r\n\tstr: (NULL)");
			} else {
				LogFile.append("PPLZ.PPLZ_IOUtil.appendData()\r\n\tstr: ");
				LogFile.append(data);
			}
			LogFile.append("\r\n");
		}
		
        // This overload does no argument check of its own before passing the string into the
        // queue.
        Out.copyToBuffer(data, parent.queueBuf);
    }

    public final void appendFile(String filePath)
            throws BarcodePrinterIllegalArgumentException,
                   BarcodePrinterGeneralException {
		if(true == LogFile.getEnabled()) {
			String log = "PPLZ.PPLZ_IOUtil.appendFile()\r\n\tfilePath: "
					+ (Utils.isNullOrEmpty(filePath) ? "(NULL)" : filePath)
					+ "\r\n";
			LogFile.append(log);
		}
		
		// The existence check makes a missing file raise the illegal-argument exception, while any
		// failure during the read below is turned into a general exception.
		if (!new File(filePath).exists())
            throw new BarcodePrinterIllegalArgumentException();

        byte[] buf;

        try {
            buf = Utils.read(new File(filePath));
        }
        catch (Exception e) {
            throw new BarcodePrinterGeneralException();
        }

        Out.copyToBuffer(buf, 0, buf.length, parent.queueBuf);
    }

    public final void printOut()
            throws Exception {
		if(true == LogFile.getEnabled()) {
			LogFile.append("PPLZ.PPLZ_IOUtil.printOut()\r\n");
		}
		
		// An empty queue sends nothing, not even the start and end markers.
		if (true == parent.queueBuf.isEmpty()) {
            return;
        }
        try {
            byte[] d = {};
			RefObject<byte[]> data = new RefObject<byte[]>(d);
			
			// label start
            Out.copyToBuffer("^XA\r\n",
							 0,
							 data);
			if(true == LogFile.getEnabled()) {
				LogFile.append(data.value, 0, data.value.length);
			}
            // The start marker, each queued chunk in order and the end marker go out as separate
            // writes; if one write throws, the later writes are skipped and the finally block
            // still clears the queue.
            parent.getParent().getConnection().write(data.value);
			
			for (byte[] item : parent.queueBuf) {
                if(true == LogFile.getEnabled()) {
	                LogFile.append(item, 0, item.length);
                }
                
                parent.getParent().getConnection().write(item, 0, item.length);
            }
			
			// label end
            Out.copyToBuffer("^XZ\r\n",
							 0,
							 data);
			if(true == LogFile.getEnabled()) {
				LogFile.append(data.value, 0, data.value.length);
				LogFile.append("\r\n");
			}
            parent.getParent().getConnection().write(data.value);
		}
        catch (Exception e) {
            throw e;
        }
        finally {
			parent.queueBuf.clear();
        }
    }

    public final byte[] toArray()
            throws BarcodePrinterGeneralException {
		if(true == LogFile.getEnabled()) {
			LogFile.append("PPLZ.PPLZ_IOUtil.toArray()\r\n");
		}
		
		// The queue is kept, so the same label can still be printed or read again.
		return __toArray(false);
    }

    public final byte[] toArray(boolean isClear)
            throws BarcodePrinterGeneralException {
		if(true == LogFile.getEnabled()) {
			String log = "PPLZ.PPLZ_IOUtil.toArray()\r\n\tisClear: " + isClear;
			log += "\r\n";
			
			LogFile.append(log);
		}
		
		return __toArray(isClear);
    }

	//#endregion Public Methods 

	//#endregion Methods 
}
