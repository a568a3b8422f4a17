/*
 * Binds the dialog_attendance_mark layout: a ConstraintLayout root with an EventButton, a
 * checkbox, a text input and two text views, all required. inflate builds the view tree and hands
 * it to bind. bind looks up each child by id in a fixed order and constructs the binding only when
 * all five are present.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DialogAttendanceMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The local in bind is declared as EventButton, so the generic lookup result is cast on
   * assignment. If the layout's btUpdate is not that class or a subclass, bind throws
   * ClassCastException.
   */
  @NonNull
  public final EventButton btUpdate;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextInputEditText etRemarks;

  @NonNull
  public final MaterialTextView tvHead;

  @NonNull
  public final AppCompatTextView tvName;

  private DialogAttendanceMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton btUpdate, @NonNull MaterialCheckBox checkbox,
      @NonNull TextInputEditText etRemarks, @NonNull MaterialTextView tvHead,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btUpdate = btUpdate;
    this.checkbox = checkbox;
    this.etRemarks = etRemarks;
    this.tvHead = tvHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttendanceMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttendanceMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attachment waits for the explicit addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_attendance_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttendanceMarkBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with btUpdate present and checkbox absent, the message
      // names checkbox.
      id = R.id.btUpdate;
      EventButton btUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etRemarks;
      TextInputEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.tvHead;
      MaterialTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogAttendanceMarkBinding((ConstraintLayout) rootView, btUpdate, checkbox,
          etRemarks, tvHead, tvName);
    }
    // Uses the last assigned id, since each failed check breaks out right after that id was set.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
