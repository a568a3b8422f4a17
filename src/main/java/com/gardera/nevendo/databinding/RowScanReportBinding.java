/*
 * Binds the row_scan_report layout, a LinearLayout root with one text view, so callers read
 * tvreport as a field instead of calling findViewById. inflate creates the views and passes the
 * root to bind, while bind on its own can wrap a root that was inflated elsewhere.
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

public final class RowScanReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvreport;

  private RowScanReportBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvreport) {
    this.rootView = rootView;
    this.tvreport = tvreport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScanReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScanReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_scan_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScanReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // With only one view to find, the labelled block has a single exit, and a missing tvreport is
    // the only way to reach the exception.
    missingId: {
      id = R.id.tvreport;
      AppCompatTextView tvreport = ViewBindings.findChildViewById(rootView, id);
      if (tvreport == null) {
        break missingId;
      }

      return new RowScanReportBinding((LinearLayout) rootView, tvreport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
