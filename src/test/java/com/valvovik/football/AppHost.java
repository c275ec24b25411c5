package com.valvovik.football;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import bandstub.SportsBand;
import stubserver.ApiServer;
import stubserver.XmppServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric, as Android would do it: it starts the
 * activities that the app asks for, hands results back to the activity that asked, drops finished
 * activities, runs the app's services while they are started or bound, and runs the main looper.
 * Its radio links the app's Bluetooth LE scans and GATT connections to the bands in range. It also
 * starts the API server stand-in on the port that the app's setting names, and the chat server
 * stand-in on the app's chat port. No app logic here.
 */
public class AppHost {

    static {
        // A binding creates the app's service and hands its binder over, as Android does.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static ApiServer server;
    private static Path storage;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> requests = new ArrayList<>();
    /** The running services by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    private int lastStartId;
    /** How the user answers the system's permission dialog. */
    public boolean grantPermissions = true;
    /** The permissions the user refuses even when he grants the others. */
    public final Set<String> refusedPermissions = new HashSet<>();
    /** Intents for other apps (camera, browser, share sheet): there is none here, so they are only kept. */
    public final List<Intent> outsideIntents = new ArrayList<>();
    /** The bands in range of the phone. */
    private final List<SportsBand> bands = new ArrayList<>();
    /** The LE scans answered already. */
    private final Set<BluetoothAdapter.LeScanCallback> scansAnswered = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * One phone for the whole run: its external storage stays where it was first made, as a
     * phone's does (Robolectric makes new folders for each test), so what the app keeps of it
     * while its classes stay loaded (FileProvider's roots, its temp folder) stays valid.
     */
    public AppHost() {
        try {
            if (storage == null) {
                storage = Files.createTempDirectory("app-host-storage");
            }
            ShadowEnvironment.setExternalStorageDirectory(Files.createDirectories(storage.resolve("external-cache")));
            ShadowEnvironment.setExternalStoragePublicDirectory(Files.createDirectories(storage.resolve("external-files")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The API server stand-in, started once for the JVM, with the chat server stand-in over its store. */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(ApiServer.settingsPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            try {
                XmppServer.start(server.store(), XmppServer.PORT);
            } catch (UncheckedIOException e) {
                // Another run on this machine holds the chat port; the app's chat goes there.
                System.out.println("[app-host] no chat server stand-in: " + e.getMessage());
            }
        }
        return server;
    }

    /** Launches the manifest's LAUNCHER activity, as a tap on the app's icon does. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no LAUNCHER activity");
        }
        main.setClassName(app, found.get(0).activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(main);
    }

    /** Starts one activity with its intent, as another app or a notification would. */
    public Activity start(Intent intent) {
        open(intent);
        pump();
        return current();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for about the given time (on the app's clock too), following what the app asks the host. */
    public Activity run(long millis) {
        return runUntil(() -> false, millis);
    }

    /** Runs the main looper until the condition holds or the time is up; returns the activity on top. */
    public Activity runUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        do {
            // The app's clock goes on with real time (however long each round takes), so its
            // delayed messages and timers run.
            long now = System.currentTimeMillis();
            // A band in range answers a scan at once, before the scan's window on the app's clock.
            answerScans();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            pump();
            if (done.getAsBoolean()) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        } while (System.currentTimeMillis() < end);
        return current();
    }

    /** Runs until an activity of the class is on top. */
    public <T extends Activity> T runUntilShown(Class<T> cls, long millis) {
        Activity top = runUntil(() -> cls.isInstance(current()), millis);
        if (!cls.isInstance(top)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " on top, but "
                    + (top == null ? "none" : top.getClass().getSimpleName()) + " shows");
        }
        return cls.cast(top);
    }

    /** Starts the activities that the app asked for and drops the finished ones. */
    private void pump() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            // Stops first: the app stops its service before it starts it again. Both are taken
            // at once, so a stop and start that the app's threads make meanwhile come together.
            List<Intent> stops = new ArrayList<>();
            List<Intent> starts = new ArrayList<>();
            Object instrumentation = shadowOf(ShadowInstrumentation.getInstrumentation());
            synchronized (ReflectionHelpers.getField(instrumentation, "stoppedServices")) {
                synchronized (ReflectionHelpers.getField(instrumentation, "startedServices")) {
                    while ((next = shadowOf(app).getNextStoppedService()) != null) {
                        stops.add(next);
                    }
                    while ((next = shadowOf(app).getNextStartedService()) != null) {
                        starts.add(next);
                    }
                }
            }
            for (Intent stop : stops) {
                stopService(stop.getComponent().getClassName());
                changed = true;
            }
            for (Intent start : starts) {
                startService(start);
                changed = true;
            }
            for (String name : new ArrayList<>(services.keySet())) {
                if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                    stopService(name);
                    changed = true;
                }
            }
            // Robolectric hands started activities back latest first; several started at once
            // (startActivities, e.g. a notification's back stack) open in their start order.
            List<Intent> started = new ArrayList<>();
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                started.add(0, next);
            }
            for (Intent intent : started) {
                if (PERMISSIONS.equals(intent.getAction())) {
                    answerPermissions();
                } else if (resolve(intent) == null) {
                    outsideIntents.add(intent);
                } else {
                    open(intent);
                }
                changed = true;
            }
            changed |= answerScans();
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    close(i);
                    changed = true;
                }
            }
        }
    }

    /** Puts the band in range: the app's scans find it and its GATT connections reach it. */
    public void bandInRange(SportsBand band) {
        bands.add(band);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(band.address);
        shadowOf(device).setName(band.name);
        shadowOf(device).setGattConnectionInterceptor(gatt -> link(band, gatt));
    }

    /**
     * Each LE scan that started since the last look hears every band in range once. A phone
     * without Bluetooth scans nothing.
     */
    private boolean answerScans() {
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            return false;
        }
        Set<BluetoothAdapter.LeScanCallback> scans = new HashSet<>(
                shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks());
        scansAnswered.retainAll(scans);
        boolean answered = false;
        for (BluetoothAdapter.LeScanCallback scan : scans) {
            if (scansAnswered.add(scan)) {
                for (SportsBand band : bands) {
                    scan.onLeScan(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(band.address), -60,
                            band.advertisement());
                    answered = true;
                }
            }
        }
        return answered;
    }

    /**
     * A GATT connection of the app to a band in range: the band's services can be discovered, the
     * connection comes up, the app's writes reach the band and its answers come back as
     * notifications.
     */
    private static void link(SportsBand band, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        for (BluetoothGattService service : band.services()) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                shadow.allowCharacteristicNotification(c);
            }
        }
        BluetoothGattCallback app = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                for (byte[] answer : band.write(c.getUuid(), c.getValue())) {
                    c.setValue(answer);
                    app.onCharacteristicChanged(g, c);
                }
            }
        });
        new Handler(Looper.getMainLooper()).post(() -> shadow.notifyConnection(band.address));
    }

    /** Creates the app's service on its first start and hands it every start, as Android does. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> controller = services.get(name);
        if (controller == null) {
            try {
                controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("no class for " + name, e);
            }
            services.put(name, controller);
            listRunningServices();
        }
        controller.withIntent(intent).startCommand(0, ++lastStartId);
    }

    private void stopService(String name) {
        ServiceController<? extends Service> controller = services.remove(name);
        if (controller != null) {
            listRunningServices();
            controller.destroy();
        }
    }

    /** What ActivityManager.getRunningServices tells the app. */
    private void listRunningServices() {
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        for (String name : services.keySet()) {
            ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
            info.service = new ComponentName(app, name);
            info.started = true;
            running.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
    }

    /**
     * The system's permission dialog: the user answers it as grantPermissions and
     * refusedPermissions say.
     */
    private void answerPermissions() {
        Activity top = current();
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (grantPermissions && !refusedPermissions.contains(permission)) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            } else {
                results[i] = PackageManager.PERMISSION_DENIED;
            }
        }
        // Through the activity's own dispatch, as Android answers: it also ends the activity's
        // current request, so the activity may ask again.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, top, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
    }

    private ComponentName resolve(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() != null) {
            return intent.getComponent().getPackageName().equals(app.getPackageName()) ? intent.getComponent() : null;
        }
        Intent own = new Intent(intent).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(own, 0);
        return found.isEmpty() ? null : new ComponentName(app, found.get(0).activityInfo.name);
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) {
        ComponentName component = resolve(intent);
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no class for " + component, e);
        }
        Intent started = new Intent(intent).setComponent(component);
        if (bringToFront(cls, component, started)) {
            return;
        }
        if (!stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (!below.get().isFinishing()) {
                below.pause().stop();
            }
        }
        stack.add(Robolectric.buildActivity(cls, started).setup());
        requests.add(intent);
    }

    /**
     * A singleTask activity that runs already: the activities above it end, and it gets the intent
     * through onNewIntent.
     */
    private boolean bringToFront(Class<? extends Activity> cls, ComponentName component, Intent started) {
        try {
            if (RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0).launchMode
                    != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> existing = stack.get(i);
            if (existing.get().getClass() != cls || existing.get().isFinishing()) {
                continue;
            }
            boolean onTop = i == stack.size() - 1;
            while (stack.size() > i + 1) {
                requests.remove(stack.size() - 1);
                ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                if (!above.get().isDestroyed()) {
                    above.pause().stop().destroy();
                }
            }
            if (onTop) {
                existing.pause();
            } else {
                existing.restart().start();
            }
            existing.newIntent(started).resume();
            return true;
        }
        return false;
    }

    private void close(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Intent request = requests.remove(index);
        Activity finished = controller.get();
        ShadowActivity shadow = shadowOf(finished);
        if (!finished.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        if (index > 0 && index == stack.size()) {
            ActivityController<? extends Activity> below = stack.get(index - 1);
            ShadowActivity belowShadow = shadowOf(below.get());
            try {
                belowShadow.receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
            } catch (RuntimeException notForResult) {
                // the activity below did not start this one for a result
            }
            below.restart().start().resume();
        }
    }

    /** The texts that the activity on top shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible view of the activity that shows exactly this text (the topmost when several do), or null. */
    public static View withText(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** The visible text view under the view that shows exactly this text (the topmost), or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Acts as the camera or the crop app that the screen on top asked for with the action: writes
     * a picture of the colour where the request says and answers RESULT_OK.
     */
    public static void answerPictureRequest(AppHost host, String action, int color) {
        host.runUntil(() -> host.outsideIntents.stream().anyMatch(i -> action.equals(i.getAction())), 3000);
        Intent request = null;
        for (Intent i : host.outsideIntents) {
            if (action.equals(i.getAction())) {
                request = i;
            }
        }
        assertNotNull("nothing asked for " + action, request);
        host.outsideIntents.remove(request);
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(host.current()).receiveResult(request, Activity.RESULT_OK, new Intent());
        host.run(200);
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Turns a picker wheel to the text shown on it, as a user does (its listener hears of it). */
    public static void turnTo(NumberPicker wheel, String text) {
        String[] values = wheel.getDisplayedValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(text)) {
                int old = wheel.getValue();
                wheel.setValue(wheel.getMinValue() + i);
                // A user's turn tells the wheel's listener; setValue does not.
                try {
                    Field f = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
                    f.setAccessible(true);
                    NumberPicker.OnValueChangeListener listener = (NumberPicker.OnValueChangeListener) f.get(wheel);
                    if (listener != null && old != wheel.getValue()) {
                        listener.onValueChange(wheel, old, wheel.getValue());
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
        throw new AssertionError(text + " is not on the wheel");
    }

    /** The visible picker wheels under the view, in layout order. */
    public static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            if (view.getVisibility() == View.VISIBLE) {
                out.add((NumberPicker) view);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), out);
            }
        }
    }
}
