package com.gardera.nevendo.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The Android host for the app in Robolectric: it launches the manifest's launcher activity and then plays the
 * system's part and no more. It starts each activity that the app asks for (with its extras, for a result or
 * not), hands a result back when an activity finishes, answers permission requests with "allow", stands in for
 * the devices (camera, gallery, file and scanner requests: {@link #pick}), delivers push messages, presses
 * back, and delivers the user's taps and typing. After each action it lets time pass ({@link #SETTLE_MS}) and
 * waits for the app's background work, then describes the screen.
 *
 * <p>Use it inside a Robolectric test run by {@link HostRunner} (see {@link HostBase}), on the test's thread.
 */
public final class Host {
  /** Time that passes after each action (animations, posted work): half a second of the app's clock. */
  public static final long SETTLE_MS = 500;
  /** Longest real wait for the app's background threads at one step. */
  private static final long BACKGROUND_MS = Long.getLong("nevendo.background.ms", 15000);
  private static final Set<String> DANGEROUS = new HashSet<>(Arrays.asList(
      Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CONTACTS,
      Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
      Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
      Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CALL_PHONE,
      Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALENDAR,
      Manifest.permission.WRITE_CALENDAR));

  /** An activity of the task, bottom first. */
  private static final class Rec {
    final ActivityController<? extends Activity> ctl;
    final Activity act;
    final Intent asked;
    final Rec caller;
    boolean resumed = true;
    boolean stopped;

    Rec(ActivityController<? extends Activity> ctl, Intent asked, Rec caller) {
      this.ctl = ctl;
      this.act = ctl.get();
      this.asked = asked;
      this.caller = caller;
    }
  }

  /** An activity started for a result that no app activity handles: a device or another app. */
  private static final class Request {
    final Intent intent;
    final Rec caller;

    Request(Intent intent, Rec caller) {
      this.intent = intent;
      this.caller = caller;
    }
  }

  private final Application app;
  private final String pkg;
  private final List<Rec> stack = new ArrayList<>();
  private final List<Request> requests = new ArrayList<>();
  private final List<String> notes = new ArrayList<>();
  private final List<Intent> started = new ArrayList<>();
  private final Set<Notification> notified = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
  private int toastsSeen;

  private Host() {
    app = RuntimeEnvironment.getApplication();
    pkg = app.getPackageName();
  }

  /** Resets the backend to its default data and launches the app. */
  public static Host start() {
    return start(null);
  }

  /** Resets the backend to this data file (null: the default) and launches the app. */
  public static Host start(String dataFile) {
    Backend.jvm("reset", dataFile);
    Host h = new Host();
    h.install();
    h.launch();
    return h;
  }

  /** The backend's root URL (no trailing slash), as the app has it in {@code nevendo.server}. */
  public static String server() {
    return (String) Backend.jvm("url");
  }

  /**
   * Calls a public method of the running backend replacement, e.g. {@code Host.backend("lastOtp", email)}.
   * Arguments and result must be JDK types (the backend lives outside the sandbox).
   */
  public static Object backend(String method, Object... args) {
    return Backend.jvm("invoke", method, args);
  }

  // ---------------------------------------------------------------- the actions

  /** Taps the view that shows this text (or hint, description, menu title, notification), or "@id". */
  public String tap(String target) {
    if (target.startsWith("@")) {
      click(byId(target));
    } else {
      Screen.Item it = current() != null ? byText(target) : null;
      if (it == null && tapNotification(target)) return settle();
      if (it == null) it = scrolledTo(target);
      if (it != null && it.menuItem != null) {
        menuOf(it.view).performIdentifierAction(it.menuItem.getItemId(), 0);
      } else if (it != null) {
        click(it.view);
      } else {
        throw new HostException("nothing on the screen shows \"" + target + "\"");
      }
    }
    return settle();
  }

  /**
   * Types the text into the field "@id" (or "id", or the field with that hint), replacing what it holds; the focus
   * may move as it goes.
   */
  public String type(String id, String text) {
    boolean byHint = !id.startsWith("@") && app.getResources().getIdentifier(id, "id", pkg) == 0;
    Screen.Item hinted = byHint ? byText(id, EditText.class) : null;
    if (byHint && hinted == null) throw new HostException("no field shows \"" + id + "\"");
    View v = byHint ? hinted.view : byId(id.startsWith("@") ? id : "@" + id);
    if (!(v instanceof EditText)) throw new HostException(id + " is not a text field");
    EditText field = (EditText) v;
    field.requestFocus();
    field.getText().clear();
    for (int i = 0; i < text.length(); i++) {
      View f = field.getRootView().findFocus();
      EditText into = f instanceof EditText ? (EditText) f : field;
      int a = Math.max(0, Math.min(into.getSelectionStart(), into.getSelectionEnd()));
      int b = Math.max(a, Math.max(into.getSelectionStart(), into.getSelectionEnd()));
      into.getText().replace(a, b, text.substring(i, i + 1));
      idle();
    }
    return settle();
  }

  /** Selects item n (from 0) of the spinner, list, recycler, radio group, tabs or pager "@id". */
  public String select(String id, int n) {
    View v = byId(id.startsWith("@") ? id : "@" + id);
    if (v instanceof AbsSpinner) {
      ((AbsSpinner) v).setSelection(n, false); // laid out first, then the listener gets the chosen row, as on a phone
    } else if (v instanceof AdapterView) {
      AdapterView<?> av = (AdapterView<?>) v;
      if (n < av.getFirstVisiblePosition() || n > av.getLastVisiblePosition()) {
        av.setSelection(n);
        idle();
      }
      View row = av.getChildAt(n - av.getFirstVisiblePosition());
      if (row == null) throw new HostException(id + " has no item " + n);
      av.performItemClick(row, n, av.getItemIdAtPosition(n));
    } else if (v instanceof RecyclerView) {
      RecyclerView rv = (RecyclerView) v;
      rv.scrollToPosition(n);
      idle();
      RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(n);
      if (vh == null) throw new HostException(id + " has no item " + n);
      click(vh.itemView);
    } else if (v instanceof RadioGroup) {
      ((RadioGroup) v).check(((RadioGroup) v).getChildAt(n).getId());
    } else if (v instanceof TabLayout) {
      ((TabLayout) v).getTabAt(n).select();
    } else if (v instanceof ViewPager) {
      ((ViewPager) v).setCurrentItem(n);
    } else if (v instanceof androidx.viewpager2.widget.ViewPager2) {
      ((androidx.viewpager2.widget.ViewPager2) v).setCurrentItem(n);
    } else {
      throw new HostException(id + " has no items to select");
    }
    return settle();
  }

  /** Pulls "@id" (a SwipeRefreshLayout or a view in one) down from near its top, as a finger pulls to refresh. */
  public String pull(String id) {
    View v = byId(id.startsWith("@") ? id : "@" + id);
    View s = v;
    while (s != null && !(s instanceof SwipeRefreshLayout)) s = s.getParent() instanceof View ? (View) s.getParent() : null;
    if (s == null) throw new HostException(id + " is not in a pull-to-refresh layout");
    SwipeRefreshLayout srl = (SwipeRefreshLayout) s;
    boolean was = srl.isRefreshing();
    int[] at = new int[2];
    v.getLocationInWindow(at);
    float dp = v.getResources().getDisplayMetrics().density;
    float x = at[0] + v.getWidth() / 2f;
    float y = at[1] + Math.min(v.getHeight() / 4f, 48 * dp);
    long t = SystemClock.uptimeMillis();
    for (int i = 0; i <= 21; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 21 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, x, y + Math.min(i, 20) * 15 * dp, 0);
      v.getRootView().dispatchTouchEvent(e);
      e.recycle();
    }
    advance(SETTLE_MS);
    // A drawn frame tells the spinner its animation ended, and the spinner then calls the refresh; Robolectric draws none.
    for (int i = 0; !was && srl.isRefreshing() && i < srl.getChildCount(); i++) {
      if (srl.getChildAt(i) instanceof ImageView) call(srl.getChildAt(i), View.class, "onAnimationEnd");
    }
    return settle();
  }

  /** Presses back: on the top window (a dialog or popup if one is open), else on the activity. */
  public String back() {
    requests.removeIf(r -> !stack.contains(r.caller));
    if (requests.isEmpty() || requests.get(requests.size() - 1).caller != top()) {
      View root = topWindow();
      long t = SystemClock.uptimeMillis();
      root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
      root.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    } else {
      Request r = requests.remove(requests.size() - 1);
      answer(r, Activity.RESULT_CANCELED, null);
      notes.add("(host: " + describe(r.intent) + " cancelled)");
    }
    return settle();
  }

  /**
   * Draws with a finger across the view "@id" (a signature pad, or the layout that holds one): down near its
   * left edge, a zigzag of moves across its middle, up near its right edge.
   */
  public String draw(String id) {
    View v = byId(id.startsWith("@") ? id : "@" + id);
    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
    idle();
    Rect seen = new Rect();
    if (v.getWidth() < 10 || v.getHeight() < 10 || !v.getGlobalVisibleRect(seen)) throw new HostException(id + " has no room to draw in");
    int[] at = new int[2];
    v.getLocationInWindow(at);
    View root = v.getRootView();
    long t = SystemClock.uptimeMillis();
    int steps = 8;
    for (int i = 0; i <= steps; i++) {
      float x = at[0] + v.getWidth() * (0.2f + 0.6f * i / steps);
      float y = at[1] + v.getHeight() * (i % 2 == 0 ? 0.35f : 0.65f);
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      MotionEvent e = MotionEvent.obtain(t, t + 20L * i, action, x, y, 0);
      root.dispatchTouchEvent(e);
      e.recycle();
      idle();
    }
    return settle();
  }

  /** Lets this many seconds of the app's time pass, with its background work done as it goes. */
  public String waitFor(double seconds) {
    advance((long) (seconds * 1000));
    return screen();
  }

  /**
   * Answers the latest pending device request (camera, gallery, file picker, scanner; a chooser of them) with
   * this file: written to the camera's EXTRA_OUTPUT, else handed back as a content Uri.
   */
  public String pick(String file) {
    File f = new File(file).getAbsoluteFile();
    if (!f.isFile()) throw new HostException("no such file: " + file);
    requests.removeIf(r -> !stack.contains(r.caller));
    if (requests.isEmpty()) throw new HostException("nothing asks for a file");
    Request r = requests.remove(requests.size() - 1);
    Intent asked = r.intent;
    if (Intent.ACTION_CHOOSER.equals(asked.getAction())) {
      Intent inner = parcelable(asked, Intent.EXTRA_INTENT, Intent.class);
      if (inner != null) asked = inner;
    }
    Intent data = new Intent();
    String action = String.valueOf(asked.getAction());
    if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE) || action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
      Uri out = parcelable(asked, MediaStore.EXTRA_OUTPUT, Uri.class);
      if (out != null) {
        try (InputStream in = new FileInputStream(f); OutputStream os = app.getContentResolver().openOutputStream(out)) {
          in.transferTo(os);
        } catch (IOException e) {
          throw new HostException("cannot write the picture to " + out + ": " + e);
        }
        data.setData(out);
      } else {
        data.putExtra("data", BitmapFactory.decodeFile(f.getPath()));
      }
    } else {
      data.setDataAndType(HostFiles.uriFor(f), app.getContentResolver().getType(HostFiles.uriFor(f)));
      data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    notes.add("(host: " + describe(asked) + " answered with " + f.getName() + ")");
    answer(r, Activity.RESULT_OK, data);
    return settle();
  }

  /** Delivers a push message with this data to the app's messaging service, as Firebase would. */
  public String push(Map<String, String> message) {
    Bundle b = new Bundle();
    for (Map.Entry<String, String> e : message.entrySet()) b.putString(e.getKey(), e.getValue());
    if (!b.containsKey("from")) b.putString("from", "nevendo-host");
    ServiceController<? extends Service> sc = Robolectric.buildService(messagingService()).create();
    ((FirebaseMessagingService) sc.get()).onMessageReceived(new RemoteMessage(b));
    idle();
    sc.destroy();
    notes.add("(host: push " + message + " delivered)");
    return settle();
  }

  /** Saves a picture of the screen (the activity and any dialogs over it) as PNG. */
  public void shot(String file) {
    idle();
    if (current() == null) throw new HostException("the app has no screen");
    View base = current().getWindow().getDecorView();
    Bitmap bmp = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(bmp);
    c.drawColor(Color.WHITE);
    for (View w : windows()) {
      int[] at = new int[2];
      w.getLocationOnScreen(at);
      if (w != base) {
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) c.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
        if (at[0] == 0 && at[1] == 0 && w.getWidth() < base.getWidth()) {
          at[0] = (base.getWidth() - w.getWidth()) / 2;
          at[1] = (base.getHeight() - w.getHeight()) / 2;
        }
      }
      c.save();
      c.translate(at[0], at[1]);
      w.draw(c);
      c.restore();
    }
    File out = new File(file).getAbsoluteFile();
    if (out.getParentFile() != null) out.getParentFile().mkdirs();
    try (FileOutputStream os = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
    } catch (IOException e) {
      throw new HostException("cannot write " + out + ": " + e);
    }
  }

  /** The activity on top, or null once the app has closed. */
  public Activity current() {
    Rec r = top();
    return r != null ? r.act : null;
  }

  /** Every intent the app has started, in order (activities of the app and requests to others). */
  public List<Intent> started() {
    return Collections.unmodifiableList(started);
  }

  /**
   * What the screen shows: the current activity, the text of its window and of any dialog or popup over it,
   * in screen order, then the toasts, notifications and host notes since the last look.
   */
  public String screen() {
    idle();
    StringBuilder b = new StringBuilder();
    Activity a = current();
    if (a == null) {
      b.append("== (no activity: the app is closed)\n");
    } else {
      b.append("== ").append(a.getClass().getSimpleName()).append('\n');
      View base = a.getWindow().getDecorView();
      for (View w : windows()) {
        if (w != base) b.append(w.getLayoutParams() instanceof WindowManager.LayoutParams
            && ((WindowManager.LayoutParams) w.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION
            ? "-- dialog --\n" : "-- popup --\n");
        b.append(new Screen(w).text());
      }
    }
    List<Toast> toasts = shadowOf(app).getShownToasts();
    for (int i = toastsSeen; i < toasts.size(); i++) b.append("toast: ").append(toastText(toasts.get(i))).append('\n');
    toastsSeen = toasts.size();
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    for (Notification n : shadowOf(nm).getAllNotifications()) {
      if (notified.add(n)) b.append("notification: ").append(title(n)).append('\n');
    }
    for (String n : notes) b.append(n).append('\n');
    notes.clear();
    return b.toString();
  }

  /**
   * Runs one line of the action language: tap TEXT | tap @id | type @id TEXT | type "HINT" TEXT | select @id N |
   * pull @id | back | wait S | screen | shot FILE.png | pick FILE | push key=value ... Returns the screen after it.
   */
  public String run(String line) {
    String s = line.trim();
    String verb = s.split("\\s+", 2)[0];
    String rest = s.length() > verb.length() ? s.substring(verb.length()).trim() : "";
    switch (verb) {
      case "tap":
        return tap(need(rest, "tap TEXT | tap @id"));
      case "type": {
        int q = rest.startsWith("\"") ? rest.indexOf('"', 1) : -1;
        if (q > 0) return type(rest.substring(1, q), rest.substring(q + 1).replaceFirst("^\\s", ""));
        String[] p = need(rest, "type @id TEXT | type \"HINT\" TEXT").split("\\s", 2);
        return type(p[0], p.length > 1 ? p[1] : "");
      }
      case "select": {
        String[] p = need(rest, "select @id N").split("\\s+");
        if (p.length != 2) throw new HostException("select @id N");
        return select(p[0], Integer.parseInt(p[1]));
      }
      case "pull":
        return pull(need(rest, "pull @id"));
      case "back":
        return back();
      case "wait":
        return waitFor(Double.parseDouble(need(rest, "wait SECONDS")));
      case "screen":
        return screen();
      case "shot":
        shot(need(rest, "shot FILE.png"));
        return "(screenshot saved: " + rest + ")\n";
      case "pick":
        return pick(need(rest, "pick FILE"));
      case "draw":
        return draw(need(rest, "draw @id"));
      case "push": {
        Map<String, String> m = new LinkedHashMap<>();
        for (String kv : need(rest, "push key=value ...").split("\\s+")) {
          int eq = kv.indexOf('=');
          if (eq <= 0) throw new HostException("push key=value ...: " + kv);
          m.put(kv.substring(0, eq), kv.substring(eq + 1));
        }
        return push(m);
      }
      default:
        throw new HostException("unknown action: " + s);
    }
  }

  // ---------------------------------------------------------------- the system's part

  /**
   * What the phone and Android set up at install that Robolectric leaves out: the device's id (ANDROID_ID),
   * the permissions granted then (all but the dangerous ones, which the app asks for), and the device's file
   * store that {@link #pick} hands files from. Robolectric creates the manifest's content providers on their
   * first use only; Android creates them all as the app's process starts (Picasso takes its context there).
   */
  private void install() {
    if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
      Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d2c0ffee42");
    }
    try {
      PackageInfo pi = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
      if (pi.requestedPermissions != null) {
        for (String p : pi.requestedPermissions) if (!DANGEROUS.contains(p)) shadowOf(app).grantPermissions(p);
      }
    } catch (PackageManager.NameNotFoundException e) {
      throw new HostException("cannot install the app: " + e);
    }
    try {
      PackageInfo pi = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PROVIDERS);
      if (pi.providers != null) for (ProviderInfo p : pi.providers) hasProvider(p.authority.split(";")[0]);
    } catch (PackageManager.NameNotFoundException e) {
      throw new HostException("cannot install the app: " + e);
    }
    if (!hasProvider(HostFiles.AUTHORITY)) Robolectric.setupContentProvider(HostFiles.class, HostFiles.AUTHORITY);
    drainStarted();
  }

  private boolean hasProvider(String authority) {
    try (android.content.ContentProviderClient c = app.getContentResolver().acquireContentProviderClient(authority)) {
      return c != null;
    }
  }

  /** Starts the launcher activity the way the launcher does. */
  private void launch() {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    if (found.isEmpty()) throw new HostException("the manifest has no MAIN/LAUNCHER activity");
    ActivityInfo ai = found.get(0).activityInfo;
    main.setPackage(null);
    main.setComponent(new ComponentName(ai.packageName, ai.targetActivity != null ? ai.targetActivity : ai.name));
    main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    open(main, -1);
    settle();
  }

  private String settle() {
    advance(SETTLE_MS);
    frame();
    return screen();
  }

  /** Carries on the scrolls a frame's drawing would (a drawer sliding open, a pager turning to its page). */
  private void frame() {
    for (View w : windows()) computeScroll(w);
    idle();
  }

  private static void computeScroll(View v) {
    v.computeScroll();
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) computeScroll(((ViewGroup) v).getChildAt(i));
    }
  }

  /** Runs what is due on the main thread and carries out what the app asked of the system, until calm. */
  private void idle() {
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    for (int round = 0; round < 200; round++) {
      main.idle();
      boolean changed = false;
      for (ShadowActivity.IntentForResult s : drainStarted()) {
        open(s.intent, s.requestCode);
        changed = true;
      }
      for (Rec r : new ArrayList<>(stack)) {
        if (stack.contains(r) && (r.act.isFinishing() || r.act.isDestroyed())) {
          finish(r);
          changed = true;
        }
      }
      if (!changed && main.isIdle()) return;
    }
  }

  /**
   * Lets ms of the app's clock pass, stepping from one scheduled task to the next and waiting for threads.
   * While a thread of the app sleeps (Thread.sleep), the clock keeps pace with real time, so that it wakes
   * when it would on a phone.
   */
  private void advance(long ms) {
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    long end = SystemClock.uptimeMillis() + ms;
    while (true) {
      idle();
      background();
      long now = SystemClock.uptimeMillis();
      if (now >= end) break;
      if (sleeping()) {
        long t = System.nanoTime();
        sleep(10);
        main.idleFor(Duration.ofMillis(Math.min(end - now, (System.nanoTime() - t) / 1_000_000)));
        continue;
      }
      background(); // a sleeper that just woke: its work first, at this time
      if (!main.isIdle() || sleeping() || !noneStarted()) continue;
      Duration next = main.getNextScheduledTaskTime();
      long to = next == null || next.isZero() ? end : Math.min(end, Math.max(next.toMillis(), now + 50));
      main.idleFor(Duration.ofMillis(Math.max(0, to - now)));
    }
  }

  /** Waits (real time, bounded) while the app's own threads work or post to the main thread. */
  private void background() {
    ShadowLooper main = shadowOf(Looper.getMainLooper());
    long deadline = System.currentTimeMillis() + BACKGROUND_MS;
    long quiet = -1;
    while (System.currentTimeMillis() < deadline) {
      if (!main.isIdle()) {
        idle();
        quiet = -1;
        continue;
      }
      String busy = busyThread();
      long now = System.currentTimeMillis();
      if (busy != null) {
        quiet = -1;
      } else if (quiet < 0) {
        quiet = now;
      } else if (now - quiet >= 20) {
        return;
      }
      sleep(busy != null ? 5 : 2);
    }
    notes.add("(host: background work still running after " + BACKGROUND_MS / 1000 + " s: " + busyThread() + ")");
  }

  /** A thread of the app that is running (not waiting), or null. The backend's and the JVM's don't count. */
  private static String busyThread() {
    for (Thread t : appThreads()) {
      if (t.getState() != Thread.State.RUNNABLE) continue;
      StackTraceElement[] st = t.getStackTrace();
      if (st.length == 0) continue;
      String top = st[0].getClassName() + "." + st[0].getMethodName();
      if (top.startsWith("sun.nio.ch.EPoll.wait") || top.startsWith("sun.nio.ch.KQueue.poll")
          || top.startsWith("java.io.FileInputStream.read") || top.startsWith("sun.nio.ch.Net.accept")
          || top.startsWith("sun.nio.ch.ServerSocketChannelImpl.accept") || top.equals("java.lang.Thread.sleep0")) continue;
      return t.getName() + " at " + top;
    }
    return null;
  }

  /** Whether a thread of the app is in Thread.sleep. */
  private static boolean sleeping() {
    for (Thread t : appThreads()) {
      if (t.getState() != Thread.State.TIMED_WAITING) continue;
      StackTraceElement[] st = t.getStackTrace();
      for (int i = 0; i < Math.min(4, st.length); i++) {
        if (st[i].getClassName().equals("java.lang.Thread") && st[i].getMethodName().startsWith("sleep")) return true;
      }
    }
    return false;
  }

  /** The live threads but this one, the JVM's own and the backend's. */
  private static List<Thread> appThreads() {
    Thread me = Thread.currentThread();
    ThreadGroup root = me.getThreadGroup();
    while (root.getParent() != null) root = root.getParent();
    Thread[] all = new Thread[root.activeCount() + 16];
    int n = root.enumerate(all, true);
    List<Thread> out = new ArrayList<>();
    for (int i = 0; i < n; i++) if (all[i] != me && !ignored(all[i])) out.add(all[i]);
    return out;
  }

  /** The JVM's own threads and the backend's. */
  private static boolean ignored(Thread t) {
    ThreadGroup g = t.getThreadGroup();
    if (g == null || g.getName().equals("system") || g.getName().equals("InnocuousThreadGroup")) return true;
    for (; g != null; g = g.getParent()) if (g.getName().equals(Backend.GROUP)) return true;
    return false;
  }

  /** True when no started intent waits to be carried out. */
  private boolean noneStarted() {
    try {
      ShadowInstrumentation si = Shadow.extract(ShadowInstrumentation.getInstrumentation());
      Method peek = ShadowInstrumentation.class.getDeclaredMethod("peekNextStartedActivityForResult");
      peek.setAccessible(true);
      return peek.invoke(si) == null;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Intents the app started since the last look, oldest first. */
  private List<ShadowActivity.IntentForResult> drainStarted() {
    try {
      ShadowInstrumentation si = Shadow.extract(ShadowInstrumentation.getInstrumentation());
      Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
      Method plain = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivity");
      next.setAccessible(true);
      plain.setAccessible(true);
      List<ShadowActivity.IntentForResult> out = new ArrayList<>();
      for (Object o; (o = next.invoke(si)) != null; ) out.add(0, (ShadowActivity.IntentForResult) o);
      while (plain.invoke(si) != null) {}
      return out;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Starts an activity the app asked for, as Android would: its own, or a request to a device or other app. */
  private void open(Intent intent, int requestCode) {
    started.add(intent);
    Rec caller = top();
    ComponentName cn = intent.getComponent();
    if (cn == null) {
      ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
      if (ri != null && ri.activityInfo != null && pkg.equals(ri.activityInfo.packageName)) {
        ActivityInfo ai = ri.activityInfo;
        cn = new ComponentName(ai.packageName, ai.targetActivity != null ? ai.targetActivity : ai.name);
      }
    }
    Class<? extends Activity> cls = null;
    if (cn != null) {
      try {
        cls = Class.forName(cn.getClassName(), false, app.getClassLoader()).asSubclass(Activity.class);
      } catch (ClassNotFoundException | ClassCastException e) {
        cls = null;
      }
    }
    if (cls == null) {
      if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()) && caller != null) {
        allow(intent, caller);
      } else if (requestCode >= 0 && caller != null) {
        requests.add(new Request(intent, caller));
        notes.add("(host: the app asks for " + describe(intent) + "; answer with: pick FILE, or back)");
      } else {
        notes.add("(host: opens outside the app: " + describe(intent) + ")");
      }
      return;
    }
    int flags = intent.getFlags();
    int mode = ActivityInfo.LAUNCH_MULTIPLE;
    try {
      mode = app.getPackageManager().getActivityInfo(cn, 0).launchMode;
    } catch (PackageManager.NameNotFoundException e) {
      // not in the manifest: Robolectric starts it anyway
    }
    if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
      for (int i = stack.size() - 1; i >= 0; i--) end(stack.get(i));
      stack.clear();
      caller = null;
    } else {
      Rec same = null;
      for (Rec r : stack) if (r.act.getClass() == cls) same = r;
      boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP;
      if (same != null && ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK)) {
        while (top() != same) {
          Rec r = stack.remove(stack.size() - 1);
          end(r);
        }
        if (singleTop || mode >= ActivityInfo.LAUNCH_SINGLE_TASK) {
          renew(same, intent);
          return;
        }
        stack.remove(same);
        end(same);
      } else if (same != null && same == top() && singleTop) {
        renew(same, intent);
        return;
      }
    }
    Rec prev = top();
    if (prev != null && prev.resumed) {
      prev.ctl.pause();
      prev.resumed = false;
    }
    Intent i = new Intent(intent);
    i.setComponent(cn);
    Rec r = new Rec(Robolectric.buildActivity(cls, i), intent, requestCode >= 0 ? caller : null);
    stack.add(r);
    for (Rec s : stack) shadowOf(s.act).setIsTaskRoot(s == stack.get(0));
    r.ctl.setup();
    if (prev != null && stack.contains(prev) && !prev.stopped && !prev.act.isFinishing()) {
      prev.ctl.stop();
      prev.stopped = true;
    }
  }

  /** onNewIntent for an activity brought back to the top. */
  private void renew(Rec r, Intent intent) {
    if (r.resumed) r.ctl.pause();
    if (r.stopped) r.ctl.restart();
    r.ctl.newIntent(intent);
    r.ctl.resume();
    r.resumed = true;
    r.stopped = false;
  }

  /** An activity finished: the one below comes back (with the result, if it asked for one). */
  private void finish(Rec r) {
    boolean wasTop = r == top();
    stack.remove(r);
    if (r.resumed) {
      r.ctl.pause();
      r.resumed = false;
    }
    Rec back = top();
    if (wasTop && back != null && back.stopped) {
      back.ctl.restart();
      back.stopped = false;
    }
    if (r.caller != null && stack.contains(r.caller)) {
      ShadowActivity sa = shadowOf(r.act);
      deliver(r.caller, r.asked, sa.getResultCode(), sa.getResultIntent());
    }
    if (wasTop && back != null && !back.resumed) {
      back.ctl.resume();
      back.resumed = true;
    }
    end(r);
  }

  /** Stops and destroys a removed activity. */
  private void end(Rec r) {
    if (r.act.isDestroyed()) return;
    if (r.resumed) r.ctl.pause();
    if (!r.stopped) r.ctl.stop();
    r.resumed = false;
    r.stopped = true;
    r.ctl.destroy();
  }

  private void answer(Request req, int resultCode, Intent data) {
    if (stack.contains(req.caller)) deliver(req.caller, req.intent, resultCode, data);
  }

  /** onActivityResult of the activity that started this intent for a result. */
  private void deliver(Rec to, Intent asked, int resultCode, Intent data) {
    shadowOf(to.act).receiveResult(asked, resultCode, data);
    idle();
  }

  /** The system's permission dialog, answered "allow" (the result goes back as Android sends it). */
  private void allow(Intent asked, Rec caller) {
    String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    if (names == null) names = new String[0];
    shadowOf(app).grantPermissions(names);
    int[] granted = new int[names.length];
    Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
    Intent data = new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted);
    notes.add("(host: permission " + String.join(", ", names) + " allowed)");
    deliver(caller, asked, Activity.RESULT_OK, data);
  }

  private boolean tapNotification(String text) {
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    for (StatusBarNotification sbn : shadowOf(nm).getActiveNotifications()) {
      Notification n = sbn.getNotification();
      if (!title(n).contains(text) || n.contentIntent == null) continue;
      try {
        n.contentIntent.send();
      } catch (PendingIntent.CanceledException e) {
        throw new HostException("the notification's intent was cancelled");
      }
      if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) nm.cancel(sbn.getTag(), sbn.getId());
      return true;
    }
    return false;
  }

  private Class<? extends Service> messagingService() {
    Intent i = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(pkg);
    List<ResolveInfo> found = app.getPackageManager().queryIntentServices(i, 0);
    String name = !found.isEmpty() ? found.get(0).serviceInfo.name : "com.gardera.nevendo.MyFirebaseMessagingService";
    try {
      return Class.forName(name, false, app.getClassLoader()).asSubclass(Service.class);
    } catch (ClassNotFoundException e) {
      throw new HostException("no messaging service " + name);
    }
  }

  // ---------------------------------------------------------------- views

  private Rec top() {
    return stack.isEmpty() ? null : stack.get(stack.size() - 1);
  }

  /** The current activity's windows, bottom first: its own, then dialogs and popups over it. */
  private List<View> windows() {
    List<View> out = new ArrayList<>();
    Activity a = current();
    if (a == null) return out;
    View base = a.getWindow().getDecorView();
    out.add(base);
    for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
      if (v != base && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && activityOf(v.getContext()) == a) out.add(v);
    }
    return out;
  }

  private View topWindow() {
    List<View> w = windows();
    if (w.isEmpty()) throw new HostException("the app has no screen");
    return w.get(w.size() - 1);
  }

  private static Activity activityOf(Context c) {
    while (c instanceof ContextWrapper) {
      if (c instanceof Activity) return (Activity) c;
      c = ((ContextWrapper) c).getBaseContext();
    }
    return null;
  }

  /** The view with this id on the top window (a dialog takes the taps while it is open), else below it. */
  private View byId(String ref) {
    String name = ref.substring(1);
    int hash = name.lastIndexOf('#');
    int nth = hash > 0 ? Integer.parseInt(name.substring(hash + 1)) : 0;
    if (hash > 0) name = name.substring(0, hash);
    String p = pkg;
    if (name.startsWith("android:")) {
      p = "android";
      name = name.substring(8);
    }
    int id = app.getResources().getIdentifier(name, "id", p);
    if (id == 0) throw new HostException("no id named " + ref);
    List<View> ws = windows();
    for (int i = ws.size() - 1; i >= 0; i--) {
      for (View v : new Screen(ws.get(i)).views) if (v.getId() == id && nth-- == 0) return v;
      if (modal(ws.get(i))) break;
    }
    throw new HostException("no visible view " + ref);
  }

  private Screen.Item byText(String text) {
    return byText(text, View.class);
  }

  /** Scrolls the lists on the screen down, one at a time, until a row shows this text, as a finger looks for it. */
  private Screen.Item scrolledTo(String text) {
    List<View> ws = windows();
    for (int i = ws.size() - 1; i >= 0; i--) {
      for (View v : new Screen(ws.get(i)).views) {
        if (!(v instanceof AbsListView) && !(v instanceof RecyclerView)) continue;
        for (int n = 0; n < 200 && v.canScrollVertically(1); n++) {
          if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(v.getHeight() / 2);
          else v.scrollBy(0, v.getHeight() / 2);
          idle();
          Screen.Item it = byText(text);
          if (it != null) return it;
        }
      }
      if (modal(ws.get(i))) break;
    }
    return null;
  }

  /** The first item of that kind that shows this text: exactly, then ignoring case, then containing it. */
  private Screen.Item byText(String text, Class<? extends View> kind) {
    List<View> ws = windows();
    if (ws.isEmpty()) throw new HostException("the app has no screen");
    for (int pass = 0; pass < 3; pass++) {
      for (int i = ws.size() - 1; i >= 0; i--) {
        for (Screen.Item it : new Screen(ws.get(i)).items) {
          if (!kind.isInstance(it.view)) continue;
          for (String n : it.names) {
            if (pass == 0 ? n.equals(text) : pass == 1 ? n.equalsIgnoreCase(text)
                : n.toLowerCase().contains(text.toLowerCase())) return it;
          }
        }
        if (modal(ws.get(i))) break;
      }
    }
    return null;
  }

  private static boolean modal(View window) {
    return !(window.getLayoutParams() instanceof WindowManager.LayoutParams)
        || (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0;
  }

  private static android.view.Menu menuOf(View toolbar) {
    return toolbar instanceof androidx.appcompat.widget.Toolbar
        ? ((androidx.appcompat.widget.Toolbar) toolbar).getMenu()
        : ((android.widget.Toolbar) toolbar).getMenu();
  }

  /**
   * A finger's tap at the view's centre, scrolled into sight first; where it can't be reached that way,
   * the click goes to the view or the clickable row or list item that holds it.
   */
  private void click(View v) {
    Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
    v.requestRectangleOnScreen(r, true);
    idle();
    View root = v.getRootView();
    int[] at = new int[2];
    v.getLocationInWindow(at);
    int x = at[0] + v.getWidth() / 2;
    int y = at[1] + v.getHeight() / 2;
    Rect seen = new Rect();
    if (v.getWidth() > 0 && v.getGlobalVisibleRect(seen) && seen.contains(x, y) && x < root.getWidth() && y < root.getHeight()) {
      long t = SystemClock.uptimeMillis();
      MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
      MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
      root.dispatchTouchEvent(down);
      root.dispatchTouchEvent(up);
      down.recycle();
      up.recycle();
      return;
    }
    for (View t = v; t != null; ) {
      if (t.isClickable()) {
        if (t.isEnabled()) t.performClick();
        return;
      }
      ViewParent p = t.getParent();
      if (p instanceof AdapterView) {
        AdapterView<?> av = (AdapterView<?>) p;
        int pos = av.getPositionForView(t);
        av.performItemClick(t, pos, av.getItemIdAtPosition(pos));
        return;
      }
      t = p instanceof View ? (View) p : null;
    }
    v.performClick();
  }

  // ---------------------------------------------------------------- text

  private static String describe(Intent i) {
    StringBuilder b = new StringBuilder(String.valueOf(i.getAction()).replace("android.intent.action.", "")
        .replace("android.media.action.", ""));
    if (Intent.ACTION_CHOOSER.equals(i.getAction())) {
      Intent inner = parcelable(i, Intent.EXTRA_INTENT, Intent.class);
      if (inner != null) b.append(" of ").append(describe(inner));
    }
    if (i.getData() != null) b.append(' ').append(i.getData());
    if (i.getType() != null) b.append(' ').append(i.getType());
    if (i.getComponent() != null) b.append(' ').append(i.getComponent().getClassName());
    return b.toString();
  }

  private static String title(Notification n) {
    CharSequence t = n.extras.getCharSequence(Notification.EXTRA_TITLE);
    CharSequence x = n.extras.getCharSequence(Notification.EXTRA_TEXT);
    return (t != null ? t : "") + (x != null ? ": " + x : "");
  }

  private static String toastText(Toast t) {
    try {
      java.lang.reflect.Field f = Shadow.extract(t).getClass().getDeclaredField("text");
      f.setAccessible(true);
      Object s = f.get(Shadow.extract(t));
      if (s != null) return s.toString();
    } catch (ReflectiveOperationException e) {
      // fall through
    }
    return String.valueOf(ShadowToast.getTextOfLatestToast());
  }

  @SuppressWarnings("deprecation")
  private static <T extends Parcelable> T parcelable(Intent i, String key, Class<T> type) {
    Object o = i.getParcelableExtra(key);
    return type.isInstance(o) ? type.cast(o) : null;
  }

  private static String need(String s, String usage) {
    if (s.isEmpty()) throw new HostException("usage: " + usage);
    return s;
  }

  /** Calls a method that the view's class hides, as the framework would. */
  private static void call(Object o, Class<?> declared, String method) {
    try {
      Method m = declared.getDeclaredMethod(method);
      m.setAccessible(true);
      m.invoke(o);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }

  /** A user action that the screen doesn't allow (no such view, nothing to answer...). */
  public static final class HostException extends RuntimeException {
    public HostException(String message) {
      super(message);
    }
  }
}
