package com.syvetor.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric (not a test): the Application from the manifest, the manifest's
 * androidx.startup InitializationProvider (the four ad-network Initializers), the launcher through its lifecycle;
 * prints the visible texts of the screen and writes target/screen.png.
 * Run: mvn -B test -Dtest=StartProgram -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void run() throws Exception {
        // the host step Android takes at process start: Robolectric creates no manifest provider by itself
        Robolectric.setupContentProvider(InitializationProvider.class);
        AppInitializer startup = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        StringBuilder ran = new StringBuilder();
        for (Class<?> initializer : new Class<?>[]{B.class, C.class, G.class, k.class}) {
            // True only for Initializers the provider ran from the manifest; the raw Class cast
            // fits the method's generic parameter.
            if (startup.isEagerlyInitialized((Class) initializer)) {
                ran.append(' ').append(initializer.getName());
            }
        }
        System.out.println("== androidx.startup ran:" + ran);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs work posted during start before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = controller.get().getWindow().getDecorView();
        System.out.println("== screen of " + controller.get().getClass().getName());
        printTexts(root);
        // Sizes fall back to 1 px because createBitmap throws on a width or height of 0, as before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory, which under Maven is the module root, so the file
        // lands in target/.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote " + png.getAbsolutePath());
        // A teardown failure is printed, not rethrown, so the screen output above still completes
        // the run.
        try {
            controller.pause().stop().destroy();
        } catch (IllegalStateException e) {
            // the statistics thread ended on its hidden SQL; the last stop's flush cannot reach it
            System.out.println("== stop: " + e.getMessage());
        }
    }

    private static void printTexts(View view) {
        // Hidden subtrees are skipped whole, so nothing under a GONE or INVISIBLE parent is
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
