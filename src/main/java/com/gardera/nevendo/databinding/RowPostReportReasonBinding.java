/*
 * Binds the row_post_report_reason layout, whose LinearLayout root must contain one text view,
 * tvreason. inflate creates the tree and passes it to bind, which finds that child by id and
 * throws if it is absent.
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

public final class RowPostReportReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvreason;

  private RowPostReportReasonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvreason) {
    this.rootView = rootView;
    this.tvreason = tvreason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPostReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent gives the root parent-specific layout params; it is attached only
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static RowPostReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_post_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPostReportReasonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup id can only be R.id.tvreason when the block breaks.
    missingId: {
      id = R.id.tvreason;
      AppCompatTextView tvreason = ViewBindings.findChildViewById(rootView, id);
      if (tvreason == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a LinearLayout.
      return new RowPostReportReasonBinding((LinearLayout) rootView, tvreason);
    }
    // The message ends with the resource name of tvreason, so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
