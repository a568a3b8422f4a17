/*
 * Binds the row_notification layout. Its LinearLayout root holds two TextViews, notitime and
 * notititle. Both inflate overloads pass the freshly inflated root to bind. bind finds the two
 * text views in order and constructs the binding only when both exist, so neither field is ever
 * null.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before notititle, so it is the id reported when both are absent.
   */
  @NonNull
  public final TextView notitime;

  @NonNull
  public final TextView notititle;

  private RowNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView notitime,
      @NonNull TextView notititle) {
    this.rootView = rootView;
    this.notitime = notitime;
    this.notititle = notititle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not used while inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; only the addView below adds the row to a parent.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is notitime, then notititle; a null from either stops the block with id set to that
    // view's id.
    missingId: {
      id = R.id.notitime;
      TextView notitime = ViewBindings.findChildViewById(rootView, id);
      if (notitime == null) {
        break missingId;
      }

      id = R.id.notititle;
      TextView notititle = ViewBindings.findChildViewById(rootView, id);
      if (notititle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RowNotificationBinding((LinearLayout) rootView, notitime, notititle);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name, ending in
    // id/notitime or id/notititle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
