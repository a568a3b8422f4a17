/*
 * Binds each view of the activity_b2b_meet layout to a typed field. Both inflate overloads end in
 * bind. bind resolves each id under the root in field order and wraps the included appBar and
 * loader views in their own bindings. Only then does it build the object, so any returned instance
 * has all fields set. A missing id stops the lookups and throws a NullPointerException that names
 * it.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

// Estructura de enlace
public final class ActivityB2bMeetBinding implements ViewBinding {
  /**
   * Private, returned by getRoot; it is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds an AppBarBinding made from the view under R.id.appBar, not the view itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton btNext;

  @NonNull
  public final MaterialButton btPrev;

  @NonNull
  public final AppCompatImageView btnFilter;

  /**
   * Here editText is an AppCompatEditText, unlike the LinearLayout of the same name in
   * ActivityB2BmeetingScheduleBinding.
   */
  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final LinearLayout ll;

  /**
   * Holds the LoaderBinding built from the view under R.id.loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatTextView pageNo;

  /**
   * Only the card container is bound; views inside it that have no field of their own must be
   * reached through this card.
   */
  @NonNull
  public final MaterialCardView spinnerLayoutForB2b;

  @NonNull
  public final TableLayout tableLayoutForB2b;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivityB2bMeetBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialButton btNext, @NonNull MaterialButton btPrev,
      @NonNull AppCompatImageView btnFilter, @NonNull AppCompatEditText editText,
      @NonNull AppCompatImageView imgSearch, @NonNull LinearLayout ll, @NonNull LoaderBinding loader,
      @NonNull AppCompatTextView pageNo, @NonNull MaterialCardView spinnerLayoutForB2b,
      @NonNull TableLayout tableLayoutForB2b) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btNext = btNext;
    this.btPrev = btPrev;
    this.btnFilter = btnFilter;
    this.editText = editText;
    this.imgSearch = imgSearch;
    this.ll = ll;
    this.loader = loader;
    this.pageNo = pageNo;
    this.spinnerLayoutForB2b = spinnerLayoutForB2b;
    this.tableLayoutForB2b = tableLayoutForB2b;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityB2bMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityB2bMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind while still taking layout
    // params from parent; a true attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_b2b_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityB2bMeetBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the throw below with id still holding the id that failed,
    // so later views are not looked up.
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

      id = R.id.btnFilter;
      AppCompatImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.spinnerLayoutForB2b;
      MaterialCardView spinnerLayoutForB2b = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutForB2b == null) {
        break missingId;
      }

      id = R.id.tableLayoutForB2b;
      TableLayout tableLayoutForB2b = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutForB2b == null) {
        break missingId;
      }

      // Runs only after all lookups passed; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ActivityB2bMeetBinding((ConstraintLayout) rootView, binding_appBar, btNext, btPrev,
          btnFilter, editText, imgSearch, ll, binding_loader, pageNo, spinnerLayoutForB2b,
          tableLayoutForB2b);
    }
    // Example: if btNext is missing, id still equals R.id.btNext, and the message ends with a name
    // of the form package:id/btNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
