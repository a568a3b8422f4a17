/*
 * Binds each view of the activity_b2_bmeeting_schedule layout to a typed field, so callers reach
 * the views without their own findViewById calls. Both inflate overloads end in bind. bind looks
 * up each required id under the given root in field order and turns the included app bar and
 * loader views into their own binding objects. Only then does it call the private constructor, so
 * a returned instance has every field set. If an id cannot be found, bind throws a
 * NullPointerException naming that id rather than returning a partly filled object.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;
import com.google.android.material.button.MaterialButton;

// Estructura de enlace
public final class ActivityB2BmeetingScheduleBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it holds the view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText EtOthers;

  @NonNull
  public final AppCompatSpinner SpinnerDate;

  /**
   * A nested binding rather than a view: bind passes the view found under R.id.appBar to
   * AppBarBinding.bind and stores the result here.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final EventButton btRequest;

  @NonNull
  public final MaterialButton btUpload;

  /**
   * Typed as a LinearLayout container, not a text field; the editable fields in this binding are
   * EtOthers and tvComment.
   */
  @NonNull
  public final LinearLayout editText;

  @NonNull
  public final LinearLayout editTextComments;

  @NonNull
  public final GridLayout grid;

  /**
   * Also a nested binding, built by LoaderBinding.bind from the view found under R.id.loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatTextView noSLot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinnerVenue;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatEditText tvComment;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvMessageDate;

  @NonNull
  public final AppCompatTextView tvNoBadges;

  /**
   * Private, so bind is the only way to get an instance, and bind has already rejected every null
   * lookup before calling it.
   */
  private ActivityB2BmeetingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText EtOthers, @NonNull AppCompatSpinner SpinnerDate,
      @NonNull AppBarBinding appBar, @NonNull EventButton btRequest,
      @NonNull MaterialButton btUpload, @NonNull LinearLayout editText,
      @NonNull LinearLayout editTextComments, @NonNull GridLayout grid,
      @NonNull LoaderBinding loader, @NonNull AppCompatTextView noSLot,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatSpinner spinnerVenue,
      @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull AppCompatEditText tvComment,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvMessageDate,
      @NonNull AppCompatTextView tvNoBadges) {
    this.rootView = rootView;
    this.EtOthers = EtOthers;
    this.SpinnerDate = SpinnerDate;
    this.appBar = appBar;
    this.btRequest = btRequest;
    this.btUpload = btUpload;
    this.editText = editText;
    this.editTextComments = editTextComments;
    this.grid = grid;
    this.loader = loader;
    this.noSLot = noSLot;
    this.recyclerView = recyclerView;
    this.spinnerVenue = spinnerVenue;
    this.swipeToRefresh = swipeToRefresh;
    this.tvComment = tvComment;
    this.tvMessage = tvMessage;
    this.tvMessageDate = tvMessageDate;
    this.tvNoBadges = tvNoBadges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityB2BmeetingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityB2BmeetingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // rather than parent; parent still supplies layout params. When attachToParent is true the
    // root is added afterwards, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_b2_bmeeting_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityB2BmeetingScheduleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. Because id is
    // assigned before each lookup, it holds the id that failed, so the message names the first
    // missing view in this order.
    missingId: {
      id = R.id.EtOthers;
      AppCompatEditText EtOthers = ViewBindings.findChildViewById(rootView, id);
      if (EtOthers == null) {
        break missingId;
      }

      id = R.id.SpinnerDate;
      AppCompatSpinner SpinnerDate = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerDate == null) {
        break missingId;
      }

      // An included layout is found as a plain View and bound by its own binding class before the
      // remaining lookups run.
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.btRequest;
      EventButton btRequest = ViewBindings.findChildViewById(rootView, id);
      if (btRequest == null) {
        break missingId;
      }

      id = R.id.btUpload;
      MaterialButton btUpload = ViewBindings.findChildViewById(rootView, id);
      if (btUpload == null) {
        break missingId;
      }

      id = R.id.editText;
      LinearLayout editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextComments;
      LinearLayout editTextComments = ViewBindings.findChildViewById(rootView, id);
      if (editTextComments == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.noSLot;
      AppCompatTextView noSLot = ViewBindings.findChildViewById(rootView, id);
      if (noSLot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerVenue;
      AppCompatSpinner spinnerVenue = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVenue == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatEditText tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageDate;
      AppCompatTextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tvNoBadges;
      AppCompatTextView tvNoBadges = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBadges == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root given to bind to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityB2BmeetingScheduleBinding((ConstraintLayout) rootView, EtOthers,
          SpinnerDate, binding_appBar, btRequest, btUpload, editText, editTextComments, grid,
          binding_loader, noSLot, recyclerView, spinnerVenue, swipeToRefresh, tvComment, tvMessage,
          tvMessageDate, tvNoBadges);
    }
    // Example: if EtOthers is present but SpinnerDate is absent, id still equals R.id.SpinnerDate,
    // and the message ends with its full resource name in the form package:id/SpinnerDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
