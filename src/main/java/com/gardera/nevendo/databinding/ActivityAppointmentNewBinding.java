/*
 * Binds the activity_appointment_new layout's six buttons, two edit texts, button row, scroll view
 * and toolbar to typed final fields. inflate creates the tree and passes its root to bind. bind
 * looks up eleven children by id in a set order and builds the instance only when all are present,
 * otherwise it throws with the first missing id. The root is held as a ConstraintLayout, and the
 * toolbar is held as an AppBarBinding built from the view found under R.id.toolbar1.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityAppointmentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btcancel and btreq are EventButton while the other four buttons are AppCompatButton. The
   * layout must keep these view classes, or the typed assignments in bind fail with
   * ClassCastException at runtime.
   */
  @NonNull
  public final EventButton btcancel;

  @NonNull
  public final AppCompatButton btdate;

  @NonNull
  public final AppCompatButton btdelegate;

  @NonNull
  public final AppCompatButton btfrom;

  @NonNull
  public final EventButton btreq;

  @NonNull
  public final AppCompatButton btto;

  @NonNull
  public final AppCompatEditText etloc;

  @NonNull
  public final AppCompatEditText etremarks;

  @NonNull
  public final LinearLayout llbuttons;

  @NonNull
  public final ScrollView scroll;

  /**
   * Nested toolbar binding, wrapping the view found under R.id.toolbar1, not that raw view.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAppointmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton btcancel, @NonNull AppCompatButton btdate,
      @NonNull AppCompatButton btdelegate, @NonNull AppCompatButton btfrom,
      @NonNull EventButton btreq, @NonNull AppCompatButton btto, @NonNull AppCompatEditText etloc,
      @NonNull AppCompatEditText etremarks, @NonNull LinearLayout llbuttons,
      @NonNull ScrollView scroll, @NonNull AppBarBinding toolbar1) {
    this.rootView = rootView;
    this.btcancel = btcancel;
    this.btdate = btdate;
    this.btdelegate = btdelegate;
    this.btfrom = btfrom;
    this.btreq = btreq;
    this.btto = btto;
    this.etloc = etloc;
    this.etremarks = etremarks;
    this.llbuttons = llbuttons;
    this.scroll = scroll;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root has no container layout parameters until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which is what
    // bind expects; attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.activity_appointment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block with id unchanged; falling through to the
    // return needs all eleven lookups to succeed.
    missingId: {
      id = R.id.btcancel;
      EventButton btcancel = ViewBindings.findChildViewById(rootView, id);
      if (btcancel == null) {
        break missingId;
      }

      id = R.id.btdate;
      AppCompatButton btdate = ViewBindings.findChildViewById(rootView, id);
      if (btdate == null) {
        break missingId;
      }

      id = R.id.btdelegate;
      AppCompatButton btdelegate = ViewBindings.findChildViewById(rootView, id);
      if (btdelegate == null) {
        break missingId;
      }

      id = R.id.btfrom;
      AppCompatButton btfrom = ViewBindings.findChildViewById(rootView, id);
      if (btfrom == null) {
        break missingId;
      }

      id = R.id.btreq;
      EventButton btreq = ViewBindings.findChildViewById(rootView, id);
      if (btreq == null) {
        break missingId;
      }

      id = R.id.btto;
      AppCompatButton btto = ViewBindings.findChildViewById(rootView, id);
      if (btto == null) {
        break missingId;
      }

      id = R.id.etloc;
      AppCompatEditText etloc = ViewBindings.findChildViewById(rootView, id);
      if (etloc == null) {
        break missingId;
      }

      id = R.id.etremarks;
      AppCompatEditText etremarks = ViewBindings.findChildViewById(rootView, id);
      if (etremarks == null) {
        break missingId;
      }

      id = R.id.llbuttons;
      LinearLayout llbuttons = ViewBindings.findChildViewById(rootView, id);
      if (llbuttons == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // Built only after the null check above, so AppBarBinding.bind always gets a real view.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      // The root must be a ConstraintLayout; passing any other root type fails here with
      // ClassCastException.
      return new ActivityAppointmentNewBinding((ConstraintLayout) rootView, btcancel, btdate,
          btdelegate, btfrom, btreq, btto, etloc, etremarks, llbuttons, scroll, binding_toolbar1);
    }
    // Lookups stop at the first failure, so if etloc and etremarks are both missing, only etloc is
    // named, because it is checked first. getResourceName gives the id's package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
