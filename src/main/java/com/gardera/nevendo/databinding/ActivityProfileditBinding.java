/*
 * Inflates or wraps the profile-edit layout and exposes seventeen typed references. Two of them,
 * llscan and toolbar1, are bindings for nested layouts rather than plain views. Both inflate
 * overloads end in bind, which resolves ids under the root one at a time in the order the fields
 * are declared. The first absent id aborts the whole bind with a NullPointerException, so a holder
 * either has every reference set or is never created. All fields are final, so a holder keeps the
 * same view objects for its lifetime.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

public final class ActivityProfileditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btpwd;

  @NonNull
  public final EventButton btupdate;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etbio;

  @NonNull
  public final AppCompatEditText etcompany;

  @NonNull
  public final AppCompatEditText etdesignation;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout lllv;

  @NonNull
  public final LinearLayout llpwd2;

  @NonNull
  public final LinearLayout llpwdbt;

  /**
   * Wraps the nested layout found under the llscan id. Its inner views are reached through this
   * binding, not as fields of this class.
   */
  @NonNull
  public final ScanButtonBinding llscan;

  @NonNull
  public final ProgressBar progress;

  /**
   * Like llscan, a nested binding, built from the view found under the toolbar1 id.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvemail;

  @NonNull
  public final AppCompatTextView tvname;

  @NonNull
  public final AppCompatTextView tvphone;

  /**
   * Takes the nested bindings already built, so no lookup happens here and nothing can fail.
   * Argument order must match the field list, because several parameters share a type, such as the
   * four AppCompatEditText values.
   */
  private ActivityProfileditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btpwd, @NonNull EventButton btupdate, @NonNull CardView card,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etbio,
      @NonNull AppCompatEditText etcompany, @NonNull AppCompatEditText etdesignation,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout lllv, @NonNull LinearLayout llpwd2,
      @NonNull LinearLayout llpwdbt, @NonNull ScanButtonBinding llscan,
      @NonNull ProgressBar progress, @NonNull AppBarBinding toolbar1,
      @NonNull AppCompatTextView tvemail, @NonNull AppCompatTextView tvname,
      @NonNull AppCompatTextView tvphone) {
    this.rootView = rootView;
    this.btpwd = btpwd;
    this.btupdate = btupdate;
    this.card = card;
    this.etPassword = etPassword;
    this.etbio = etbio;
    this.etcompany = etcompany;
    this.etdesignation = etdesignation;
    this.llProfile = llProfile;
    this.lllv = lllv;
    this.llpwd2 = llpwd2;
    this.llpwdbt = llpwdbt;
    this.llscan = llscan;
    this.progress = progress;
    this.toolbar1 = toolbar1;
    this.tvemail = tvemail;
    this.tvname = tvname;
    this.tvphone = tvphone;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params. The root is attached separately so that bind
    // receives the inflated root itself, not the parent that inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.activity_profiledit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // On a missing id, id is set and control jumps past the return to the error code. Java's
    // definite-assignment rules accept reading id there because every break assigns it first.
    missingId: {
      AppCompatButton btpwd = ViewBindings.findChildViewById(rootView, R.id.btpwd);
      if (btpwd == null) {
        id = R.id.btpwd;
        break missingId;
      }

      EventButton btupdate = ViewBindings.findChildViewById(rootView, R.id.btupdate);
      if (btupdate == null) {
        id = R.id.btupdate;
        break missingId;
      }

      CardView card = ViewBindings.findChildViewById(rootView, R.id.card);
      if (card == null) {
        id = R.id.card;
        break missingId;
      }

      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, R.id.etPassword);
      if (etPassword == null) {
        id = R.id.etPassword;
        break missingId;
      }

      AppCompatEditText etbio = ViewBindings.findChildViewById(rootView, R.id.etbio);
      if (etbio == null) {
        id = R.id.etbio;
        break missingId;
      }

      AppCompatEditText etcompany = ViewBindings.findChildViewById(rootView, R.id.etcompany);
      if (etcompany == null) {
        id = R.id.etcompany;
        break missingId;
      }

      AppCompatEditText etdesignation = ViewBindings.findChildViewById(rootView, R.id.etdesignation);
      if (etdesignation == null) {
        id = R.id.etdesignation;
        break missingId;
      }

      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, R.id.llProfile);
      if (llProfile == null) {
        id = R.id.llProfile;
        break missingId;
      }

      LinearLayout lllv = ViewBindings.findChildViewById(rootView, R.id.lllv);
      if (lllv == null) {
        id = R.id.lllv;
        break missingId;
      }

      LinearLayout llpwd2 = ViewBindings.findChildViewById(rootView, R.id.llpwd2);
      if (llpwd2 == null) {
        id = R.id.llpwd2;
        break missingId;
      }

      LinearLayout llpwdbt = ViewBindings.findChildViewById(rootView, R.id.llpwdbt);
      if (llpwdbt == null) {
        id = R.id.llpwdbt;
        break missingId;
      }

      // Read as a plain View because the id marks an included layout; ScanButtonBinding.bind then
      // resolves its inner views.
      View llscan = ViewBindings.findChildViewById(rootView, R.id.llscan);
      if (llscan == null) {
        id = R.id.llscan;
        break missingId;
      }
      // Any exception from this nested bind propagates out of bind at once, before progress and
      // the later ids are checked.
      ScanButtonBinding binding_llscan = ScanButtonBinding.bind(llscan);

      ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      View toolbar1 = ViewBindings.findChildViewById(rootView, R.id.toolbar1);
      if (toolbar1 == null) {
        id = R.id.toolbar1;
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      AppCompatTextView tvemail = ViewBindings.findChildViewById(rootView, R.id.tvemail);
      if (tvemail == null) {
        id = R.id.tvemail;
        break missingId;
      }

      AppCompatTextView tvname = ViewBindings.findChildViewById(rootView, R.id.tvname);
      if (tvname == null) {
        id = R.id.tvname;
        break missingId;
      }

      AppCompatTextView tvphone = ViewBindings.findChildViewById(rootView, R.id.tvphone);
      if (tvphone == null) {
        id = R.id.tvphone;
        break missingId;
      }

      // The ConstraintLayout cast means a layout whose top element is another type fails here with
      // ClassCastException, even when every id was found.
      return new ActivityProfileditBinding((ConstraintLayout) rootView, btpwd, btupdate, card,
          etPassword, etbio, etcompany, etdesignation, llProfile, lllv, llpwd2, llpwdbt,
          binding_llscan, progress, binding_toolbar1, tvemail, tvname, tvphone);
    }
    // A missing tvphone, for instance, yields "Missing required view with ID: " followed by a name
    // in package:type/entry form ending in id/tvphone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
