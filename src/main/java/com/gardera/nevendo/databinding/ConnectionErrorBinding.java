/*
 * Inflates the connection_error layout and binds its RelativeLayout root with two buttons and a
 * text view found by id. Both inflate overloads route through bind, so callers get either a full
 * set of non-null views or an exception naming the first absent one.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton bExit;

  @NonNull
  public final AppCompatButton bOk;

  @NonNull
  public final TextView textView1;

  private ConnectionErrorBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton bExit,
      @NonNull AppCompatButton bOk, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.bExit = bExit;
    this.bOk = bOk;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams can be built from it; false defers attachment to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectionErrorBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order bExit, bOk, textView1, and the first null result decides which id
      // the error reports.
      id = R.id.bExit;
      AppCompatButton bExit = ViewBindings.findChildViewById(rootView, id);
      if (bExit == null) {
        break missingId;
      }

      id = R.id.bOk;
      AppCompatButton bOk = ViewBindings.findChildViewById(rootView, id);
      if (bOk == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast is made only after all lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ConnectionErrorBinding((RelativeLayout) rootView, bExit, bOk, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
