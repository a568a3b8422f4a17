/*
 * Binds the layout_home_card layout to typed fields; its root is a LinearLayout with a CardView
 * and three text views. Both inflate overloads end in bind. bind finds card, tv_name, tv_speaker
 * and tv_title in that order and constructs the binding only when all four are present.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class LayoutHomeCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSpeaker;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every binding comes from bind, with each view already checked non-null.
   */
  private LayoutHomeCardBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvSpeaker,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.tvName = tvName;
    this.tvSpeaker = tvSpeaker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches. parent only shapes layout params, and
    // addView attaches below when requested.
    View root = inflater.inflate(R.layout.layout_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // Reached only after card was found. If tv_name is absent, id stays R.id.tv_name, and the
      // lookups for tv_speaker and tv_title are skipped.
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      AppCompatTextView tvSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root, since the cast throws ClassCastException on any other view
      // type.
      return new LayoutHomeCardBinding((LinearLayout) rootView, card, tvName, tvSpeaker, tvTitle);
    }
    // getResourceName resolves the saved id into its full resource name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
