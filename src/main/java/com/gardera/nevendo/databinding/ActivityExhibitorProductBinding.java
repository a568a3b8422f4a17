/*
 * Gives typed access to the views of the activity_exhibitor_product layout, whose root is a
 * RelativeLayout. inflate inflates the resource and delegates to bind. bind checks the eight
 * required children one after another and wraps the toolbar include in an AppBarBinding. It throws
 * with the name of the first ID it cannot find, and otherwise builds the holder.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

/**
 * Field names differ in form from the resource IDs they hold, for example cardStall for
 * R.id.card_stall, so search the layout XML by the R.id name.
 */
public final class ActivityExhibitorProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardStall;

  @NonNull
  public final ImageView imgLarge;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvStallAddress;

  @NonNull
  public final AppCompatTextView tvStallName;

  @NonNull
  public final AppCompatTextView tvStallNo;

  /**
   * Typed as plain View, so whatever view class the layout uses at R.id.view_seperator is accepted
   * without a cast failure.
   */
  @NonNull
  public final View viewSeperator;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityExhibitorProductBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardStall, @NonNull ImageView imgLarge, @NonNull LinearLayout linear,
      @NonNull AppBarBinding toolbar1, @NonNull AppCompatTextView tvStallAddress,
      @NonNull AppCompatTextView tvStallName, @NonNull AppCompatTextView tvStallNo,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.cardStall = cardStall;
    this.imgLarge = imgLarge;
    this.linear = linear;
    this.toolbar1 = toolbar1;
    this.tvStallAddress = tvStallAddress;
    this.tvStallName = tvStallName;
    this.tvStallNo = tvStallNo;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExhibitorProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout_ attributes on the layout's root element are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so the parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_exhibitor_product, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorProductBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the error path with id still set to the ID that was not
    // found.
    missingId: {
      id = R.id.card_stall;
      CardView cardStall = ViewBindings.findChildViewById(rootView, id);
      if (cardStall == null) {
        break missingId;
      }

      id = R.id.img_large;
      ImageView imgLarge = ViewBindings.findChildViewById(rootView, id);
      if (imgLarge == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      // Wraps the found toolbar view in AppBarBinding so its children become fields.
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      id = R.id.tv_stall_address;
      AppCompatTextView tvStallAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStallAddress == null) {
        break missingId;
      }

      id = R.id.tv_stall_name;
      AppCompatTextView tvStallName = ViewBindings.findChildViewById(rootView, id);
      if (tvStallName == null) {
        break missingId;
      }

      id = R.id.tv_stall_no;
      AppCompatTextView tvStallNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStallNo == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; any other root throws
      // ClassCastException here.
      return new ActivityExhibitorProductBinding((RelativeLayout) rootView, cardStall, imgLarge,
          linear, binding_toolbar1, tvStallAddress, tvStallName, tvStallNo, viewSeperator);
    }
    // Resolves the failed ID, for example R.id.tv_stall_no, to its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
