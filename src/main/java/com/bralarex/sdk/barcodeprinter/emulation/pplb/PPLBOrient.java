/*
 * Gives the four label rotations their codes, 0x30 to 0x33 (ASCII '0' to '3'), and their angles in
 * degrees. forValue turns a code back into a constant.
 */
package com.bralarex.sdk.barcodeprinter.emulation.pplb;

import java.util.HashMap;

public enum PPLBOrient {
	
	Clockwise_0_Degrees(0x30),
	Clockwise_90_Degrees(0x31),
	Clockwise_180_Degrees(0x32),
	Clockwise_270_Degrees(0x33);
	
	private int intValue;
	private static HashMap<Integer, PPLBOrient> mappings;
	
	/**
	 * An enum constructor may not touch a static field directly, and it runs before static
	 * initializers do, so the map is created lazily here.
	 */
	private static synchronized HashMap<Integer, PPLBOrient>getMappings() {
		if (mappings == null) {
			mappings = new HashMap<Integer, PPLBOrient>();
		}
		return mappings;
	}
	
	PPLBOrient(int value) {
		intValue = value;
		getMappings().put(value, this);
	}
	
	public int getValue() {
		return intValue;
	}
	
	public static PPLBOrient forValue(int value) {
		// Returns null when the code is not one of the four.
		return getMappings().get(value);
	}
	
	public int getDegrees(){
		// The switch covers all four constants, so this default of 0 is never the result of a
		// missing case.
		int degrees = 0;
		switch(this.intValue){
			case 0x30:
				degrees = 0;
				break;
			case 0x31:
				degrees = 90;
				break;
			case 0x32:
				degrees = 180;
				break;
			case 0x33:
				degrees = 270;
				break;
		}
		return degrees;
	}
	
}
