/*
 * Binds the row_feedback_forms layout. Its ConstraintLayout root holds an included app bar, a
 * RadioGroup named groupradio and four RadioButtons, radia_id1 to radia_id4. bind finds the app
 * bar view first and wraps it in its own AppBarBinding, then looks up the group and the buttons in
 * order. Every reference is set only after all lookups succeed, and the inflate overloads always
 * route through bind.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowFeedbackFormsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the app bar rather than its raw view, so callers reach the app
   * bar's views through this object.
   */
  @NonNull
  public final AppBarBinding abFeedBack;

  @NonNull
  public final RadioGroup groupradio;

  /**
   * The four buttons are each looked up from the root on their own, not through groupradio, so
   * each must have a unique id in the layout.
   */
  @NonNull
  public final RadioButton radiaId1;

  @NonNull
  public final RadioButton radiaId2;

  @NonNull
  public final RadioButton radiaId3;

  @NonNull
  public final RadioButton radiaId4;

  private RowFeedbackFormsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding abFeedBack, @NonNull RadioGroup groupradio,
      @NonNull RadioButton radiaId1, @NonNull RadioButton radiaId2, @NonNull RadioButton radiaId3,
      @NonNull RadioButton radiaId4) {
    this.rootView = rootView;
    this.abFeedBack = abFeedBack;
    this.groupradio = groupradio;
    this.radiaId1 = radiaId1;
    this.radiaId2 = radiaId2;
    this.radiaId3 = radiaId3;
    this.radiaId4 = radiaId4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedbackFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeedbackFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does that only
    // when asked.
    View root = inflater.inflate(R.layout.row_feedback_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeedbackFormsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.abFeedBack;
      // Fetched as a plain View because it is handed to AppBarBinding.bind instead of being stored
      // directly.
      View abFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (abFeedBack == null) {
        break missingId;
      }
      // Runs before groupradio and the buttons are searched, so any exception thrown by
      // AppBarBinding.bind leaves this method straight away, skipping the later lookups and the
      // message below.
      AppBarBinding binding_abFeedBack = AppBarBinding.bind(abFeedBack);

      id = R.id.groupradio;
      RadioGroup groupradio = ViewBindings.findChildViewById(rootView, id);
      if (groupradio == null) {
        break missingId;
      }

      // Order after the app bar is groupradio, then radia_id1 to radia_id4; for example, if
      // radia_id2 and radia_id4 are both absent, the exception names radia_id2.
      id = R.id.radia_id1;
      RadioButton radiaId1 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId1 == null) {
        break missingId;
      }

      id = R.id.radia_id2;
      RadioButton radiaId2 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId2 == null) {
        break missingId;
      }

      id = R.id.radia_id3;
      RadioButton radiaId3 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId3 == null) {
        break missingId;
      }

      id = R.id.radia_id4;
      RadioButton radiaId4 = ViewBindings.findChildViewById(rootView, id);
      if (radiaId4 == null) {
        break missingId;
      }

      // Receives the wrapped AppBarBinding, not the abFeedBack view found above.
      return new RowFeedbackFormsBinding((ConstraintLayout) rootView, binding_abFeedBack, groupradio,
          radiaId1, radiaId2, radiaId3, radiaId4);
    }
    // Reached only by a break, with id holding the lookup that returned null; a failure inside
    // AppBarBinding.bind never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
