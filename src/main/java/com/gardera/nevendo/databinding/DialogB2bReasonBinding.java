/*
 * Binds the dialog_b2b_reason layout: a ConstraintLayout root with one button, one edit text and
 * two MaterialTextViews. Inflation always goes through bind, which checks the four children by id.
 * It either builds the binding with all of them or throws naming the first one not found, so no
 * field can end up null.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.textview.MaterialTextView;

public final class DialogB2bReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btUpdate;

  @NonNull
  public final AppCompatEditText etRemarks;

  @NonNull
  public final MaterialTextView tvHead;

  @NonNull
  public final MaterialTextView tvMessage;

  /**
   * Reached only from bind, after all four lookups returned non-null views.
   */
  private DialogB2bReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btUpdate, @NonNull AppCompatEditText etRemarks,
      @NonNull MaterialTextView tvHead, @NonNull MaterialTextView tvMessage) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.etRemarks = etRemarks;
    this.tvHead = tvHead;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogB2bReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogB2bReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent feeds LayoutParams only; the addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_b2b_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogB2bReasonBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup. For example, after a failed tvHead lookup, id
      // still holds tvHead's id, so the error reports tvHead.
      id = R.id.btUpdate;
      AppCompatButton btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      AppCompatEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.tvHead;
      MaterialTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all lookups; any other root type throws
      // ClassCastException.
      return new DialogB2bReasonBinding((ConstraintLayout) rootView, btUpdate, etRemarks, tvHead,
          tvMessage);
    }
    // getResourceName yields the package:type/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
