/*
 * Runs the whole app under Robolectric against a BackendStandIn server started once for the class,
 * and only when -Danswers names a folder. The single test finds the manifest's LAUNCHER activity
 * and starts it, then repeatedly advances the main looper and drains newly started activities.
 * Each one inside the app's package replaces the current screen, which is printed first with its
 * texts, new dialogs, intents aimed outside the app and new toasts. The counters toastsShown and
 * dialogsShown mark how far Robolectric's global toast and dialog lists have already been printed,
 * and the loop ends once QUIET_MILLIS passes with no start.
 */
package com.selranex.carhome;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.selranex.backend.BackendStandIn;
import com.selranex.carhome.config.ApiConfig;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does: the manifest's Application, then its LAUNCHER activity, against
 * the back-end stand-in answering from the folder given as -Danswers=..., and prints each screen
 * the app shows (activity, visible texts, dialogs, toasts), following each activity it starts until
 * it starts no further one. -Dcredentials=user:pass saves a login as the login screen does.
 * Without -Danswers it is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    /**
     * Length of the quiet period, counted both in real time and in looper time, that must pass
     * with no screen start before the run ends.
     */
    private static final long QUIET_MILLIS = 5000;

    private static BackendStandIn server;

    /**
     * Every controller started, in order, so that each later start can pause and stop the screens
     * before it.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * Index into the shown-toast list up to which toasts have already been collected.
     */
    private int toastsShown;
    /**
     * Count of dialogs in ShadowDialog's shown list that were already looked at; the next print
     * starts past it.
     */
    private int dialogsShown;
    /**
     * Started intents that resolve to no activity or to another package; they are kept until the
     * next screen is printed.
     */
    private final List<Intent> outside = new ArrayList<>();
    private final List<String> toasts = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        String answers = System.getProperty("answers");
        // Returning here leaves server null, which makes the test's assumption fail and skips it.
        if (answers == null || answers.isEmpty()) {
            return;
        }
        File log = File.createTempFile("requests", ".log");
        server = BackendStandIn.start(new File(answers), 0, log);
        // Set during class setup, before the test builds any activity.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl());
        System.out.println("back-end stand-in at " + server.baseUrl() + " answering from " + answers
                + ", requests logged to " + log);
    }

    @AfterClass
    public static void stopBackend() {
        if (server != null) {
            server.stop();
            // Nulled so the static does not carry a stopped server into later use in the same JVM.
            server = null;
        }
    }

    @Test
    public void run() throws Exception {
        Assume.assumeTrue("no -Danswers folder given", server != null);
        String credentials = System.getProperty("credentials");
        // Splits on the first colon only, so the password may contain colons: "user:a:b" stores
        // "user" and "a:b"; a value with no colon saves nothing.
        if (credentials != null && credentials.contains(":")) {
            int colon = credentials.indexOf(':');
            SPUtils.getInstance().put("username", credentials.substring(0, colon));
            SPUtils.getInstance().put("password", credentials.substring(colon + 1));
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // Only activities of the app's own package are queried, and the first match is used if
        // several declare LAUNCHER.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new AssertionError("the manifest names no LAUNCHER activity");
        }
        // The explicit component is what start() later loads the activity class from.
        launcher.setComponent(new ComponentName(app, found.get(0).activityInfo.name));

        Activity current = start(launcher);
        long quietSince = System.currentTimeMillis();
        long quietAppMillis = 0;
        // The loop runs until both clocks reach QUIET_MILLIS since the last start: real time lets
        // answers from other threads arrive, looper time lets delayed posts run. Each pass adds 50
        // ms of looper time but sleeps only 10 ms, so looper time usually passes 5000 ms long
        // before real time does.
        while (System.currentTimeMillis() - quietSince < QUIET_MILLIS || quietAppMillis < QUIET_MILLIS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quietAppMillis += 50;
            Thread.sleep(10);
            collectToasts();
            // Any started intent resets both clocks, even one aimed outside the app.
            for (Intent next : startedIntents(app)) {
                quietSince = System.currentTimeMillis();
                quietAppMillis = 0;
                ComponentName target = next.resolveActivity(app.getPackageManager());
                // Intents that resolve to nothing or to another package are only recorded and
                // printed with the next screen, never started.
                if (target == null || !target.getPackageName().equals(app.getPackageName())) {
                    outside.add(next);
                    continue;
                }
                // The current screen is printed just before it is left, so the output shows its
                // state at the moment it started the next one.
                printScreen(current);
                current = start(next.setComponent(target));
            }
        }
        printScreen(current);
        System.out.println("== no further screen started");
    }

    /** The activities started since the last call, oldest first. */
    private static List<Intent> startedIntents(Application app) {
        List<Intent> intents = new ArrayList<>();
        // Drains the started-activity queue completely; inserting each intent at the front
        // reverses the order getNextStartedActivity hands them out in.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            intents.add(0, next);
        }
        return intents;
    }

    private Activity start(Intent intent) throws ClassNotFoundException {
        // Earlier screens still alive are paused and stopped, as when a new screen covers them;
        // only those that called finish are destroyed, and the rest stay alive behind the new one.
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop();
                if (controller.get().isFinishing()) {
                    controller.destroy();
                }
            }
        }
        // Throws ClassNotFoundException if the named class is absent, and ClassCastException from
        // asSubclass if it is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private void printScreen(Activity activity) {
        System.out.println("== " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(activity.getWindow().getDecorView(), "   ");
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Only dialogs shown since the last print are checked, and of those only the ones still
        // showing are printed.
        for (int i = dialogsShown; i < dialogs.size(); i++) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing()) {
                System.out.println("   dialog " + dialog.getClass().getSimpleName() + ":");
                printTexts(dialog.getWindow().getDecorView(), "      ");
            }
        }
        dialogsShown = dialogs.size();
        for (Intent intent : outside) {
            System.out.println("   starts (outside the app): " + intent);
        }
        // Cleared so each outside intent is printed only once.
        outside.clear();
        collectToasts();
        for (String toast : toasts) {
            System.out.println("   toast: " + toast);
        }
        toasts.clear();
    }

    private void collectToasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The counter persists between calls, so each toast in the shown list is collected once.
        for (; toastsShown < shown.size(); toastsShown++) {
            View view = shown.get(toastsShown).getView();
            // A toast with a view is read from its android.R.id.message TextView; otherwise
            // ShadowToast's latest-toast text is used.
            TextView message = view == null ? null : (TextView) view.findViewById(android.R.id.message);
            toasts.add(message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast());
        }
    }

    private static void printTexts(View view, String indent) {
        // isShown is false when the view or any ancestor is not visible, so a hidden view and
        // everything inside it are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String value = text.getText().toString();
            // An empty field is printed as its hint in parentheses; a field with neither text nor
            // hint is not printed.
            if (value.isEmpty() && text.getHint() != null) {
                value = "(" + text.getHint() + ")";
            }
            if (!value.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + value);
            }
        }
        // Recurses depth-first with the same indent, so nested views print as one flat list.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
