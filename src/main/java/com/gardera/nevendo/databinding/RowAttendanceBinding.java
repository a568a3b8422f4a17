/*
 * Wraps the row_attendance layout: a ConstraintLayout root plus six child views covering a card, a
 * checkbox, an image button and three text views. Either inflate overload produces the root and
 * delegates to bind. bind fetches each child by ID in declaration order and builds the binding
 * only if none is missing. Otherwise it throws a NullPointerException naming the first ID that
 * failed, so a layout edit that drops or renames one of these IDs shows up when the row is bound.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class RowAttendanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are descendants located under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final AppCompatImageButton imgEdit;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only path to an instance, and it passes six references it has already
   * checked for null.
   */
  private RowAttendanceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card,
      @NonNull MaterialCheckBox checkbox, @NonNull AppCompatImageButton imgEdit,
      @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.checkbox = checkbox;
    this.imgEdit = imgEdit;
    this.tvBody = tvBody;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching. The root therefore comes back detached, with no
   * parent-derived layout params.
   */
  @NonNull
  public static RowAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching, so root is the layout's own top view;
    // any attaching is done on the next line instead.
    View root = inflater.inflate(R.layout.row_attendance, parent, false);
    // With attachToParent true, parent must not be null; addView is the only use of it beyond
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the error: card is tried first and tvTitle last, so a layout missing
   * both checkbox and tvName reports checkbox.
   */
  @NonNull
  public static RowAttendanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID below.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      AppCompatImageButton imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root type throws ClassCastException at this cast.
      return new RowAttendanceBinding((ConstraintLayout) rootView, card, checkbox, imgEdit, tvBody,
          tvName, tvTitle);
    }
    // id keeps its last assigned value, which is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
