/*
 * Binds the row_chat layout: a LinearLayout root holding a CircleImageView, an image view, three
 * text views and a MaterialButton. The inflate overloads create the view tree and hand it to bind,
 * which finds the six children by ID in a fixed order. bind returns a binding only when all six
 * are present. Otherwise it throws a NullPointerException naming the first ID not found, so
 * callers can use every public field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowChatBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final AppCompatImageView tick;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final MaterialButton unreadCount;

  /**
   * Private and unchecked; its only caller is bind, after each lookup has returned a view.
   */
  private RowChatBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView img,
      @NonNull AppCompatImageView tick, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvHeading,
      @NonNull MaterialButton unreadCount) {
    this.rootView = rootView;
    this.img = img;
    this.tick = tick;
    this.time = time;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
    this.unreadCount = unreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the row detached.
   */
  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so root is the inflated row itself. When attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.row_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is img, tick, time, tvDescription, tvHeading, unreadCount. A layout lacking both
   * tick and unreadCount reports tick.
   */
  @NonNull
  public static RowChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.unreadCount;
      MaterialButton unreadCount = ViewBindings.findChildViewById(rootView, id);
      if (unreadCount == null) {
        break missingId;
      }

      // Only reached with six non-null views; a non-LinearLayout root throws ClassCastException
      // here.
      return new RowChatBinding((LinearLayout) rootView, img, tick, time, tvDescription, tvHeading,
          unreadCount);
    }
    // id still holds the ID of the failed lookup, so a missing time view gives a message ending in
    // the resource name for id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
