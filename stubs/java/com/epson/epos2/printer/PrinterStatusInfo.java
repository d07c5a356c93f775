// Stand-in for the Epson ePOS2 SDK printer status (a snapshot of the stand-in printer's state).
package com.epson.epos2.printer;

public class PrinterStatusInfo {
    int connection;
    int online;
    int coverOpen;
    int paper;
    int paperFeed;
    int panelSwitch;
    int errorStatus;
    int autoRecoverError;
    int batteryLevel;

    public int getConnection() { return connection; }
    public int getOnline() { return online; }
    public int getCoverOpen() { return coverOpen; }
    public int getPaper() { return paper; }
    public int getPaperFeed() { return paperFeed; }
    public int getPanelSwitch() { return panelSwitch; }
    public int getErrorStatus() { return errorStatus; }
    public int getAutoRecoverError() { return autoRecoverError; }
    public int getBatteryLevel() { return batteryLevel; }
}
