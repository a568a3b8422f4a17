/*
 * Binds the fragment_appointments layout to typed references: the root LinearLayout plus 34
 * RecyclerView and 34 TextView children, paired by a shared numeric suffix. Callers either inflate
 * the layout through one of the two inflate overloads or hand an already-inflated tree to bind,
 * and both paths end in bind. bind looks up every child by its resource ID in a fixed order and
 * builds the object only when all 68 are present. The first absent ID aborts with an exception
 * naming that ID. Every field is final, so a binding always reflects the view tree it was made
 * from, and a newly inflated tree needs a new binding.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

/**
 * Instances come only from bind, because the constructor is private; callers read the public final
 * fields directly and use getRoot for the top-level view.
 */
public final class FragmentAppointmentsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the root it is given, so a
   * root of any other type fails there with a ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the 34 RecyclerView fields. Each list field has a TextView field with the same
   * suffix, for example list1000 and tv1000, and bind finds both under the same root.
   */
  @NonNull
  public final RecyclerView list1000;

  @NonNull
  public final RecyclerView list1030;

  @NonNull
  public final RecyclerView list1100;

  @NonNull
  public final RecyclerView list1130;

  @NonNull
  public final RecyclerView list1200;

  @NonNull
  public final RecyclerView list1230;

  @NonNull
  public final RecyclerView list1300;

  @NonNull
  public final RecyclerView list1330;

  @NonNull
  public final RecyclerView list1400;

  @NonNull
  public final RecyclerView list1430;

  @NonNull
  public final RecyclerView list1500;

  @NonNull
  public final RecyclerView list1530;

  @NonNull
  public final RecyclerView list1600;

  @NonNull
  public final RecyclerView list1630;

  @NonNull
  public final RecyclerView list1700;

  @NonNull
  public final RecyclerView list1730;

  @NonNull
  public final RecyclerView list1800;

  @NonNull
  public final RecyclerView list1830;

  @NonNull
  public final RecyclerView list1900;

  @NonNull
  public final RecyclerView list1930;

  @NonNull
  public final RecyclerView list2000;

  @NonNull
  public final RecyclerView list2030;

  @NonNull
  public final RecyclerView list2100;

  @NonNull
  public final RecyclerView list2130;

  @NonNull
  public final RecyclerView list2200;

  @NonNull
  public final RecyclerView list2230;

  @NonNull
  public final RecyclerView list2300;

  @NonNull
  public final RecyclerView list2330;

  /**
   * Declared after list2330 because the fields follow string order of their names, where 7 sorts
   * after 2. The parameters, the assignments, the lookups and the constructor call all use this
   * same order, so a new view must be inserted at its sorted place in each of them to keep them
   * aligned.
   */
  @NonNull
  public final RecyclerView list700;

  @NonNull
  public final RecyclerView list730;

  @NonNull
  public final RecyclerView list800;

  @NonNull
  public final RecyclerView list830;

  @NonNull
  public final RecyclerView list900;

  @NonNull
  public final RecyclerView list930;

  /**
   * First of the 34 TextView fields; every RecyclerView comes before it, so the constructor's
   * positional arguments split into one block of lists followed by one block of text views.
   */
  @NonNull
  public final TextView tv1000;

  @NonNull
  public final TextView tv1030;

  @NonNull
  public final TextView tv1100;

  @NonNull
  public final TextView tv1130;

  @NonNull
  public final TextView tv1200;

  @NonNull
  public final TextView tv1230;

  @NonNull
  public final TextView tv1300;

  @NonNull
  public final TextView tv1330;

  @NonNull
  public final TextView tv1400;

  @NonNull
  public final TextView tv1430;

  @NonNull
  public final TextView tv1500;

  @NonNull
  public final TextView tv1530;

  @NonNull
  public final TextView tv1600;

  @NonNull
  public final TextView tv1630;

  @NonNull
  public final TextView tv1700;

  @NonNull
  public final TextView tv1730;

  @NonNull
  public final TextView tv1800;

  @NonNull
  public final TextView tv1830;

  @NonNull
  public final TextView tv1900;

  @NonNull
  public final TextView tv1930;

  @NonNull
  public final TextView tv2000;

  @NonNull
  public final TextView tv2030;

  @NonNull
  public final TextView tv2100;

  @NonNull
  public final TextView tv2130;

  @NonNull
  public final TextView tv2200;

  @NonNull
  public final TextView tv2230;

  @NonNull
  public final TextView tv2300;

  @NonNull
  public final TextView tv2330;

  /**
   * Like list700, this sorts after tv2330 by string order, and the constructor parameter and the
   * lookup in bind sit at the same relative place.
   */
  @NonNull
  public final TextView tv700;

  @NonNull
  public final TextView tv730;

  @NonNull
  public final TextView tv800;

  @NonNull
  public final TextView tv830;

  @NonNull
  public final TextView tv900;

  @NonNull
  public final TextView tv930;

  /**
   * Takes the root, then 34 RecyclerViews, then 34 TextViews, 69 parameters in total, and only
   * stores them. Arguments are positional and many share a type, so a reordered call would still
   * compile but would put, say, list1030's view into list1000; bind's call must name them in
   * exactly this order.
   */
  private FragmentAppointmentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list1000, @NonNull RecyclerView list1030, @NonNull RecyclerView list1100,
      @NonNull RecyclerView list1130, @NonNull RecyclerView list1200, @NonNull RecyclerView list1230,
      @NonNull RecyclerView list1300, @NonNull RecyclerView list1330, @NonNull RecyclerView list1400,
      @NonNull RecyclerView list1430, @NonNull RecyclerView list1500, @NonNull RecyclerView list1530,
      @NonNull RecyclerView list1600, @NonNull RecyclerView list1630, @NonNull RecyclerView list1700,
      @NonNull RecyclerView list1730, @NonNull RecyclerView list1800, @NonNull RecyclerView list1830,
      @NonNull RecyclerView list1900, @NonNull RecyclerView list1930, @NonNull RecyclerView list2000,
      @NonNull RecyclerView list2030, @NonNull RecyclerView list2100, @NonNull RecyclerView list2130,
      @NonNull RecyclerView list2200, @NonNull RecyclerView list2230, @NonNull RecyclerView list2300,
      @NonNull RecyclerView list2330, @NonNull RecyclerView list700, @NonNull RecyclerView list730,
      @NonNull RecyclerView list800, @NonNull RecyclerView list830, @NonNull RecyclerView list900,
      @NonNull RecyclerView list930, @NonNull TextView tv1000, @NonNull TextView tv1030,
      @NonNull TextView tv1100, @NonNull TextView tv1130, @NonNull TextView tv1200,
      @NonNull TextView tv1230, @NonNull TextView tv1300, @NonNull TextView tv1330,
      @NonNull TextView tv1400, @NonNull TextView tv1430, @NonNull TextView tv1500,
      @NonNull TextView tv1530, @NonNull TextView tv1600, @NonNull TextView tv1630,
      @NonNull TextView tv1700, @NonNull TextView tv1730, @NonNull TextView tv1800,
      @NonNull TextView tv1830, @NonNull TextView tv1900, @NonNull TextView tv1930,
      @NonNull TextView tv2000, @NonNull TextView tv2030, @NonNull TextView tv2100,
      @NonNull TextView tv2130, @NonNull TextView tv2200, @NonNull TextView tv2230,
      @NonNull TextView tv2300, @NonNull TextView tv2330, @NonNull TextView tv700,
      @NonNull TextView tv730, @NonNull TextView tv800, @NonNull TextView tv830,
      @NonNull TextView tv900, @NonNull TextView tv930) {
    // Stored without null checks, relying on bind having already rejected every null lookup; the
    // @NonNull annotations state that rule but do not enforce it at run time.
    this.rootView = rootView;
    this.list1000 = list1000;
    this.list1030 = list1030;
    this.list1100 = list1100;
    this.list1130 = list1130;
    this.list1200 = list1200;
    this.list1230 = list1230;
    this.list1300 = list1300;
    this.list1330 = list1330;
    this.list1400 = list1400;
    this.list1430 = list1430;
    this.list1500 = list1500;
    this.list1530 = list1530;
    this.list1600 = list1600;
    this.list1630 = list1630;
    this.list1700 = list1700;
    this.list1730 = list1730;
    this.list1800 = list1800;
    this.list1830 = list1830;
    this.list1900 = list1900;
    this.list1930 = list1930;
    this.list2000 = list2000;
    this.list2030 = list2030;
    this.list2100 = list2100;
    this.list2130 = list2130;
    this.list2200 = list2200;
    this.list2230 = list2230;
    this.list2300 = list2300;
    this.list2330 = list2330;
    this.list700 = list700;
    this.list730 = list730;
    this.list800 = list800;
    this.list830 = list830;
    this.list900 = list900;
    this.list930 = list930;
    // TextView assignments begin here, after all 34 RecyclerViews, mirroring the parameter order.
    this.tv1000 = tv1000;
    this.tv1030 = tv1030;
    this.tv1100 = tv1100;
    this.tv1130 = tv1130;
    this.tv1200 = tv1200;
    this.tv1230 = tv1230;
    this.tv1300 = tv1300;
    this.tv1330 = tv1330;
    this.tv1400 = tv1400;
    this.tv1430 = tv1430;
    this.tv1500 = tv1500;
    this.tv1530 = tv1530;
    this.tv1600 = tv1600;
    this.tv1630 = tv1630;
    this.tv1700 = tv1700;
    this.tv1730 = tv1730;
    this.tv1800 = tv1800;
    this.tv1830 = tv1830;
    this.tv1900 = tv1900;
    this.tv1930 = tv1930;
    this.tv2000 = tv2000;
    this.tv2030 = tv2030;
    this.tv2100 = tv2100;
    this.tv2130 = tv2130;
    this.tv2200 = tv2200;
    this.tv2230 = tv2230;
    this.tv2300 = tv2300;
    this.tv2330 = tv2330;
    this.tv700 = tv700;
    this.tv730 = tv730;
    this.tv800 = tv800;
    this.tv830 = tv830;
    this.tv900 = tv900;
    this.tv930 = tv930;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, exactly as inflate(inflater, null, false). With a
   * null parent the inflater has no container to build layout parameters from, so the root's own
   * layout attributes are not applied.
   */
  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_appointments and builds the binding from the new root. When attachToParent
   * is true, parent must be non-null because addView is called on it directly. When it is false,
   * parent may be null and, if given, only supplies layout parameters for the root.
   */
  @NonNull
  public static FragmentAppointmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches afterwards, so root is the inflated layout
    // itself. If attachToParent were passed through, inflate would return parent instead, and bind
    // would then search parent's tree and cast parent to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_appointments, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, keeping the layout parameters built from parent
      // during inflation.
      parent.addView(root);
    }
    // Every route to a binding goes through bind, so a layout edit that drops any of the 68 IDs
    // fails here, at inflation time, instead of later when a field is read.
    return bind(root);
  }

  /**
   * Builds a binding from a root that already holds the fragment_appointments children, such as a
   * view inflated outside this class. Each child is looked up once, 68 lookups in all, and the
   * method either returns a complete instance or throws; it never returns a partly filled one.
   */
  @NonNull
  public static FragmentAppointmentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set immediately before every lookup, so when a lookup returns null and the break
    // leaves this block, id still holds the missing view's ID. Example: if list1030 is absent,
    // list1000 succeeds, id becomes R.id.list1030, the lookup yields null, and control jumps past
    // the return to build the error from that ID; none of the later IDs are checked.
    missingId: {
      // Each lookup searches below rootView by ID, and the result takes the type of the variable
      // it is assigned to, so a view with this ID but of another class fails with a
      // ClassCastException instead of reaching the break.
      id = R.id.list1000;
      RecyclerView list1000 = ViewBindings.findChildViewById(rootView, id);
      if (list1000 == null) {
        break missingId;
      }

      id = R.id.list1030;
      RecyclerView list1030 = ViewBindings.findChildViewById(rootView, id);
      if (list1030 == null) {
        break missingId;
      }

      id = R.id.list1100;
      RecyclerView list1100 = ViewBindings.findChildViewById(rootView, id);
      if (list1100 == null) {
        break missingId;
      }

      id = R.id.list1130;
      RecyclerView list1130 = ViewBindings.findChildViewById(rootView, id);
      if (list1130 == null) {
        break missingId;
      }

      id = R.id.list1200;
      RecyclerView list1200 = ViewBindings.findChildViewById(rootView, id);
      if (list1200 == null) {
        break missingId;
      }

      id = R.id.list1230;
      RecyclerView list1230 = ViewBindings.findChildViewById(rootView, id);
      if (list1230 == null) {
        break missingId;
      }

      id = R.id.list1300;
      RecyclerView list1300 = ViewBindings.findChildViewById(rootView, id);
      if (list1300 == null) {
        break missingId;
      }

      id = R.id.list1330;
      RecyclerView list1330 = ViewBindings.findChildViewById(rootView, id);
      if (list1330 == null) {
        break missingId;
      }

      id = R.id.list1400;
      RecyclerView list1400 = ViewBindings.findChildViewById(rootView, id);
      if (list1400 == null) {
        break missingId;
      }

      id = R.id.list1430;
      RecyclerView list1430 = ViewBindings.findChildViewById(rootView, id);
      if (list1430 == null) {
        break missingId;
      }

      id = R.id.list1500;
      RecyclerView list1500 = ViewBindings.findChildViewById(rootView, id);
      if (list1500 == null) {
        break missingId;
      }

      id = R.id.list1530;
      RecyclerView list1530 = ViewBindings.findChildViewById(rootView, id);
      if (list1530 == null) {
        break missingId;
      }

      id = R.id.list1600;
      RecyclerView list1600 = ViewBindings.findChildViewById(rootView, id);
      if (list1600 == null) {
        break missingId;
      }

      id = R.id.list1630;
      RecyclerView list1630 = ViewBindings.findChildViewById(rootView, id);
      if (list1630 == null) {
        break missingId;
      }

      id = R.id.list1700;
      RecyclerView list1700 = ViewBindings.findChildViewById(rootView, id);
      if (list1700 == null) {
        break missingId;
      }

      id = R.id.list1730;
      RecyclerView list1730 = ViewBindings.findChildViewById(rootView, id);
      if (list1730 == null) {
        break missingId;
      }

      id = R.id.list1800;
      RecyclerView list1800 = ViewBindings.findChildViewById(rootView, id);
      if (list1800 == null) {
        break missingId;
      }

      id = R.id.list1830;
      RecyclerView list1830 = ViewBindings.findChildViewById(rootView, id);
      if (list1830 == null) {
        break missingId;
      }

      id = R.id.list1900;
      RecyclerView list1900 = ViewBindings.findChildViewById(rootView, id);
      if (list1900 == null) {
        break missingId;
      }

      id = R.id.list1930;
      RecyclerView list1930 = ViewBindings.findChildViewById(rootView, id);
      if (list1930 == null) {
        break missingId;
      }

      id = R.id.list2000;
      RecyclerView list2000 = ViewBindings.findChildViewById(rootView, id);
      if (list2000 == null) {
        break missingId;
      }

      id = R.id.list2030;
      RecyclerView list2030 = ViewBindings.findChildViewById(rootView, id);
      if (list2030 == null) {
        break missingId;
      }

      id = R.id.list2100;
      RecyclerView list2100 = ViewBindings.findChildViewById(rootView, id);
      if (list2100 == null) {
        break missingId;
      }

      id = R.id.list2130;
      RecyclerView list2130 = ViewBindings.findChildViewById(rootView, id);
      if (list2130 == null) {
        break missingId;
      }

      id = R.id.list2200;
      RecyclerView list2200 = ViewBindings.findChildViewById(rootView, id);
      if (list2200 == null) {
        break missingId;
      }

      id = R.id.list2230;
      RecyclerView list2230 = ViewBindings.findChildViewById(rootView, id);
      if (list2230 == null) {
        break missingId;
      }

      id = R.id.list2300;
      RecyclerView list2300 = ViewBindings.findChildViewById(rootView, id);
      if (list2300 == null) {
        break missingId;
      }

      id = R.id.list2330;
      RecyclerView list2330 = ViewBindings.findChildViewById(rootView, id);
      if (list2330 == null) {
        break missingId;
      }

      // Lookups follow the same string order as the fields, so list700 through list930 are checked
      // after list2330; this order only decides which missing ID gets reported when several are
      // absent.
      id = R.id.list700;
      RecyclerView list700 = ViewBindings.findChildViewById(rootView, id);
      if (list700 == null) {
        break missingId;
      }

      id = R.id.list730;
      RecyclerView list730 = ViewBindings.findChildViewById(rootView, id);
      if (list730 == null) {
        break missingId;
      }

      id = R.id.list800;
      RecyclerView list800 = ViewBindings.findChildViewById(rootView, id);
      if (list800 == null) {
        break missingId;
      }

      id = R.id.list830;
      RecyclerView list830 = ViewBindings.findChildViewById(rootView, id);
      if (list830 == null) {
        break missingId;
      }

      id = R.id.list900;
      RecyclerView list900 = ViewBindings.findChildViewById(rootView, id);
      if (list900 == null) {
        break missingId;
      }

      id = R.id.list930;
      RecyclerView list930 = ViewBindings.findChildViewById(rootView, id);
      if (list930 == null) {
        break missingId;
      }

      // TextView lookups start only after all 34 RecyclerViews were found, so a layout lacking
      // both a list view and a tv view reports the list view's ID.
      id = R.id.tv1000;
      TextView tv1000 = ViewBindings.findChildViewById(rootView, id);
      if (tv1000 == null) {
        break missingId;
      }

      id = R.id.tv1030;
      TextView tv1030 = ViewBindings.findChildViewById(rootView, id);
      if (tv1030 == null) {
        break missingId;
      }

      id = R.id.tv1100;
      TextView tv1100 = ViewBindings.findChildViewById(rootView, id);
      if (tv1100 == null) {
        break missingId;
      }

      id = R.id.tv1130;
      TextView tv1130 = ViewBindings.findChildViewById(rootView, id);
      if (tv1130 == null) {
        break missingId;
      }

      id = R.id.tv1200;
      TextView tv1200 = ViewBindings.findChildViewById(rootView, id);
      if (tv1200 == null) {
        break missingId;
      }

      id = R.id.tv1230;
      TextView tv1230 = ViewBindings.findChildViewById(rootView, id);
      if (tv1230 == null) {
        break missingId;
      }

      id = R.id.tv1300;
      TextView tv1300 = ViewBindings.findChildViewById(rootView, id);
      if (tv1300 == null) {
        break missingId;
      }

      id = R.id.tv1330;
      TextView tv1330 = ViewBindings.findChildViewById(rootView, id);
      if (tv1330 == null) {
        break missingId;
      }

      id = R.id.tv1400;
      TextView tv1400 = ViewBindings.findChildViewById(rootView, id);
      if (tv1400 == null) {
        break missingId;
      }

      id = R.id.tv1430;
      TextView tv1430 = ViewBindings.findChildViewById(rootView, id);
      if (tv1430 == null) {
        break missingId;
      }

      id = R.id.tv1500;
      TextView tv1500 = ViewBindings.findChildViewById(rootView, id);
      if (tv1500 == null) {
        break missingId;
      }

      id = R.id.tv1530;
      TextView tv1530 = ViewBindings.findChildViewById(rootView, id);
      if (tv1530 == null) {
        break missingId;
      }

      id = R.id.tv1600;
      TextView tv1600 = ViewBindings.findChildViewById(rootView, id);
      if (tv1600 == null) {
        break missingId;
      }

      id = R.id.tv1630;
      TextView tv1630 = ViewBindings.findChildViewById(rootView, id);
      if (tv1630 == null) {
        break missingId;
      }

      id = R.id.tv1700;
      TextView tv1700 = ViewBindings.findChildViewById(rootView, id);
      if (tv1700 == null) {
        break missingId;
      }

      id = R.id.tv1730;
      TextView tv1730 = ViewBindings.findChildViewById(rootView, id);
      if (tv1730 == null) {
        break missingId;
      }

      id = R.id.tv1800;
      TextView tv1800 = ViewBindings.findChildViewById(rootView, id);
      if (tv1800 == null) {
        break missingId;
      }

      id = R.id.tv1830;
      TextView tv1830 = ViewBindings.findChildViewById(rootView, id);
      if (tv1830 == null) {
        break missingId;
      }

      id = R.id.tv1900;
      TextView tv1900 = ViewBindings.findChildViewById(rootView, id);
      if (tv1900 == null) {
        break missingId;
      }

      id = R.id.tv1930;
      TextView tv1930 = ViewBindings.findChildViewById(rootView, id);
      if (tv1930 == null) {
        break missingId;
      }

      id = R.id.tv2000;
      TextView tv2000 = ViewBindings.findChildViewById(rootView, id);
      if (tv2000 == null) {
        break missingId;
      }

      id = R.id.tv2030;
      TextView tv2030 = ViewBindings.findChildViewById(rootView, id);
      if (tv2030 == null) {
        break missingId;
      }

      id = R.id.tv2100;
      TextView tv2100 = ViewBindings.findChildViewById(rootView, id);
      if (tv2100 == null) {
        break missingId;
      }

      id = R.id.tv2130;
      TextView tv2130 = ViewBindings.findChildViewById(rootView, id);
      if (tv2130 == null) {
        break missingId;
      }

      id = R.id.tv2200;
      TextView tv2200 = ViewBindings.findChildViewById(rootView, id);
      if (tv2200 == null) {
        break missingId;
      }

      id = R.id.tv2230;
      TextView tv2230 = ViewBindings.findChildViewById(rootView, id);
      if (tv2230 == null) {
        break missingId;
      }

      id = R.id.tv2300;
      TextView tv2300 = ViewBindings.findChildViewById(rootView, id);
      if (tv2300 == null) {
        break missingId;
      }

      id = R.id.tv2330;
      TextView tv2330 = ViewBindings.findChildViewById(rootView, id);
      if (tv2330 == null) {
        break missingId;
      }

      id = R.id.tv700;
      TextView tv700 = ViewBindings.findChildViewById(rootView, id);
      if (tv700 == null) {
        break missingId;
      }

      id = R.id.tv730;
      TextView tv730 = ViewBindings.findChildViewById(rootView, id);
      if (tv730 == null) {
        break missingId;
      }

      id = R.id.tv800;
      TextView tv800 = ViewBindings.findChildViewById(rootView, id);
      if (tv800 == null) {
        break missingId;
      }

      id = R.id.tv830;
      TextView tv830 = ViewBindings.findChildViewById(rootView, id);
      if (tv830 == null) {
        break missingId;
      }

      id = R.id.tv900;
      TextView tv900 = ViewBindings.findChildViewById(rootView, id);
      if (tv900 == null) {
        break missingId;
      }

      // Last lookup; getting past it to the return means all 68 children exist under rootView.
      id = R.id.tv930;
      TextView tv930 = ViewBindings.findChildViewById(rootView, id);
      if (tv930 == null) {
        break missingId;
      }

      // The cast holds for roots produced by inflate, whose layout root is a LinearLayout; a root
      // of another type passed to bind directly fails here. The arguments must keep the
      // constructor's parameter order exactly.
      return new FragmentAppointmentsBinding((LinearLayout) rootView, list1000, list1030, list1100,
          list1130, list1200, list1230, list1300, list1330, list1400, list1430, list1500, list1530,
          list1600, list1630, list1700, list1730, list1800, list1830, list1900, list1930, list2000,
          list2030, list2100, list2130, list2200, list2230, list2300, list2330, list700, list730,
          list800, list830, list900, list930, tv1000, tv1030, tv1100, tv1130, tv1200, tv1230,
          tv1300, tv1330, tv1400, tv1430, tv1500, tv1530, tv1600, tv1630, tv1700, tv1730, tv1800,
          tv1830, tv1900, tv1930, tv2000, tv2030, tv2100, tv2130, tv2200, tv2230, tv2300, tv2330,
          tv700, tv730, tv800, tv830, tv900, tv930);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // turns that ID into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as a NullPointerException, so callers need to catch only
    // that type. When inflate was called with attachToParent true, the root was already added to
    // parent before this throw and stays there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
