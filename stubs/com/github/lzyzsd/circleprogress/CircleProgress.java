// Stand-in for CircleProgress (com.github.lzyzsd:circleprogress, com.github.lzyzsd.circleprogress.
// CircleProgress): a TextView showing the progress as a percentage of max ("45%").
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * This stub is a TextView that only sets text, while the library's CircleProgress is a View that
 * draws a circle.
 */
public class CircleProgress extends TextView {
    private int max = 100;
    private int progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        show();
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            show();
        }
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        show();
    }

    public int getProgress() {
        return progress;
    }

    private void show() {
        setText(Math.round(100f * progress / max) + "%");
    }
}
