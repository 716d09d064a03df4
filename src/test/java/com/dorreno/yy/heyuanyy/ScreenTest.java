package com.dorreno.yy.heyuanyy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.entity.BaseMedia;

import com.dorreno.yy.heyuanyy.base.ActivityCollector;
import com.dorreno.yy.heyuanyy.server.AppServer;
import com.dorreno.yy.heyuanyy.utils.LoadingDialog;
import com.dorreno.yy.heyuanyy.utils.photopick.PhotoPickerActivity;
import com.dorreno.yy.heyuanyy.view.dialog.RechargeDialog;
import com.github.lazylibrary.util.PreferencesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Base of the screen tests: one server replacement per test class, reset before each test, and the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected static AppServer server;
    protected Application app;

    @Before
    public void pointAppAtServer() {
        if (server == null) {
            server = AppServer.start(0);
        }
        server.reset();
        app = RuntimeEnvironment.getApplication();
        PreferencesUtils.putString(app, "API_BASE_URL", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** App-wide state outlives a test in this JVM: no dialog, screen or EventBus subscriber is left for the next one. */
    @After
    public void dropAppWideState() throws Exception {
        LoadingDialog.cancelDialogForLoading();
        ActivityCollector.removeAllActivity();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Runs the main looper (and lets the clock pass, for click debouncing and delayed posts) until done is true. */
    protected static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
    }

    /** Lets pending work finish: requests in flight answer and their callbacks run. */
    protected static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep(10);
        }
    }

    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("not clickable: " + v, v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Answers the Boxing picker that activity just started with one picked file. */
    protected static void pick(Activity activity, BaseMedia media) {
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<BaseMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Boxing.EXTRA_RESULT, picked));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first view under root showing exactly text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Turns wheel to row as a finger does: its listener hears of the change. */
    protected static void turn(NumberPicker wheel, int row) {
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, row), ClassParameter.from(boolean.class, true));
    }

    /** Turns the wheels of the picker dialog now showing to rows (in order) and presses its 确定. */
    protected static void pickWheels(int... rows) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker, wheels);
        assertTrue("fewer wheels than rows", wheels.size() >= rows.length);
        for (int i = 0; i < rows.length; i++) turn(wheels.get(i), rows[i]);
        View ok = withText(picker, "确定");
        assertNotNull("no 确定 in the picker", ok);
        click(ok);
        settle();
    }

    /** Picks the region that the wheels show first in the DialogAddressSelecter that trigger opens, and adds detail. */
    protected static void pickAddress(View trigger, String detail) {
        click(trigger);
        Dialog selecter = ShadowDialog.getLatestDialog();
        click(selecter.findViewById(R.id.ll_address));
        idleUntil(() -> ShadowDialog.getLatestDialog() != selecter);
        pickWheels();
        ((EditText) selecter.findViewById(R.id.et_address)).setText(detail);
        click(selecter.findViewById(R.id.tv_send));
    }

    /** Adds the picker wheels under v to out, in order. */
    protected static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The RechargeDialog shown by activity, or null. */
    protected static RechargeDialog prompt(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RechargeDialog && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (RechargeDialog) f;
            }
        }
        return null;
    }

    /** The message of the RechargeDialog shown by activity, or null. */
    protected static String promptText(AppCompatActivity activity) {
        RechargeDialog d = prompt(activity);
        return d == null ? null : ((TextView) d.getView().findViewById(R.id.id_tv_content)).getText().toString();
    }

    /** The intent WeChat sends back to the app's wxapi activities with resp (token, checksum and command extras, as the SDK checks them). */
    protected static Intent fromWeChat(BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID", pkg = "com.tencent.mm";
        return new Intent().putExtras(b)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, pkg)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, pkg))
                .putExtra("_wxapi_command_type", resp.getType())
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** Registers phone on the server with password "123456" and stores its session as the login screen does. */
    protected JsonObject loginAs(String phone) {
        call("getcode", "phone", phone);
        call("userRegister", "phone", phone, "smsCode", server.lastSmsCode(phone), "password", "123456");
        JsonObject login = call("loginbypassword", "phone", phone, "password", "123456");
        JsonObject user = login.getAsJsonObject("result");
        PreferencesUtils.putString(app, "TOKEN", login.get("token").getAsString());
        PreferencesUtils.putString(app, "USER_ID", user.get("id").getAsString());
        PreferencesUtils.putString(app, "USER_PHONE", phone);
        PreferencesUtils.putString(app, "USER_TYPE", user.get("userType").getAsString());
        PreferencesUtils.putString(app, "USER_NAME", user.get("nickName").getAsString());
        return login;
    }

    /** One call to the server, as the app makes it (form fields, the session token in the header). */
    protected JsonObject call(String name, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < fields.length; i += 2) {
                form.append(form.length() == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "app/" + name).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String token = PreferencesUtils.getString(app, "TOKEN", "");
            c.setRequestProperty("token", token == null ? "" : token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
