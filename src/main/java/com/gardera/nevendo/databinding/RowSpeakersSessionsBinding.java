/*
 * Wraps an inflated row_speakers_sessions layout, whose root is a LinearLayout, and holds direct
 * references to its three TextViews. Both inflate overloads end in bind, and bind can also be
 * handed a view that was inflated elsewhere. bind resolves every required child once and stops
 * with a NullPointerException naming the first child ID it cannot find.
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

public final class RowSpeakersSessionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMainSession;

  @NonNull
  public final TextView tvSubSession;

  private RowSpeakersSessionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvMainSession, @NonNull TextView tvSubSession) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvMainSession = tvMainSession;
    this.tvSubSession = tvSubSession;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpeakersSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpeakersSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies its layout params. Attaching happens below, and only when asked, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_speakers_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpeakersSessionsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after any break it names the missing view. For
    // example, if tvDesc is found but tvMainSession is absent, the message reads Missing required
    // view with ID: followed by a name of the form package:id/tvMainSession.
    missingId: {
      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMainSession;
      TextView tvMainSession = ViewBindings.findChildViewById(rootView, id);
      if (tvMainSession == null) {
        break missingId;
      }

      id = R.id.tvSubSession;
      TextView tvSubSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSession == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here instead of the missing-ID error.
      return new RowSpeakersSessionsBinding((LinearLayout) rootView, tvDesc, tvMainSession,
          tvSubSession);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
