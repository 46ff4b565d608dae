// Stand-in for DayNightSwitchListener (com.mahfa.dnswitch.DayNightSwitchListener), under the obfuscated
// name the app implements; a(boolean) is onSwitch(boolean isNight).
package c.e.a;

public interface d_2 {
    void a(boolean isNight);
}
