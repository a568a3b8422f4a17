/*
 * Binds the report layout: a RelativeLayout root with a submit button, two edit texts, a
 * container, a radio group and a toolbar wrapped in AppBarBinding. bind looks up the six ids in
 * field order and either returns an instance with every field set or throws naming the first id
 * not found.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.button.MaterialButton;

public final class CommunityActivityPostReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btSubmit;

  @NonNull
  public final AppCompatEditText edtOthers;

  @NonNull
  public final AppCompatEditText edtRemarks;

  @NonNull
  public final LinearLayout llOthers;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final AppBarBinding toolbar;

  private CommunityActivityPostReportBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btSubmit, @NonNull AppCompatEditText edtOthers,
      @NonNull AppCompatEditText edtRemarks, @NonNull LinearLayout llOthers,
      @NonNull RadioGroup rbGroup, @NonNull AppBarBinding toolbar) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.edtOthers = edtOthers;
    this.edtRemarks = edtRemarks;
    this.llOthers = llOthers;
    this.rbGroup = rbGroup;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityActivityPostReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityActivityPostReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the inflated view rather than the parent;
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.community_activity_post_report, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityActivityPostReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the id just tried, which the code after the
    // block reports.
    missingId: {
      id = R.id.bt_submit;
      MaterialButton btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.edt_others;
      AppCompatEditText edtOthers = ViewBindings.findChildViewById(rootView, id);
      if (edtOthers == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      AppCompatEditText edtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.ll_others;
      LinearLayout llOthers = ViewBindings.findChildViewById(rootView, id);
      if (llOthers == null) {
        break missingId;
      }

      id = R.id.rb_group;
      // Only the group is bound, so the radio buttons inside it are reached through rbGroup.
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar = AppBarBinding.bind(toolbar);

      // The RelativeLayout cast comes after every lookup, so a root of the wrong type surfaces as
      // ClassCastException, not as a missing id.
      return new CommunityActivityPostReportBinding((RelativeLayout) rootView, btSubmit, edtOthers,
          edtRemarks, llOthers, rbGroup, binding_toolbar);
    }
    // Example: with bt_submit present and edt_others absent, the block breaks on the second lookup
    // with id set to R.id.edt_others, so the message names edt_others and the last four ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
