/*
 * Binds row_exhibitor_type_contact: a LinearLayout row with a card, two inner LinearLayouts, four
 * AppCompatTextViews for address, email, mobile and web, and a plain TextView title. An instance
 * comes either from inflate, which delegates to bind, or from bind called directly on an existing
 * view. bind performs eight child lookups and only then calls the private constructor, so a
 * binding never exists with a partly filled set of views.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowExhibitorTypeContactBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final androidx.cardview.widget.CardView cardContact;

  @NonNull public final LinearLayout llDetails;

  @NonNull public final LinearLayout llsocial;

  @NonNull public final AppCompatTextView tvContactAddress;

  @NonNull public final AppCompatTextView tvContactEmail;

  @NonNull public final AppCompatTextView tvContactMobile;

  @NonNull public final AppCompatTextView tvContactWeb;

  @NonNull public final TextView tvTitle;

  private RowExhibitorTypeContactBinding(@NonNull LinearLayout rootView,
      @NonNull androidx.cardview.widget.CardView cardContact, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llsocial, @NonNull AppCompatTextView tvContactAddress,
      @NonNull AppCompatTextView tvContactEmail, @NonNull AppCompatTextView tvContactMobile,
      @NonNull AppCompatTextView tvContactWeb, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardContact = cardContact;
    this.llDetails = llDetails;
    this.llsocial = llsocial;
    this.tvContactAddress = tvContactAddress;
    this.tvContactEmail = tvContactEmail;
    this.tvContactMobile = tvContactMobile;
    this.tvContactWeb = tvContactWeb;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowExhibitorTypeContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for inflating without a container. With no parent, the inflater cannot
    // build layout parameters from the root's XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowExhibitorTypeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is forwarded only for layout parameters, and attaching happens separately below.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_exhibitor_type_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowExhibitorTypeContactBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID an error reports. If both tv_contact_email and
    // tv_contact_web are absent, only tv_contact_email is named, because the block breaks at the
    // first miss and id still holds it.
    missingId: {
      id = R.id.card_contact;
      androidx.cardview.widget.CardView cardContact = ViewBindings.findChildViewById(rootView, id);
      if (cardContact == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llsocial;
      LinearLayout llsocial = ViewBindings.findChildViewById(rootView, id);
      if (llsocial == null) {
        break missingId;
      }

      id = R.id.tv_contact_address;
      AppCompatTextView tvContactAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact_email;
      AppCompatTextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_mobile;
      AppCompatTextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tv_contact_web;
      AppCompatTextView tvContactWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvContactWeb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // Unlike the other text fields, tvTitle is typed as a plain TextView. The result is cast to
      // that type on assignment, so a view of an incompatible class under this ID fails with a
      // ClassCastException.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowExhibitorTypeContactBinding((LinearLayout) rootView, cardContact, llDetails,
          llsocial, tvContactAddress, tvContactEmail, tvContactMobile, tvContactWeb, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
