// Stand-in for the Epson ePOS2 SDK callback result codes (the SDK is not served by any registry).
package com.epson.epos2;

public class Epos2CallbackCode {
    public static final int CODE_SUCCESS = 0;
}
