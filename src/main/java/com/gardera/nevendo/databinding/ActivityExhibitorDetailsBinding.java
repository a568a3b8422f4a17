/*
 * Gives typed access to the views of the activity_exhibitor_details layout through final fields,
 * so callers do not repeat ID lookups. Callers either call inflate, which inflates the layout
 * resource and passes the result to bind, or call bind on a view that is already inflated. bind
 * looks up each required child by ID in a fixed order and wraps the three included sub-layouts in
 * their own binding types. It builds the holder only when every lookup succeeds. The first missing
 * ID ends in an exception naming that resource, so the IDs here must stay in step with the layout
 * XML.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The root is kept private and returned through getRoot, which satisfies the ViewBinding contract
 * and keeps its static type as ConstraintLayout.
 */
public final class ActivityExhibitorDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding over the included layout rather than a raw View, so that layout's own
   * children are reached as fields of appBar.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout detailName;

  @NonNull
  public final AppCompatImageView exhibitorBanner;

  @NonNull
  public final LinearLayout exhibitorIcon;

  @NonNull
  public final AppCompatImageButton exhibitorImage;

  @NonNull
  public final AppCompatImageView imgFav;

  @NonNull
  public final LinearLayout layoutItems;

  /**
   * Like appBar, this is a nested binding built from the view found at R.id.loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final LinearLayout mail;

  /**
   * A nested LayoutProfileMenuBinding built from the view found at R.id.menus, so its children are
   * reached through this field.
   */
  @NonNull
  public final LayoutProfileMenuBinding menus;

  @NonNull
  public final MaterialCardView optionsCard;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final NestedScrollView scrollViewExhibitorDetails;

  @NonNull
  public final AppCompatTextView tvBoothNo;

  @NonNull
  public final AppCompatTextView tvDetailName;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvLocation1;

  @NonNull
  public final AppCompatTextView tvPhoneNo;

  @NonNull
  public final AppCompatTextView tvWebsite;

  @NonNull
  public final AppCompatTextView tvname;

  @NonNull
  public final LinearLayout website;

  @NonNull
  public final MaterialCardView whiteCard;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found before this runs.
   */
  private ActivityExhibitorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout detailName,
      @NonNull AppCompatImageView exhibitorBanner, @NonNull LinearLayout exhibitorIcon,
      @NonNull AppCompatImageButton exhibitorImage, @NonNull AppCompatImageView imgFav,
      @NonNull LinearLayout layoutItems, @NonNull LoaderBinding loader,
      @NonNull LinearLayout location, @NonNull LinearLayout mail,
      @NonNull LayoutProfileMenuBinding menus, @NonNull MaterialCardView optionsCard,
      @NonNull LinearLayout phone, @NonNull NestedScrollView scrollViewExhibitorDetails,
      @NonNull AppCompatTextView tvBoothNo, @NonNull AppCompatTextView tvDetailName,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvLocation1, @NonNull AppCompatTextView tvPhoneNo,
      @NonNull AppCompatTextView tvWebsite, @NonNull AppCompatTextView tvname,
      @NonNull LinearLayout website, @NonNull MaterialCardView whiteCard) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.detailName = detailName;
    this.exhibitorBanner = exhibitorBanner;
    this.exhibitorIcon = exhibitorIcon;
    this.exhibitorImage = exhibitorImage;
    this.imgFav = imgFav;
    this.layoutItems = layoutItems;
    this.loader = loader;
    this.location = location;
    this.mail = mail;
    this.menus = menus;
    this.optionsCard = optionsCard;
    this.phone = phone;
    this.scrollViewExhibitorDetails = scrollViewExhibitorDetails;
    this.tvBoothNo = tvBoothNo;
    this.tvDetailName = tvDetailName;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvLocation1 = tvLocation1;
    this.tvPhoneNo = tvPhoneNo;
    this.tvWebsite = tvWebsite;
    this.tvname = tvname;
    this.website = website;
    this.whiteCard = whiteCard;
  }

  /**
   * Returns the same view object that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so any layout_ attributes on the layout's root element are not turned
   * into layout params.
   */
  @NonNull
  public static ActivityExhibitorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExhibitorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing the parent still lets the inflater build layout
    // params of the parent's type, and attachment is then done by hand below.
    View root = inflater.inflate(R.layout.activity_exhibitor_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if a required child is missing the exception
    // is thrown while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExhibitorDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the
    // resource ID whose lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the error path below; reaching the return
    // inside means every required view was found.
    missingId: {
      id = R.id.appBar;
      // findChildViewById searches beneath rootView for the ID, and an include is found by the ID
      // set on it.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the view found for the include in AppBarBinding, so the include's children become
      // fields instead of raw lookups.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // Order matters only for which ID gets reported: if both detailName and whiteCard are
      // absent, only detailName is named.
      id = R.id.detailName;
      LinearLayout detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.exhibitorBanner;
      AppCompatImageView exhibitorBanner = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorBanner == null) {
        break missingId;
      }

      id = R.id.exhibitorIcon;
      LinearLayout exhibitorIcon = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorIcon == null) {
        break missingId;
      }

      id = R.id.exhibitorImage;
      AppCompatImageButton exhibitorImage = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorImage == null) {
        break missingId;
      }

      id = R.id.imgFav;
      AppCompatImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.layout_items;
      LinearLayout layoutItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutItems == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Same pattern as appBar: the found view is handed to the nested binding's bind before later
      // lookups continue.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.location;
      LinearLayout location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.mail;
      LinearLayout mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.menus;
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      // Same include-wrapping pattern, applied to the profile menu layout.
      LayoutProfileMenuBinding binding_menus = LayoutProfileMenuBinding.bind(menus);

      id = R.id.optionsCard;
      MaterialCardView optionsCard = ViewBindings.findChildViewById(rootView, id);
      if (optionsCard == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.scrollViewExhibitorDetails;
      NestedScrollView scrollViewExhibitorDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewExhibitorDetails == null) {
        break missingId;
      }

      id = R.id.tvBoothNo;
      AppCompatTextView tvBoothNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBoothNo == null) {
        break missingId;
      }

      id = R.id.tvDetailName;
      AppCompatTextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation1;
      AppCompatTextView tvLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation1 == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      AppCompatTextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      AppCompatTextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tvname;
      AppCompatTextView tvname = ViewBindings.findChildViewById(rootView, id);
      if (tvname == null) {
        break missingId;
      }

      id = R.id.website;
      LinearLayout website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.whiteCard;
      MaterialCardView whiteCard = ViewBindings.findChildViewById(rootView, id);
      if (whiteCard == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; binding a view of
      // another type throws ClassCastException here.
      return new ActivityExhibitorDetailsBinding((ConstraintLayout) rootView, binding_appBar,
          detailName, exhibitorBanner, exhibitorIcon, exhibitorImage, imgFav, layoutItems,
          binding_loader, location, mail, binding_menus, optionsCard, phone,
          scrollViewExhibitorDetails, tvBoothNo, tvDetailName, tvEmail, tvLocation, tvLocation1,
          tvPhoneNo, tvWebsite, tvname, website, whiteCard);
    }
    // Turns the numeric ID into its full resource name; for example, if whiteCard was the one
    // missing, id holds R.id.whiteCard and the message ends with a name of the form
    // com.gardera.nevendo:id/whiteCard.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
