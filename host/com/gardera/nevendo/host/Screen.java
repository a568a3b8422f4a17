/*
 * Turns a window's view tree into printed lines by walking it depth-first from the root. The walk
 * skips hidden views and views lying wholly outside the window, and it orders siblings by vertical
 * centre, then by left edge. A view that prints its own line becomes one Item, together with the
 * texts a tap may match, and the walk does not enter its children. A group with no line of its own
 * is walked into instead. After its children, a toolbar adds the menu entries not already drawn as
 * action views. Everything is filled once by the constructor, so a Screen is a snapshot.
 */
package com.gardera.nevendo.host;

import android.content.res.Resources;
import android.text.method.TransformationMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.SwitchCompat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** What one window shows: its visible views in screen order, each with the line the host prints for it. */
final class Screen {
  /** One printed line: the view (or the toolbar of an overflow menu item) and the texts a tap may name. */
  static final class Item {
    final View view;
    /**
     * This is null for view lines. Only overflow entries set it, and for those the view is the
     * toolbar.
     */
    final MenuItem menuItem;
    final String line;
    final List<String> names = new ArrayList<>();

    Item(View view, MenuItem menuItem, String line) {
      this.view = view;
      this.menuItem = menuItem;
      this.line = line;
    }
  }

  final View root;
  final List<Item> items = new ArrayList<>();
  /**
   * Holds every view the walk reached, in walk order. overflow reads it to find the action items
   * already on screen.
   */
  final List<View> views = new ArrayList<>();
  private final Resources res;
  /**
   * The root's width is 0 before layout, and then offScreen never excludes anything.
   */
  private final int width;

  Screen(View root) {
    this.root = root;
    this.res = root.getResources();
    this.width = root.getWidth();
    walk(root);
  }

  String text() {
    StringBuilder b = new StringBuilder();
    for (Item i : items) b.append(i.line).append('\n');
    return b.toString();
  }

  /** The id's entry name, "@name", or null. */
  String idName(View v) {
    // Ids whose top byte is zero, such as those from View.generateViewId, have no resource entry,
    // so the lookup is skipped.
    if (v.getId() == View.NO_ID || (v.getId() & 0xff000000) == 0) return null;
    try {
      String pkg = res.getResourcePackageName(v.getId());
      String name = res.getResourceEntryName(v.getId());
      // For example, the framework id "list" prints as "@android:list", and an app id "save"
      // prints as "@save".
      return "android".equals(pkg) ? "@android:" + name : "@" + name;
    } catch (Resources.NotFoundException e) {
      return null;
    }
  }

  private void walk(View v) {
    // A hidden or off-screen view drops its whole subtree.
    if (v.getVisibility() != View.VISIBLE || offScreen(v)) return;
    views.add(v);
    if (!describe(v) || !(v instanceof ViewGroup)) return;
    ViewGroup g = (ViewGroup) v;
    List<View> kids = new ArrayList<>();
    for (int i = 0; i < g.getChildCount(); i++) kids.add(g.getChildAt(i));
    // Example: A at y 0 with height 100 has its centre at 50, and B at y 40 with height 10 has its
    // centre at 45, so B prints first.
    kids.sort(Comparator.comparingDouble((View k) -> k.getY() + k.getHeight() / 2f).thenComparingDouble(View::getX));
    for (View k : kids) walk(k);
    // This runs after the children so that views already holds the toolbar's action item views.
    if (v instanceof androidx.appcompat.widget.Toolbar) overflow(((androidx.appcompat.widget.Toolbar) v).getMenu(), v);
    else if (v instanceof android.widget.Toolbar) overflow(((android.widget.Toolbar) v).getMenu(), v);
  }

  /** Laid out, and wholly left or right of the window (another pager page, a closed drawer). */
  private boolean offScreen(View v) {
    if (width <= 0 || v.getWidth() <= 0) return false;
    int[] at = new int[2];
    v.getLocationInWindow(at);
    // With width 1080, a pager page at x 1080 lies to the right. One at x -1080 that is 1080 wide
    // ends at 0, so it lies to the left.
    return at[0] >= width || at[0] + v.getWidth() <= 0;
  }

  /** Adds the view's line, if it shows one; false when its children are part of that line. */
  private boolean describe(View v) {
    String id = idName(v);
    String idp = id != null ? id + ": " : "";
    CharSequence desc = v.getContentDescription();
    // Counts as a click target only when it is both clickable and has a listener.
    boolean clicks = v.isClickable() && v.hasOnClickListeners();
    if (v instanceof WebView) {
      add(v, "(web page: " + ((WebView) v).getUrl() + ")");
      return false;
    }
    if (v instanceof AbsSpinner) {
      AbsSpinner s = (AbsSpinner) v;
      View sel = s.getSelectedView();
      // Without a TextView, this falls back to the selected item's string, which is "null" when
      // nothing is selected.
      String t = sel instanceof TextView ? shown((TextView) sel) : String.valueOf(s.getSelectedItem());
      add(v, "[" + idp + t + " v]", t);
      return false;
    }
    if (v instanceof RatingBar) {
      RatingBar r = (RatingBar) v;
      add(v, "[" + idp + "rating " + r.getRating() + "/" + r.getNumStars() + "]");
      return false;
    }
    if (v instanceof SeekBar) {
      SeekBar s = (SeekBar) v;
      add(v, "[" + idp + "slider " + s.getProgress() + "/" + s.getMax() + "]");
      return false;
    }
    if (v instanceof ProgressBar) {
      ProgressBar p = (ProgressBar) v;
      add(v, p.isIndeterminate() ? "(busy)" : "(progress " + p.getProgress() + "/" + p.getMax() + ")");
      return false;
    }
    if (v instanceof EditText) {
      EditText e = (EditText) v;
      String t = shown(e);
      CharSequence hint = e.getHint();
      // An empty field prints its hint in parentheses, and the hint stays among the names so a tap
      // can still find the field by it.
      add(v, "<" + idp + (t.isEmpty() && hint != null ? "(" + hint + ")" : t) + ">", t, hint);
      return false;
    }
    if (v instanceof CompoundButton) {
      CompoundButton c = (CompoundButton) v;
      boolean on = c.isChecked();
      String mark = v instanceof RadioButton ? (on ? "(o)" : "( )")
          : v instanceof Switch || v instanceof SwitchCompat ? (on ? "[on]" : "[off]")
          : on ? "[x]" : "[ ]";
      String t = shown(c);
      if (t.isEmpty() && c.getHint() != null) t = c.getHint().toString(); // an empty text shows the hint
      // The label falls back from the text to the hint, then to the id.
      add(v, mark + " " + (t.isEmpty() && id != null ? id : t), t, desc);
      return false;
    }
    if (v instanceof TextView) {
      TextView tv = (TextView) v;
      String t = shown(tv);
      // An action item showing only its icon has empty text, so its menu title is used.
      if (t.isEmpty() && v instanceof ActionMenuItemView) {
        CharSequence title = ((ActionMenuItemView) v).getItemData().getTitle();
        t = title != null ? title.toString() : "";
      }
      if (t.isEmpty()) {
        // Empty, non-clicking text that is not a Button prints nothing.
        if (clicks || v instanceof android.widget.Button) add(v, "[" + (desc != null ? desc : id != null ? id : "button") + "]", desc);
      } else if (clicks || v instanceof android.widget.Button || v instanceof ActionMenuItemView) {
        add(v, "[" + t + "]", t, tv.getText(), desc);
      } else {
        add(v, t, t, tv.getText());
      }
      return false;
    }
    if (v instanceof ImageView || !(v instanceof ViewGroup)) {
      if (clicks) add(v, "[" + (desc != null ? desc : id != null ? id : "image") + "]", desc);
      return false;
    }
    // true means a plain group with no line of its own, so walk descends into its children.
    return true;
  }

  private void overflow(Menu menu, View toolbar) {
    Set<MenuItem> shown = new HashSet<>();
    for (View w : views) if (w instanceof ActionMenuItemView) shown.add(((ActionMenuItemView) w).getItemData());
    for (int i = 0; i < menu.size(); i++) {
      MenuItem m = menu.getItem(i);
      // Hidden items, untitled items and items already drawn as action views are skipped, so each
      // entry prints once.
      if (!m.isVisible() || shown.contains(m) || m.getTitle() == null) continue;
      Item it = new Item(toolbar, m, "[menu: " + m.getTitle() + "]");
      it.names.add(m.getTitle().toString());
      items.add(it);
    }
  }

  private void add(View v, String line, CharSequence... names) {
    // Continuation lines are indented two spaces so a multi-line text stays one block in text().
    Item it = new Item(v, null, line.replace("\n", "\n  "));
    for (CharSequence n : names) if (n != null && n.length() > 0) it.names.add(n.toString().trim());
    items.add(it);
  }

  /** The text as drawn: all-caps and password transformations applied. */
  static String shown(TextView tv) {
    CharSequence t = tv.getText();
    if (t == null) return "";
    TransformationMethod tm = tv.getTransformationMethod();
    if (tm != null) {
      CharSequence x = tm.getTransformation(t, tv);
      if (x != null) t = x;
    }
    StringBuilder b = new StringBuilder(t.length());
    // Copying char by char drops any spans, which leaves plain text after the transformation, for
    // example password dots or all caps.
    for (int i = 0; i < t.length(); i++) b.append(t.charAt(i));
    return b.toString().trim();
  }
}
