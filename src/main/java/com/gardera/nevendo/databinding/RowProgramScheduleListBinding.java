/*
 * Wraps an inflated row_program_schedule_list layout in an object holding its LinearLayout root
 * and eight child views as typed, final, public fields. Each inflate overload inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind finds each child by id in a
 * fixed order and builds the instance only when none is missing. Otherwise it throws with the
 * resource name of the first missing view, so a partly filled binding is never returned.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowProgramScheduleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFavorite;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvSessionName;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvVenue;

  private RowProgramScheduleListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFavorite, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView tvCategory,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvSessionName,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvVenue) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivIcon = ivIcon;
    this.ivShare = ivShare;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvSessionName = tvSessionName;
    this.tvTime = tvTime;
    this.tvVenue = tvVenue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as bind received and cast it. getRoot performs no new lookup.
    return rootView;
  }

  @NonNull
  public static RowProgramScheduleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProgramScheduleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. This keeps the return value the row root, while
    // parent, when present, still shapes its layout params.
    View root = inflater.inflate(R.layout.row_program_schedule_list, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair it with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProgramScheduleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The id variable always holds the id of the lookup in progress. If ivFavorite and ivIcon are
    // found but ivShare is not, the break leaves id as R.id.ivShare, and that name appears in the
    // exception.
    missingId: {
      id = R.id.ivFavorite;
      AppCompatImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      AppCompatTextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      AppCompatTextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all eight
      // lookups have passed.
      return new RowProgramScheduleListBinding((LinearLayout) rootView, ivFavorite, ivIcon, ivShare,
          tvCategory, tvDescription, tvSessionName, tvTime, tvVenue);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
