/*
 * Wraps the row_recieved_message layout in a typed binding that exposes a card, an inner
 * LinearLayout container and two text views, along with the LinearLayout root returned by getRoot.
 * inflate builds the view tree without letting the inflater attach it, optionally adds it to the
 * parent by hand and hands the root to bind. bind looks up the four ids in a fixed order and fails
 * fast with a NullPointerException carrying the resource name of the first id it could not find.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances are immutable: each field is assigned once in the private constructor, which is
 * reachable only through inflate or bind.
 */
public final class RowRecievedMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardGchatMessageOther;

  @NonNull
  public final LinearLayout layoutGchatContainerOther;

  @NonNull
  public final AppCompatTextView textGchatMessageOther;

  @NonNull
  public final AppCompatTextView textGchatTimestampOther;

  private RowRecievedMessageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardGchatMessageOther,
      @NonNull LinearLayout layoutGchatContainerOther,
      @NonNull AppCompatTextView textGchatMessageOther,
      @NonNull AppCompatTextView textGchatTimestampOther) {
    this.rootView = rootView;
    this.cardGchatMessageOther = cardGchatMessageOther;
    this.layoutGchatContainerOther = layoutGchatContainerOther;
    this.textGchatMessageOther = textGchatMessageOther;
    this.textGchatTimestampOther = textGchatTimestampOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecievedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecievedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.row_recieved_message, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws, so callers that ask for
      // attachment must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecievedMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.card_gchat_message_other;
      MaterialCardView cardGchatMessageOther = ViewBindings.findChildViewById(rootView, id);
      if (cardGchatMessageOther == null) {
        break missingId;
      }

      id = R.id.layout_gchat_container_other;
      // The container is read into a LinearLayout variable; a view with this id of another type
      // fails with ClassCastException at this assignment.
      LinearLayout layoutGchatContainerOther = ViewBindings.findChildViewById(rootView, id);
      if (layoutGchatContainerOther == null) {
        break missingId;
      }

      id = R.id.text_gchat_message_other;
      AppCompatTextView textGchatMessageOther = ViewBindings.findChildViewById(rootView, id);
      if (textGchatMessageOther == null) {
        break missingId;
      }

      id = R.id.text_gchat_timestamp_other;
      AppCompatTextView textGchatTimestampOther = ViewBindings.findChildViewById(rootView, id);
      if (textGchatTimestampOther == null) {
        break missingId;
      }

      return new RowRecievedMessageBinding((LinearLayout) rootView, cardGchatMessageOther,
          layoutGchatContainerOther, textGchatMessageOther, textGchatTimestampOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
