package com.mivovik.learngreekfree.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view of the phrase and word lists. Its text size (sp) follows the size last passed to
 * setGlobalSize, so list text follows the size chosen in settings; 0 keeps the layout's size.
 */
public class SimpleTextView extends AppCompatTextView {

    /**
     * The size is static, so one value serves every instance in the process. Sizes of 0 or below
     * are ignored.
     */
    private static float globalSize = 0;

    public static void setGlobalSize(float size) {
        globalSize = size;
    }

    public SimpleTextView(Context context) {
        super(context);
        // This runs after super, so it overrides any text size set from the layout.
        applyGlobalSize();
    }

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyGlobalSize();
    }

    public SimpleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyGlobalSize();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The size is applied again on attach so views created before a size change pick up the
        // new size.
        applyGlobalSize();
    }

    private void applyGlobalSize() {
        if (globalSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, globalSize);
        }
    }
}
