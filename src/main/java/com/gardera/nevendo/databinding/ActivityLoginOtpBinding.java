/*
 * Binds the OTP login layout to typed view references. Inflate builds the view tree from
 * activity_login_otp and hands it to bind, which looks up the login button, four input fields with
 * their four enclosing input layouts, the loader and the text views in a fixed order. A missing
 * required view ends the lookups at once and raises an exception naming it, while imgLeft, llLeft
 * and llRight are accepted as null. The loader is wrapped in its own LoaderBinding, and the
 * private constructor only stores what bind found.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginOtpBinding implements ViewBinding {
  /**
   * Same view that bind received; getRoot returns it with its ConstraintLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventButton btnLogin;

  /**
   * et1 to et4 are the editable fields and eto1 to eto4 are the TextInputLayout holders, which
   * bind looks up separately. bind requires all eight, so removing any one from the layout makes
   * bind throw.
   */
  @NonNull
  public final TextInputEditText et1;

  @NonNull
  public final TextInputEditText et2;

  @NonNull
  public final TextInputEditText et3;

  @NonNull
  public final TextInputEditText et4;

  @NonNull
  public final TextInputLayout eto1;

  @NonNull
  public final TextInputLayout eto2;

  @NonNull
  public final TextInputLayout eto3;

  @NonNull
  public final TextInputLayout eto4;

  /**
   * bind does not check this field or llLeft and llRight, so they can be null; guard every access.
   */
  @Nullable
  public final AppCompatImageView imgLeft;

  @Nullable
  public final MaterialCardView llLeft;

  @Nullable
  public final LinearLayout llRight;

  /**
   * Nested binding for the included loader layout, built from the view found under R.id.loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatImageView loginPageEventLogo;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOtpLabel;

  private ActivityLoginOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton btnLogin, @NonNull TextInputEditText et1, @NonNull TextInputEditText et2,
      @NonNull TextInputEditText et3, @NonNull TextInputEditText et4, @NonNull TextInputLayout eto1,
      @NonNull TextInputLayout eto2, @NonNull TextInputLayout eto3, @NonNull TextInputLayout eto4,
      @Nullable AppCompatImageView imgLeft, @Nullable MaterialCardView llLeft,
      @Nullable LinearLayout llRight, @NonNull LoaderBinding loader,
      @NonNull AppCompatImageView loginPageEventLogo, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOtpLabel) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.eto1 = eto1;
    this.eto2 = eto2;
    this.eto3 = eto3;
    this.eto4 = eto4;
    this.imgLeft = imgLeft;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.loader = loader;
    this.loginPageEventLogo = loginPageEventLogo;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOtpLabel = tvOtpLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes attachToRoot false so inflation only borrows the parent's layout params. The root is
   * added afterwards when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityLoginOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root that is a ConstraintLayout holding every required id; any other root fails at
   * the lookups or at the final cast.
   */
  @NonNull
  public static ActivityLoginOtpBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a null result breaks out of this block it still
    // holds the id that failed.
    missingId: {
      id = R.id.btnLogin;
      EventButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et1;
      TextInputEditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      TextInputEditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      TextInputEditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      TextInputEditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      // The layout ids carry an underscore (eto_1 to eto_4) but the fields drop it; if an id is
      // renamed in the layout, the new id must be used here too.
      id = R.id.eto_1;
      TextInputLayout eto1 = ViewBindings.findChildViewById(rootView, id);
      if (eto1 == null) {
        break missingId;
      }

      id = R.id.eto_2;
      TextInputLayout eto2 = ViewBindings.findChildViewById(rootView, id);
      if (eto2 == null) {
        break missingId;
      }

      id = R.id.eto_3;
      TextInputLayout eto3 = ViewBindings.findChildViewById(rootView, id);
      if (eto3 == null) {
        break missingId;
      }

      id = R.id.eto_4;
      TextInputLayout eto4 = ViewBindings.findChildViewById(rootView, id);
      if (eto4 == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llLeft;
      MaterialCardView llLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);

      // Taken as a plain View and resolved by LoaderBinding.bind; an exception from that call is
      // not caught and leaves this method unchanged.
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.loginPageEventLogo;
      AppCompatImageView loginPageEventLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginPageEventLogo == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOtpLabel;
      AppCompatTextView tvOtpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpLabel == null) {
        break missingId;
      }

      // Reached only after all fourteen required lookups returned non-null; the cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityLoginOtpBinding((ConstraintLayout) rootView, btnLogin, et1, et2, et3, et4,
          eto1, eto2, eto3, eto4, imgLeft, llLeft, llRight, binding_loader, loginPageEventLogo,
          tvDate, tvName, tvOtpLabel);
    }
    // Example: if et3 is missing, the checks for btnLogin, et1 and et2 pass, id is left at
    // R.id.et3, and the thrown NullPointerException names that id's resource name; views after it
    // are not examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
