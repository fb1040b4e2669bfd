/*
 * Checks the app's start with Robolectric: setting up the splash must make night mode the
 * process-wide default, finish the splash and start the dashboard. The dashboard built from that
 * intent must then show its first card. Native graphics mode makes views draw real pixels, so the
 * test also lays the dashboard out at 1080 by 1920 and writes it to a PNG file.
 */
package com.dravozo.ucboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.dravozo.ucboost.activity.DashboardActivity;
import com.dravozo.ucboost.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: the launcher activity hands over to the dashboard. Also the README's way to
 * see the app: it saves the dashboard's screen to target/dashboard.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends AppTestCase {

    @Test
    public void splashForcesNightModeAndOpensDashboard() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The night mode default lives on AppCompatDelegate for the whole process, so this reads
        // what the splash set during setup.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        // The dashboard is built from the splash's own intent, so anything the splash put in it
        // reaches the dashboard.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class, next);
        dashboard.setup();
        settle();
        View root = dashboard.get().getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.collectUCSpinnerCardView).isShown());
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws and the test fails.
        saveScreen(root, new File("target/dashboard.png"));
    }

    private static void saveScreen(View root, File file) throws Exception {
        // EXACTLY specs and a layout of the same size make the view tree match the 1080 by 1920
        // bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
