/*
 * Wraps the scan_button layout, whose LinearLayout root contains a ScanButtonView, and exposes
 * that root under two names. inflate creates the tree and hands it to bind, which throws a
 * NullPointerException naming btScan's ID if that child is absent.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.ScanButtonView;

public final class ScanButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScanButtonView btScan;

  @NonNull
  public final LinearLayout llBtScan;

  private ScanButtonBinding(@NonNull LinearLayout rootView, @NonNull ScanButtonView btScan,
      @NonNull LinearLayout llBtScan) {
    this.rootView = rootView;
    this.btScan = btScan;
    this.llBtScan = llBtScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup that can fail, so the error message can only ever name btScan.
      id = R.id.btScan;
      ScanButtonView btScan = ViewBindings.findChildViewById(rootView, id);
      if (btScan == null) {
        break missingId;
      }

      // The root layout itself is the llBtScan view.
      LinearLayout llBtScan = (LinearLayout) rootView;

      // llBtScan and the root field refer to the same view, so changes through either reach the
      // same LinearLayout. A root that is not a LinearLayout throws ClassCastException.
      return new ScanButtonBinding((LinearLayout) rootView, btScan, llBtScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
