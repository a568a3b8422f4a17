/*
 * Keeps references to the user badge screen's views: two image views for a bar code and a QR code,
 * three text views, and the included app bar. inflate loads the layout and hands its root to bind.
 * bind looks up six ids in order, wraps toolbar1 in AppBarBinding, and builds the object only when
 * all are found. The first absent id ends the search and is named in a NullPointerException.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivityUserBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBarCode;

  @NonNull
  public final AppCompatImageView ivQRCode;

  /**
   * Binding of the included app bar, built from the view with id R.id.toolbar1.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvDelegateID;

  @NonNull
  public final AppCompatTextView tvDelegateName;

  @NonNull
  public final AppCompatTextView tvHint;

  /**
   * Called only from bind, with every view already checked for null.
   */
  private ActivityUserBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBarCode, @NonNull AppCompatImageView ivQRCode,
      @NonNull AppBarBinding toolbar1, @NonNull AppCompatTextView tvDelegateID,
      @NonNull AppCompatTextView tvDelegateName, @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.ivBarCode = ivBarCode;
    this.ivQRCode = ivQRCode;
    this.toolbar1 = toolbar1;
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
  public static ActivityUserBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind needs; when attachToParent is
    // true, the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.activity_user_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBadgeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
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

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // toolbar1 is bound as soon as it is found, before the three text view lookups; if one of
      // those fails, this binding is dropped along with the exception.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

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

      // The root is cast to RelativeLayout; a different root type throws ClassCastException.
      return new ActivityUserBadgeBinding((RelativeLayout) rootView, ivBarCode, ivQRCode,
          binding_toolbar1, tvDelegateID, tvDelegateName, tvHint);
    }
    // Example: if tvHint is missing, id equals R.id.tvHint at the break, and the message shows its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
