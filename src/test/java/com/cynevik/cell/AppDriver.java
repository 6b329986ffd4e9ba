package com.cynevik.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;

import app.business.BusinessUtils;
import app.network.api.ApiClient;
import cell.server.StubServer;

import com.cynevik.cell.entity.LoginInfo;
import com.cynevik.cell.entity.LoginRequestBean1;
import com.cynevik.cell.network.base.BaseNetCallBack;
import com.cynevik.cell.network.base.HttpError;

/** Test helper: runs the app in Robolectric against the stub server, as a device would. */
public final class AppDriver {

    /** The stub server listening for the JVM (the app keeps its Retrofit client and base URL). */
    private static StubServer listening;
    private static StubServer server;
    /** The application of the test that the server was seeded for. */
    private static Object serverTest;

    private AppDriver() {
    }

    /**
     * Starts the stub backend once per JVM on a free port, with a freshly seeded server answering
     * for each test, and points the app's base URL, upload endpoint and bucket, and image and file hosts at it.
     */
    public static StubServer server() {
        if (listening == null) {
            try {
                listening = new StubServer(0).start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            String base = "http://127.0.0.1:" + listening.getPort() + "/";
            System.setProperty("cell.api.baseUrl", base);
            System.setProperty("cell.oss.endpoint", base);
            System.setProperty("cell.image.host", base);
            System.setProperty("cell.file.host", base);
            System.setProperty("cell.oss.bucket", "cell-uploads");
        }
        if (serverTest != RuntimeEnvironment.getApplication()) {
            server = new StubServer(0);
            listening.answerWith(server);
            serverTest = RuntimeEnvironment.getApplication();
        }
        return server;
    }

    /**
     * Logs in through the app's own API calls, with the SMS code that the stub server sent, as
     * the phone login screen does: the token and the user's info are stored.
     */
    public static void logIn(String phone) {
        StubServer stub = server();
        ApiClient api = new ApiClient();
        api.sendCode(Collections.singletonMap("mobile", phone), answer(data -> { }));
        waitFor(() -> stub.getSmsCode(phone) != null);
        LoginRequestBean1 request = new LoginRequestBean1();
        request.setMobile(phone);
        request.setGrant_type("sms");
        request.setLoginType("1");
        request.setCode(stub.getSmsCode(phone));
        api.loginBySms(request, answer((LoginInfo info) -> BusinessUtils.saveToken(info.getToken())));
        waitFor(BusinessUtils::isLoggedIn);
        api.getUserInfo(answer(data -> { }));
        waitFor(() -> BusinessUtils.getUserInfo() != null);
    }

    /**
     * Calls one of the app's own API wrappers, as a screen does, and returns what it answered once
     * it has succeeded (the test fails if it does not).
     */
    public static <T> T fetch(Consumer<BaseNetCallBack<T>> call) {
        List<T> answers = new ArrayList<>();
        call.accept(answer(answers::add));
        assertTrue("the server did not answer", waitFor(() -> !answers.isEmpty()));
        return answers.get(0);
    }

    /** On the SMS login page: asks for a code, reads it from the stub server as a phone would receive it, and logs in. */
    public static void logInOnPage(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.phoneEdit)).setText(phone);
        tap(login.findViewById(R.id.getCodeText));
        assertTrue(waitFor(() -> server.getSmsCode(phone) != null));
        enterCode(login, phone, server.getSmsCode(phone));
    }

    /** On the SMS login page: enters the phone and code, agrees to the terms and logs in. */
    public static void enterCode(Activity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.phoneEdit)).setText(phone);
        ((EditText) login.findViewById(R.id.codeEdit)).setText(code);
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        tap(login.findViewById(R.id.enterText));
    }

    /**
     * Checks a started screen's extras against space separated key=value pairs; a value ending in
     * "*" is a part of the extra.
     */
    public static void assertExtras(Intent started, String extras) {
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(" ")) {
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            String actual = started.getStringExtra(key);
            assertNotNull(key, actual);
            if (value.endsWith("*")) {
                assertTrue(key + ": " + actual, actual.contains(value.substring(0, value.length() - 1)));
            } else {
                assertEquals(key, value, actual);
            }
        }
    }

    private static <T> BaseNetCallBack<T> answer(Consumer<T> onSuccess) {
        return new BaseNetCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                onSuccess.accept(data);
            }

            @Override
            public void onFailure(HttpError error) {
            }

            @Override
            public void onEmptyData() {
            }
        };
    }

    /** Builds and shows an Activity from its Intent, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A user's tap on a throttled button comes long after any earlier tap: ClickThrottle keeps one
     * shared timestamp, and the test clock starts afresh in each test.
     */
    public static void longAfterLastTap() {
        try {
            Field last = app.common.util.ClickThrottle.class.getDeclaredField("lastClickMillis");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the main screen, as the app does after the start. */
    public static MainActivity launchMain() {
        return launch(new Intent().setClassName("com.cynevik.cell", MainActivity.class.getName()));
    }

    /** Starts the Activity that {@code from} last started, if any. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : launch(intent);
    }

    /** Runs the main looper until {@code done} holds, letting network threads answer. */
    public static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400; i++) {
            idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Runs the main looper until the app's answers have settled: for several polls in a row the
     * main thread had nothing to run (work there may start a call) and no call was running.
     */
    public static void settle() {
        for (int i = 0, quiet = 0; i < 1200 && quiet < 8; i++) {
            boolean pending = !shadowOf(Looper.getMainLooper()).isIdle();
            idle();
            quiet = pending || !noCallRunning() ? 0 : quiet + 1;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** True when the app has no request to the server running. */
    private static boolean noCallRunning() {
        try {
            Field field = app.network.ApiClient.class.getDeclaredField("httpClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(app.network.ApiClient.getInstance());
            return client.dispatcher().runningCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on, running what was posted with a delay. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The visible text of a window, one line a view. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A user's tap: the view must be shown with a width and height on the laid-out screen. */
    public static void tap(View view) {
        assertNotNull("nothing to tap", view);
        idle();
        assertTrue(name(view) + " is not shown with a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /** The view's id name, or its class where it has none. */
    public static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** Clicks the first visible view whose text is {@code text}. */
    public static boolean click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            return false;
        }
        tap(view);
        idle();
        return true;
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints the screen's text and writes a PNG of it to target/screens/NAME.png. */
    public static void show(String name, View root) {
        System.out.println("== " + name);
        for (String line : texts(root)) {
            System.out.println("   " + line);
        }
        // the window's own size where it has one, so the live layout that later taps meet stays as it is
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("cell.project.dir", "."), "target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.out.println("   (picture: " + file + ")");
    }

    /** Clicks the list row (the RecyclerView child) that shows {@code text}, as a tap on the row does. */
    public static boolean clickItem(View root, String text) {
        View view = find(root, text);
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            return false;
        }
        tap(view);
        idle();
        return true;
    }
}
