/*
 * Binds each view of the activity_b2b_summary layout to a typed field. Both inflate overloads end
 * in bind. bind looks up each id under the given root in field order. It wraps the three included
 * views, appBar, legends and loader, in their own binding classes before building the object.
 * Because the constructor is private and bind checks each lookup for null, an instance exists only
 * when all views were found. Otherwise a NullPointerException names the first id that was absent.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

// Estructura de enlace
public final class ActivityB2bSummaryBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the root given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds an AppBarBinding made from the view under R.id.appBar rather than the view itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final MaterialButton btPrev;

  /**
   * cbIncoming and cbOutgoing are two separate checkboxes; nothing in this class links their
   * checked states.
   */
  @NonNull
  public final AppCompatCheckBox cbIncoming;

  @NonNull
  public final AppCompatCheckBox cbOutgoing;

  @NonNull
  public final ChipGroup chipGrp;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final HorizontalScrollView hsIncoming;

  /**
   * A nested binding: bind passes the view under R.id.legends to
   * LayoutLegendsCheckboxesBinding.bind and stores the result.
   */
  @NonNull
  public final LayoutLegendsCheckboxesBinding legends;

  /**
   * One of four LinearLayout fields (ll, llChips, llForPage, llIncoming), each looked up by its
   * own id.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llChips;

  @NonNull
  public final LinearLayout llForPage;

  @NonNull
  public final LinearLayout llIncoming;

  /**
   * Holds the LoaderBinding built from the view under R.id.loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatTextView pageNo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tableLayoutForB2b;

  /**
   * Private, so bind is the only caller and every argument reaching it has passed a null check.
   */
  private ActivityB2bSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull MaterialButton btNext, @NonNull MaterialButton btPrev,
      @NonNull AppCompatCheckBox cbIncoming, @NonNull AppCompatCheckBox cbOutgoing,
      @NonNull ChipGroup chipGrp, @NonNull FloatingActionButton fab,
      @NonNull HorizontalScrollView hsIncoming, @NonNull LayoutLegendsCheckboxesBinding legends,
      @NonNull LinearLayout ll, @NonNull LinearLayout llChips, @NonNull LinearLayout llForPage,
      @NonNull LinearLayout llIncoming, @NonNull LoaderBinding loader,
      @NonNull AppCompatTextView pageNo, @NonNull ScrollView scrollView,
      @NonNull TableLayout tableLayoutForB2b) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btNext = btNext;
    this.btPrev = btPrev;
    this.cbIncoming = cbIncoming;
    this.cbOutgoing = cbOutgoing;
    this.chipGrp = chipGrp;
    this.fab = fab;
    this.hsIncoming = hsIncoming;
    this.legends = legends;
    this.ll = ll;
    this.llChips = llChips;
    this.llForPage = llForPage;
    this.llIncoming = llIncoming;
    this.loader = loader;
    this.pageNo = pageNo;
    this.scrollView = scrollView;
    this.tableLayoutForB2b = tableLayoutForB2b;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityB2bSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityB2bSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind instead of parent;
    // parent still supplies layout params. When attachToParent is true the root is added
    // afterwards, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_b2b_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityB2bSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Since id is set
    // before each lookup, it names the first view missing in field order.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btNext;
      MaterialButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.btPrev;
      MaterialButton btPrev = ViewBindings.findChildViewById(rootView, id);
      if (btPrev == null) {
        break missingId;
      }

      id = R.id.cbIncoming;
      AppCompatCheckBox cbIncoming = ViewBindings.findChildViewById(rootView, id);
      if (cbIncoming == null) {
        break missingId;
      }

      id = R.id.cbOutgoing;
      AppCompatCheckBox cbOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (cbOutgoing == null) {
        break missingId;
      }

      id = R.id.chipGrp;
      ChipGroup chipGrp = ViewBindings.findChildViewById(rootView, id);
      if (chipGrp == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.hsIncoming;
      HorizontalScrollView hsIncoming = ViewBindings.findChildViewById(rootView, id);
      if (hsIncoming == null) {
        break missingId;
      }

      // The legends view is found as a plain View and handed to its own binding class before the
      // remaining lookups run.
      id = R.id.legends;
      View legends = ViewBindings.findChildViewById(rootView, id);
      if (legends == null) {
        break missingId;
      }
      LayoutLegendsCheckboxesBinding binding_legends = LayoutLegendsCheckboxesBinding.bind(legends);

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llChips;
      LinearLayout llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }

      id = R.id.llForPage;
      LinearLayout llForPage = ViewBindings.findChildViewById(rootView, id);
      if (llForPage == null) {
        break missingId;
      }

      id = R.id.llIncoming;
      LinearLayout llIncoming = ViewBindings.findChildViewById(rootView, id);
      if (llIncoming == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.pageNo;
      AppCompatTextView pageNo = ViewBindings.findChildViewById(rootView, id);
      if (pageNo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tableLayoutForB2b;
      TableLayout tableLayoutForB2b = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutForB2b == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups passed; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new ActivityB2bSummaryBinding((ConstraintLayout) rootView, binding_appBar, btNext,
          btPrev, cbIncoming, cbOutgoing, chipGrp, fab, hsIncoming, binding_legends, ll, llChips,
          llForPage, llIncoming, binding_loader, pageNo, scrollView, tableLayoutForB2b);
    }
    // Example: if every view up to cbOutgoing exists but chipGrp does not, id still equals
    // R.id.chipGrp, and the message ends with a name of the form package:id/chipGrp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
