/*
 * Binds the email login layout to typed view references. Either inflate method builds the view
 * tree and hands it to bind, which looks up each id under the root, wraps the nested loader layout
 * in its own LoaderBinding, and passes every result to the private constructor. A missing required
 * view stops the lookups at the first missing id and raises an exception naming it, while imgLeft,
 * llLeft and llRight are stored even when absent. The object only holds references fixed at
 * construction, and getRoot returns the same root that bind received.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginEmailBinding implements ViewBinding {
  /**
   * Root handed to bind, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btGuest;

  @NonNull
  public final EventButton btProceed;

  @NonNull
  public final TextInputLayout etEmailId;

  @NonNull
  public final TextInputEditText etEmailId2;

  @NonNull
  public final AppCompatEditText etPwd;

  /**
   * This field and llLeft and llRight may be null after bind, so every use of them needs a null
   * check.
   */
  @Nullable
  public final AppCompatImageView imgLeft;

  @Nullable
  public final MaterialCardView llLeft;

  @Nullable
  public final LinearLayout llRight;

  /**
   * Wraps the included loader layout rather than holding a raw view, so its children are reached
   * through this nested binding.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final AppCompatImageView loginPageEventLogo;

  @NonNull
  public final MaterialButton register;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvName;

  private ActivityLoginEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btGuest, @NonNull EventButton btProceed,
      @NonNull TextInputLayout etEmailId, @NonNull TextInputEditText etEmailId2,
      @NonNull AppCompatEditText etPwd, @Nullable AppCompatImageView imgLeft,
      @Nullable MaterialCardView llLeft, @Nullable LinearLayout llRight, @NonNull LoaderBinding loader,
      @NonNull AppCompatImageView loginPageEventLogo, @NonNull MaterialButton register,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btGuest = btGuest;
    this.btProceed = btProceed;
    this.etEmailId = etEmailId;
    this.etEmailId2 = etEmailId2;
    this.etPwd = etPwd;
    this.imgLeft = imgLeft;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.loader = loader;
    this.loginPageEventLogo = loginPageEventLogo;
    this.register = register;
    this.tvDate = tvDate;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * by hand when asked. Parent must be non-null whenever attachToParent is true, since addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed, and every required id must
   * exist beneath it.
   */
  @NonNull
  public static ActivityLoginEmailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    // Each null lookup breaks out of this block, which skips the return and falls through to the
    // throw below.
    missingId: {
      id = R.id.btGuest;
      MaterialButton btGuest = ViewBindings.findChildViewById(rootView, id);
      if (btGuest == null) {
        break missingId;
      }

      id = R.id.btProceed;
      EventButton btProceed = ViewBindings.findChildViewById(rootView, id);
      if (btProceed == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      TextInputLayout etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etEmailId2;
      TextInputEditText etEmailId2 = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId2 == null) {
        break missingId;
      }

      id = R.id.etPwd;
      AppCompatEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // Optional views: not present in every layout variant
      id = R.id.imgLeft;
      AppCompatImageView imgLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llLeft;
      MaterialCardView llLeft = ViewBindings.findChildViewById(rootView, id);

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);

      id = R.id.loader;
      // Found as a plain View and passed to LoaderBinding.bind, which resolves the loader's
      // children; any exception that call raises passes straight out of this method.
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

      id = R.id.register;
      MaterialButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the root is another layout type.
      return new ActivityLoginEmailBinding((ConstraintLayout) rootView, btGuest, btProceed,
          etEmailId, etEmailId2, etPwd, imgLeft, llLeft, llRight, binding_loader,
          loginPageEventLogo, register, tvDate, tvHint, tvName);
    }
    // Example: if etPwd is absent, id still equals R.id.etPwd, getResourceName yields its full
    // package:id/entry name, and the message ends with it. Later views are never looked up, so
    // only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
