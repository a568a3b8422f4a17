/*
 * Binds the row_main_report layout. Its ConstraintLayout root holds two AppCompatTextViews, tvkey
 * and tvValue. The inflate overloads and bind all end in bind, which finds both text views by id.
 * bind builds the binding only when both are present, and otherwise throws with the resource name
 * of the first one that is absent.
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

public final class RowMainReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found before tvkey, so when both are absent the exception reports tvValue.
   */
  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Lowercase k as it stands; the field name follows the id R.id.tvkey that bind looks up.
   */
  @NonNull
  public final AppCompatTextView tvkey;

  private RowMainReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvkey) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.tvkey = tvkey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMainReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMainReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent only supplies layout params, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.row_main_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMainReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups are tvValue, then tvkey; the first null breaks out with id pointing at that view.
    missingId: {
      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvkey;
      AppCompatTextView tvkey = ViewBindings.findChildViewById(rootView, id);
      if (tvkey == null) {
        break missingId;
      }

      // Both text views are non-null here; the cast requires the root to be a ConstraintLayout.
      return new RowMainReportBinding((ConstraintLayout) rootView, tvValue, tvkey);
    }
    // Turns the failing id into its resource name so the message matches the id in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
