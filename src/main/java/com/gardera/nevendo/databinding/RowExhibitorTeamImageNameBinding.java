/*
 * Binds row_exhibitor_team_image_name, whose LinearLayout root holds a CircleImageView and a name
 * text view. The inflate overloads and bind are the only paths that build an instance, and all of
 * them require both children to be present. As a result, teamImage and tvTeamName are set once and
 * stay non-null.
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
import com.gardera.nevendo.lib.CircleImageView;

public final class RowExhibitorTeamImageNameBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final CircleImageView teamImage;

  @NonNull public final AppCompatTextView tvTeamName;

  private RowExhibitorTeamImageNameBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView teamImage, @NonNull AppCompatTextView tvTeamName) {
    this.rootView = rootView;
    this.teamImage = teamImage;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorTeamImageNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTeamImageNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the explicit addView call, because the inflater itself never
    // attaches. A caller such as a list adapter can therefore pass its parent together with false.
    View root = inflater.inflate(R.layout.row_exhibitor_team_image_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTeamImageNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.teamImage;
      CircleImageView teamImage = ViewBindings.findChildViewById(rootView, id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      AppCompatTextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new RowExhibitorTeamImageNameBinding((LinearLayout) rootView, teamImage, tvTeamName);
    }
    // Reached only through a break, when id holds the ID of the first child not found.
    // getResourceName turns that integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
