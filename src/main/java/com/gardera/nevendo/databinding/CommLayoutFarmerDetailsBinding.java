/*
 * Wraps the comm_layout_farmer_details layout, giving typed access to a round user image and two
 * text views. inflate builds the tree and passes it to bind. bind resolves the three children by
 * id in order and builds the binding only when all exist. The first absent child ends the search
 * and is reported by name.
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

public final class CommLayoutFarmerDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This CircleImageView is the project's own class from com.gardera.nevendo.lib, not the library
   * one used by ChatAppBarBinding.
   */
  @NonNull
  public final CircleImageView imgUser;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvName;

  private CommLayoutFarmerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgUser, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.imgUser = imgUser;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommLayoutFarmerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommLayoutFarmerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own LinearLayout root sized for the
    // parent, which is then bound whether or not it is attached.
    View root = inflater.inflate(R.layout.comm_layout_farmer_details, parent, false);
    // The parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommLayoutFarmerDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each search so the error can name the absent view; for example, if
      // tv_address is absent, the search stops after img_user and the message names tv_address.
      id = R.id.img_user;
      CircleImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      // The snake_case ids map to camel-case fields, so tv_address becomes tvAddress.
      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new CommLayoutFarmerDetailsBinding((LinearLayout) rootView, imgUser, tvAddress,
          tvName);
    }
    // Only a break leads here, and getResourceName gives the readable name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
