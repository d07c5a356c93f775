// Stand-in for the Zebra Link-OS SDK image type.
package com.zebra.sdk.graphics;

public interface ZebraImageI {
}
