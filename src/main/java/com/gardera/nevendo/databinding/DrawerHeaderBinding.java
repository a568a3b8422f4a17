/*
 * Wraps the views of the drawer_header layout in typed fields: a RelativeLayout background, two
 * buttons, an ImageView, a LinearLayout and three text views. Both inflate overloads end in bind,
 * which can also wrap a header view that already exists in the hierarchy. The background field is
 * the root itself and is not looked up as a child, so rootView and bgLayoutHeader are the same
 * object. bind checks the seven child ids in order and throws at the first absent one, so a
 * constructed instance has no null fields.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgLayoutHeader;

  @NonNull
  public final AppCompatButton btupdate;

  @NonNull
  public final AppCompatButton btversion;

  @NonNull
  public final ImageView ivDP;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvuploadPhoto;

  /**
   * Private, so instances come only from bind, after all the child lookups have passed.
   */
  private DrawerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgLayoutHeader, @NonNull AppCompatButton btupdate,
      @NonNull AppCompatButton btversion, @NonNull ImageView ivDP,
      @NonNull LinearLayout linearLayout4, @NonNull TextView tvID, @NonNull TextView tvName,
      @NonNull TextView tvuploadPhoto) {
    this.rootView = rootView;
    this.bgLayoutHeader = bgLayoutHeader;
    this.btupdate = btupdate;
    this.btversion = btversion;
    this.ivDP = ivDP;
    this.linearLayout4 = linearLayout4;
    this.tvID = tvID;
    this.tvName = tvName;
    this.tvuploadPhoto = tvuploadPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same RelativeLayout object as bgLayoutHeader, because bind uses the root for both
    // fields.
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params; the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and attaching is done by the explicit addView below;
    // passing true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id that was not
    // found, which the exception after the block reports.
    missingId: {
      // This cast runs before any child check, so a root of another type throws ClassCastException
      // even when every child is present.
      RelativeLayout bgLayoutHeader = (RelativeLayout) rootView;

      id = R.id.btupdate;
      AppCompatButton btupdate = ViewBindings.findChildViewById(rootView, id);
      if (btupdate == null) {
        break missingId;
      }

      id = R.id.btversion;
      AppCompatButton btversion = ViewBindings.findChildViewById(rootView, id);
      if (btversion == null) {
        break missingId;
      }

      id = R.id.ivDP;
      ImageView ivDP = ViewBindings.findChildViewById(rootView, id);
      if (ivDP == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvuploadPhoto;
      TextView tvuploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvuploadPhoto == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once directly and once as bgLayoutHeader, which
      // keeps the two fields identical.
      return new DrawerHeaderBinding((RelativeLayout) rootView, bgLayoutHeader, btupdate, btversion,
          ivDP, linearLayout4, tvID, tvName, tvuploadPhoto);
    }
    // Resolves the int id to its resource name so the message names the absent view; a header
    // missing tvName reports tvName's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
