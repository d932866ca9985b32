package com.albelor.ludorewards;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start in its host (run by build/start.sh, not by the test suite): App.onCreate,
 * then MainActivity through onboarding, splash, the disclosure and sign-in (the host plays the
 * user: the pages are swiped, the disclosure accepted and an account picked), up to the games tab.
 * The screen reached is written to target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        await(() -> activity.findViewById(R.id.floating_action_button) != null);
        activity.findViewById(R.id.floating_action_button).performClick();
        await(() -> sheet(activity, "DisclosureBottomSheet") != null);
        sheet(activity, "DisclosureBottomSheet").getView().findViewById(R.id.disclosure_agree_btn).performClick();
        // answerSignIn can only answer once the sign-in activity has been started for a result.
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Set the launcher.sub system property to start as another account.
        answerSignIn(activity, System.getProperty("launcher.sub", "demo-player-1"));
        // After sign-in, MainActivity is started again; that intent is then replayed in a fresh
        // activity.
        Intent restart = awaitStarted(activity, next -> MainActivity.class.getName().equals(next.getComponent().getClassName()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        await(() -> destination(main) == R.id.navigation_games);
        // One more looper pass lets pending layout and callbacks settle before drawing.
        await(() -> true);
        View root = main.getWindow().getDecorView();
        // The decor view must be laid out first, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
    }
}
