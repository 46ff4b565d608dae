// Stand-in for DayNightSwitchListener (com.mahfa.dnswitch.DayNightSwitchListener).
package com.mahfa.dnswitch;

public interface DayNightSwitchListener {
    void onSwitch(boolean isNight);
}
