/*
 * Binds the badgetemplate layout: a RelativeLayout root with barcode and QR image views, a
 * LinearLayout, an included app bar and four text views. Callers get the binding from inflate,
 * which creates the root and calls bind, or from bind on a root they already hold. bind resolves
 * the eight children in a fixed order, wraps the included bar in an AppBarBinding, and throws on
 * the first missing id.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class BadgetemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBarCode;

  @NonNull
  public final AppCompatImageView ivQRCode;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Nested app bar binding; its fields reach the bar's own image and text views.
   */
  @NonNull
  public final com.gardera.nevendo.databinding.AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvDelCat;

  @NonNull
  public final AppCompatTextView tvDelegateID;

  @NonNull
  public final AppCompatTextView tvDelegateName;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * The bar arrives as the parameter toolbar and is stored as toolbar1, the name that matches its
   * layout id.
   */
  private BadgetemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBarCode, @NonNull AppCompatImageView ivQRCode,
      @NonNull LinearLayout llTop, @NonNull com.gardera.nevendo.databinding.AppBarBinding toolbar,
      @NonNull AppCompatTextView tvDelCat, @NonNull AppCompatTextView tvDelegateID,
      @NonNull AppCompatTextView tvDelegateName, @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.ivBarCode = ivBarCode;
    this.ivQRCode = ivQRCode;
    this.llTop = llTop;
    this.toolbar1 = toolbar;
    this.tvDelCat = tvDelCat;
    this.tvDelegateID = tvDelegateID;
    this.tvDelegateName = tvDelegateName;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgetemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgetemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.badgetemplate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgetemplateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out and skips the return. For example, if llTop is absent, ivBarCode
    // and ivQRCode have been found but are dropped, and the message names llTop.
    missingId: {
      id = R.id.ivBarCode;
      AppCompatImageView ivBarCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      // Found as a plain View because it is wrapped, not stored. AppBarBinding.bind then casts it
      // to EventToolBar and checks its five children, so a fault inside the bar throws from there.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      com.gardera.nevendo.databinding.AppBarBinding binding_toolbar = AppBarBinding.bind(toolbar);

      id = R.id.tvDelCat;
      AppCompatTextView tvDelCat = ViewBindings.findChildViewById(rootView, id);
      if (tvDelCat == null) {
        break missingId;
      }

      id = R.id.tvDelegateID;
      AppCompatTextView tvDelegateID = ViewBindings.findChildViewById(rootView, id);
      if (tvDelegateID == null) {
        break missingId;
      }

      id = R.id.tvDelegateName;
      AppCompatTextView tvDelegateName = ViewBindings.findChildViewById(rootView, id);
      if (tvDelegateName == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root or throws ClassCastException.
      return new BadgetemplateBinding((RelativeLayout) rootView, ivBarCode, ivQRCode, llTop,
          binding_toolbar, tvDelCat, tvDelegateID, tvDelegateName, tvHint);
    }
    // id still holds the failed lookup, so getResourceName yields that view's resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
