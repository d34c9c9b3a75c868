/*
 * Launches the activity named by the manifest's launch intent in the real Application and checks
 * that its tab bar shows Today and All. It then walks the decor view of the screen and of each
 * dialog still showing, collecting the visible non-empty texts. Finally it prints them and draws
 * the decor view into target/screen-main.png, at the 360x640 dp, xhdpi size set by @Config.
 */
package com.mirerio.youtubestats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a user does: the manifest's launcher activity with the real Application class. Also the
 * README's start command: it prints the texts on the screen and writes a picture of it to target/screen-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherShowsTodayAndAllTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The launcher's class name comes from the package manager, so the test follows whatever
        // activity the manifest marks as launcher; asSubclass throws if that class is not an
        // Activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through its lifecycle to resumed and visible, and idling the
        // looper then runs work it posted during start.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = activity.findViewById(R.id.tbl_pages);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Today", tabs.getTabAt(0).getText().toString());
        assertEquals("All", tabs.getTabAt(1).getText().toString());

        View screen = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(screen, texts);
        // getShownDialogs also returns dialogs that were closed later, so only those still showing
        // are read.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collectTexts(dialog.getWindow().getDecorView(), texts);
            }
        }
        System.out.println("Texts on screen: " + texts);

        // The bitmap takes the decor view's laid-out size, which at xhdpi (2 px per dp) is 720 px
        // wide for the 360 dp configured.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the stream fails if the
        // target folder is missing.
        File png = new File("target/screen-main.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden subtrees
        // add no text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are gathered depth-first in child order, and empty TextViews are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
