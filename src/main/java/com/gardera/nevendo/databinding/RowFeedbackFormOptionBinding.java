/*
 * Binds the row_feedback_form_option layout, whose ConstraintLayout root holds a single
 * RadioButton named option. Inflating and binding both end in bind. bind finds that one button by
 * id and throws with its resource name when it is absent, so a returned binding always has option
 * set.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowFeedbackFormOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view; bind searches for it under the root, not as the root itself.
   */
  @NonNull
  public final RadioButton option;

  private RowFeedbackFormOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFeedbackFormOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFeedbackFormOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below is the only place the row joins a parent.
    View root = inflater.inflate(R.layout.row_feedback_form_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFeedbackFormOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With one lookup, a break can only mean option was not found, and id then equals R.id.option.
    missingId: {
      id = R.id.option;
      RadioButton option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new RowFeedbackFormOptionBinding((ConstraintLayout) rootView, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
