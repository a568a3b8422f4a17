/*
 * Wraps an inflated row_program_schedule_plain layout in an object holding its ConstraintLayout
 * root and four child views, among them an EventButton and a MaterialCardView. The inflate
 * overloads delegate to bind, which resolves every child by id before the private constructor
 * runs. Because the constructor is reached only after all four checks pass, the public final
 * fields are never null.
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
import com.gardera.nevendo.lib.EventButton;
import com.google.android.material.card.MaterialCardView;

public final class RowProgramSchedulePlainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventButton btSession;

  @NonNull
  public final MaterialCardView ll;

  @NonNull
  public final AppCompatTextView tvProgram;

  @NonNull
  public final AppCompatTextView tvTime;

  private RowProgramSchedulePlainBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton btSession, @NonNull MaterialCardView ll,
      @NonNull AppCompatTextView tvProgram, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.btSession = btSession;
    this.ll = ll;
    this.tvProgram = tvProgram;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProgramSchedulePlainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProgramSchedulePlainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is always the layout's own root. The optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.row_program_schedule_plain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProgramSchedulePlainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The four lookups run in the order btSession, ll, tvProgram, tvTime, and the first that
    // returns null ends the block. If btSession is absent, id stays R.id.btSession and no further
    // lookups happen.
    missingId: {
      id = R.id.btSession;
      EventButton btSession = ViewBindings.findChildViewById(rootView, id);
      if (btSession == null) {
        break missingId;
      }

      id = R.id.ll;
      MaterialCardView ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tvProgram;
      AppCompatTextView tvProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvProgram == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. It throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new RowProgramSchedulePlainBinding((ConstraintLayout) rootView, btSession, ll,
          tvProgram, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException rather than returning null, so callers never
    // receive a half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
