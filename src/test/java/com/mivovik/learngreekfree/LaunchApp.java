/*
 * Launches the app's main activity the way the home-screen launcher would, under Robolectric with
 * native graphics so that real pixels get drawn. After the main looper is drained, the window's
 * view tree is walked to print each shown TextView, and the same decor view is drawn into a bitmap
 * that is saved as PNG. Nothing is asserted, so the run fails only if startup, drawing or writing
 * the file throws.
 */
package com.mivovik.learngreekfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Starts the app's launcher activity, prints the screen's visible texts and saves target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void start() throws Exception {
        // ACTION_MAIN with CATEGORY_LAUNCHER gives the activity the same intent a home-screen
        // start would.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        Activity a = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs the work posted during startup, so texts and layout are final before printing and
        // drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        print(root);
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot target/screen.png " + root.getWidth() + "x" + root.getHeight());
    }

    /**
     * Walks the tree depth-first. isShown also needs every ancestor to be visible, so text inside
     * hidden containers is skipped. Buttons are TextViews, so their labels print too.
     */
    static void print(View v) {
        if (v instanceof TextView && v.isShown()) System.out.println("text: " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
