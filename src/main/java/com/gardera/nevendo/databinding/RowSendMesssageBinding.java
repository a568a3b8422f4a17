/*
 * Typed access to the row_send_messsage layout: a card, two nested LinearLayouts, message and
 * timestamp text views and an image view, all beneath a LinearLayout root. inflate produces the
 * tree unattached, adds it to parent only on request and then calls bind. bind looks up six ids
 * one after another, and the first one with no view stops the search and is reported by resource
 * name in a NullPointerException. Only when all six are found does the private constructor run, so
 * every public field is non-null.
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
import com.google.android.material.card.MaterialCardView;

/**
 * The fields reference views inside one inflated tree; wrapping a different root takes a new call
 * to bind.
 */
public final class RowSendMesssageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardGchatMessageMe;

  @NonNull
  public final LinearLayout innerll;

  @NonNull
  public final LinearLayout layoutGchatContainerMe;

  @NonNull
  public final AppCompatTextView textGchatMessageMe;

  @NonNull
  public final AppCompatTextView textGchatTimestampMe;

  @NonNull
  public final AppCompatImageView tick;

  private RowSendMesssageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardGchatMessageMe, @NonNull LinearLayout innerll,
      @NonNull LinearLayout layoutGchatContainerMe, @NonNull AppCompatTextView textGchatMessageMe,
      @NonNull AppCompatTextView textGchatTimestampMe, @NonNull AppCompatImageView tick) {
    this.rootView = rootView;
    this.cardGchatMessageMe = cardGchatMessageMe;
    this.innerll = innerll;
    this.layoutGchatContainerMe = layoutGchatContainerMe;
    this.textGchatMessageMe = textGchatMessageMe;
    this.textGchatTimestampMe = textGchatTimestampMe;
    this.tick = tick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSendMesssageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSendMesssageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout parameters only; whether the row joins it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.row_send_messsage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSendMesssageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order follows field order. If card_gchat_message_me is present but innerll is
      // missing, id is R.id.innerll at the break and the last four ids are skipped.
      id = R.id.card_gchat_message_me;
      MaterialCardView cardGchatMessageMe = ViewBindings.findChildViewById(rootView, id);
      if (cardGchatMessageMe == null) {
        break missingId;
      }

      id = R.id.innerll;
      LinearLayout innerll = ViewBindings.findChildViewById(rootView, id);
      if (innerll == null) {
        break missingId;
      }

      id = R.id.layout_gchat_container_me;
      LinearLayout layoutGchatContainerMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutGchatContainerMe == null) {
        break missingId;
      }

      id = R.id.text_gchat_message_me;
      AppCompatTextView textGchatMessageMe = ViewBindings.findChildViewById(rootView, id);
      if (textGchatMessageMe == null) {
        break missingId;
      }

      id = R.id.text_gchat_timestamp_me;
      AppCompatTextView textGchatTimestampMe = ViewBindings.findChildViewById(rootView, id);
      if (textGchatTimestampMe == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // children were found.
      return new RowSendMesssageBinding((LinearLayout) rootView, cardGchatMessageMe, innerll,
          layoutGchatContainerMe, textGchatMessageMe, textGchatTimestampMe, tick);
    }
    // Only reached through a break, and id then names exactly one missing view even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
