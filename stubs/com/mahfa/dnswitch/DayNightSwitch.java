// Stand-in for DayNightSwitch (com.mahfa.dnswitch.DayNightSwitch): a plain view, dark when night, light when
// day, that flips on a tap and tells its DayNightSwitchListener. No animation.
package com.mahfa.dnswitch;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class DayNightSwitch extends View {
    private boolean night;
    private int duration;
    private DayNightSwitchListener listener;

    public DayNightSwitch(Context context) {
        this(context, null);
    }

    public DayNightSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        show();
    }

    /**
     * The duration is kept but never read here, whereas the library uses it as the length of the
     * switch animation.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIsNight(boolean isNight) {
        night = isNight;
        show();
    }

    public boolean isNight() {
        return night;
    }

    public void setListener(DayNightSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setIsNight(!night);
        if (listener != null) {
            listener.onSwitch(night);
        }
        return super.performClick();
    }

    private void show() {
        setBackgroundColor(night ? Color.rgb(0x22, 0x2b, 0x45) : Color.rgb(0x8f, 0xd3, 0xf4));
        setContentDescription(night ? "night" : "day");
    }
}
