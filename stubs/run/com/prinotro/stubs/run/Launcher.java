// Stands in for the device and the Dart side: boots the app in Robolectric against the API stand-in
// and takes typed commands (see README "Start the app").
package com.prinotro.stubs.run;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.honeywell.aidc.BarcodeReader;
import com.prinotro.backstage.Main;
import com.prinotro.stubs.server.ApiServer;
import com.squareup.picasso.PicassoProvider;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp") // a phone tall enough for the seed's lists
@SuppressWarnings("unchecked")
public class Launcher {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Set<ConnectivityManager.NetworkCallback> online = new HashSet<>();
    private final Map<DartExecutor, Integer> toDart = new HashMap<>();
    private long clock = System.currentTimeMillis();
    private Activity asker;
    private Intent asked;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ApiServer server = new ApiServer(ApiServer.SEED);
        String baseUrl = server.start(Integer.getInteger("port", 0));
        say("API stand-in at " + baseUrl + "; commands: call METHOD [JSON], tap ID|TEXT, type ID TEXT, scan CODE, pair ADDRESS NAME, printed, pick FILE, back, show, quit");
        // The person allows what the app asks for.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Robolectric creates no manifest provider; Picasso's hands it the context, as on a device.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Frames wait for the clock, which settle() moves with real time, as on a device.
        ShadowChoreographer.setPaused(true);
        open(new Intent(app, Main.class));
        settle();
        Map<String, Object> env = new HashMap<>();
        env.put("name", "local");
        env.put("apiKey", "YOUR_API_KEY");
        env.put("prefix", baseUrl);
        env.put("isCustomEnv", true);
        call("changeEnvironment", env);
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "call":
                        call(words[1], words.length > 2 ? whole(new Gson().fromJson(words[2], Object.class)) : null);
                        break;
                    case "tap":
                        View view = find(line.trim().substring(4));
                        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                        view.performClick();
                        break;
                    case "type":
                        EditText field = field(find(words[1]));
                        if (field == null) throw new IllegalArgumentException("no field in " + words[1]);
                        field.requestFocus();
                        field.setText(words.length > 2 ? words[2] : "");
                        break;
                    case "scan":
                        BarcodeReader.getClaimed().scan(words[1]);
                        break;
                    case "pair":
                        pair(words[1], words.length > 2 ? words[2] : words[1]);
                        break;
                    case "printed":
                        for (com.epson.epos2.printer.Printer.PrintedJob job : com.epson.epos2.printer.Printer.printed()) {
                            say("printed on " + job.target + ": " + job.text.replace("\n", " / ") + " (" + job.images.size() + " images)");
                        }
                        break;
                    case "pick":
                        // The gallery answers the system request with the file chosen.
                        if (asked == null) throw new IllegalStateException("nothing asks for a file");
                        if (!new File(words[1]).isFile()) throw new IllegalArgumentException("no file " + words[1]);
                        shadowOf(asker).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(words[1]))));
                        asked = null;
                        break;
                    case "back":
                        top().onBackPressed();
                        break;
                    case "show":
                        break;
                    default:
                        say("unknown command: " + words[0]);
                        continue;
                }
                settle();
                show();
            } catch (RuntimeException e) {
                say("error: " + e);
                for (Throwable c = e.getCause(); c != null; c = c.getCause()) say("  caused by: " + c);
            }
        }
        server.stop();
    }

    /** Delivers a Dart->native call on the app's main channel, as the Dart side would. */
    private void call(String method, Object arguments) {
        FlutterActivity flutter = null;
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() instanceof FlutterActivity) flutter = (FlutterActivity) c.get();
        }
        if (flutter == null) throw new IllegalStateException("no Flutter screen open");
        flutter.getFlutterEngine().getDartExecutor().deliver("backstage.flutter/main", new MethodCall(method, arguments),
                new MethodChannel.Result() {
                    public void success(Object result) {
                        say("reply: " + result);
                    }

                    public void error(String code, String message, Object details) {
                        say("error reply: " + code + " " + message);
                    }

                    public void notImplemented() {
                        say("not implemented: " + method);
                    }
                });
        settle();
    }

    /** A Bluetooth printer bonded to the device, as a person pairs one in the system settings. */
    private static void pair(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        shadowOf(device).setBluetoothClass(org.robolectric.util.ReflectionHelpers.callConstructor(android.bluetooth.BluetoothClass.class,
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, android.bluetooth.BluetoothClass.Device.Major.IMAGING)));
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
    }

    /** JSON numbers as Flutter's codec hands them over: whole ones as Integer. */
    private static Object whole(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return ((Double) value).intValue();
        if (value instanceof java.util.List) ((java.util.List<Object>) value).replaceAll(Launcher::whole);
        if (value instanceof Map) ((Map<Object, Object>) value).replaceAll((k, v) -> whole(v));
        return value;
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Opens a screen over the top one, which pauses, stops, and goes if it has finished, as Android does. */
    private void open(Intent intent) {
        ActivityController<? extends Activity> below = stack.peek();
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (below != null) below.pause();
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            say("no such screen: " + intent.getComponent());
            return;
        }
        if (below != null) below.stop();
        if (below != null && below.get().isFinishing()) stack.remove(below.destroy());
    }

    /** Runs the main looper while the app works (network replies arrive on it), then opens what was started. */
    private void settle() {
        for (int i = 0; i < 40; i++) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - clock));
            clock = now;
            // The display draws the screen's frame, which moves its scrollers (a pager's page turn).
            if (!stack.isEmpty()) top().getWindow().getDecorView().draw(new android.graphics.Canvas());
            online();
            toDart();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && !stack.isEmpty()) next = shadowOf(top()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                say("asks the system: " + next.getAction());
                asker = top();
                asked = next;
                continue;
            }
            if (next != null) {
                open(next);
                continue;
            }
            // The finished top screen hands its result to the one below, which comes back.
            while (stack.size() > 1 && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop().pause();
                stack.peek().restart();
                shadowOf(top()).receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                stack.peek().resume();
                done.stop().destroy();
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The device is online: each network callback the app registers learns so, as on a device. */
    private void online() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(network).getNetworkCallbacks())) {
            if (online.add(callback)) callback.onAvailable(network.getActiveNetwork());
        }
    }

    /** Prints the calls the app made to the Dart side since the last look, with their arguments cut short. */
    private void toDart() {
        for (ActivityController<? extends Activity> c : stack) {
            if (!(c.get() instanceof FlutterActivity) || ((FlutterActivity) c.get()).getFlutterEngine() == null) continue;
            DartExecutor dart = ((FlutterActivity) c.get()).getFlutterEngine().getDartExecutor();
            List<DartExecutor.Sent> sent = dart.getSent();
            for (DartExecutor.Sent s : sent.subList(toDart.getOrDefault(dart, 0), sent.size())) {
                String arguments = new Gson().toJson(s.call.arguments);
                say("to Dart: " + s.call.method + " " + (arguments.length() > 100 ? arguments.substring(0, 100) + "... (" + arguments.length() + " chars)" : arguments)
                        + (s.channel.equals("backstage.flutter/main") ? "" : " (on " + s.channel + ")"));
            }
            toDart.put(dart, sent.size());
        }
    }

    /** The dialog on top of the screen, if one is showing. */
    private static android.app.Dialog dialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View find(String idOrText) {
        View root = dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
        int id = top().getResources().getIdentifier(idOrText, "id", top().getPackageName());
        View byId = id == 0 ? null : root.findViewById(id);
        if (byId != null) return byId;
        View byText = findText(root, idOrText);
        if (byText == null) throw new IllegalArgumentException("no view " + idOrText);
        return byText;
    }

    /** The field typed into: the view, or the EditText inside a compound field. */
    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && seen(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints the screen: its class and the texts of the views shown, with their ids. */
    private void show() {
        say("== " + top().getClass().getSimpleName());
        print(top().getWindow().getDecorView());
        if (dialog() != null) {
            say("== dialog");
            print(dialog().getWindow().getDecorView());
        }
    }

    /** Shown and on the screen (not off it, as a pager's next page or a bar slid away). */
    private static boolean seen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private void print(View view) {
        if (!seen(view)) return;
        if (view instanceof TextView) {
            // An empty field shows its hint; the field of a compound one goes by the compound's id.
            TextView shown = (TextView) view;
            CharSequence text = shown.getText().length() == 0 && view instanceof EditText && shown.getHint() != null ? "(" + shown.getHint() + ")" : shown.getText();
            View named = view.getId() == View.NO_ID && view instanceof EditText ? (View) view.getParent() : view;
            String id = named.getId() == View.NO_ID ? "" : named.getResources().getResourceEntryName(named.getId()) + ": ";
            if (text.length() > 0) say("  " + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void say(String text) {
        System.out.println(text);
    }
}
