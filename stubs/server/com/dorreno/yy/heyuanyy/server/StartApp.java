/*
 * The start of the app here: Robolectric is its host on these machines. This run starts the server
 * replacement, points the app at it, opens the launcher (the guide), leads from its last page to the
 * five tabs and saves a PNG of each screen it shows under target/. Not a test: it runs only when named
 * (see the README).
 */
package com.dorreno.yy.heyuanyy.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.activity.GuidePageActivity;
import com.github.lazylibrary.util.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start(Integer.getInteger("port", 0));
        System.out.println("server replacement at " + server.baseUrl());
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "API_BASE_URL", server.baseUrl());

        Activity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
        run(1000);
        save(guide, "start-1-guide.png");
        ViewPager pager = guide.findViewById(R.id.viewpager);
        pager.setCurrentItem(2, false);
        run(500);
        save(guide, "start-2-guide-last.png");
        guide.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        run(3000);
        save(main, "start-3-main.png");
        server.stop();
    }

    private static void run(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void save(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File out = new File("target", name);
        out.getParentFile().mkdirs();
        try (FileOutputStream f = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
        System.out.println("saved " + out.getPath());
    }
}
