// Stand-in for the Honeywell AIDC trigger event.
package com.honeywell.aidc;

public class TriggerStateChangeEvent {
    private final boolean state;

    TriggerStateChangeEvent(boolean state) {
        this.state = state;
    }

    public boolean getState() {
        return state;
    }
}
