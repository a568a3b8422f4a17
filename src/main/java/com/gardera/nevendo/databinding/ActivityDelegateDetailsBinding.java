/*
 * Holds typed references to the views of the activity_delegate_details layout: image views, text
 * views, cards, several LinearLayouts, a NestedScrollView and three nested bindings (AppBarBinding
 * for appBar, LoaderBinding for loader, LayoutProfileMenuBinding for menus). Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or from bind on an
 * existing tree. bind resolves nineteen ids in field order and throws at the first one missing. An
 * instance therefore only exists when all of them were found, and every public field is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityDelegateDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatImageView imgFav;

  @NonNull
  public final LinearLayout layoutItems;

  /**
   * A nested binding for the view under R.id.loader, not the view itself.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final LinearLayout location;

  @NonNull
  public final LinearLayout mail;

  /**
   * A nested binding whose root is the view under R.id.menus; the views inside it are reached
   * through LayoutProfileMenuBinding's own fields.
   */
  @NonNull
  public final LayoutProfileMenuBinding menus;

  @NonNull
  public final MaterialCardView optionsCard;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView speakerDetailsName;

  @NonNull
  public final AppCompatImageView speakerImage;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvDesignation;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvPhoneNo;

  @NonNull
  public final MaterialCardView whiteCard;

  /**
   * Private, so bind is the only caller, and the non-null guarantee on every field rests on its
   * checks.
   */
  private ActivityDelegateDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull AppCompatImageView imgEdit,
      @NonNull AppCompatImageView imgFav, @NonNull LinearLayout layoutItems,
      @NonNull LoaderBinding loader, @NonNull LinearLayout location, @NonNull LinearLayout mail,
      @NonNull LayoutProfileMenuBinding menus, @NonNull MaterialCardView optionsCard,
      @NonNull LinearLayout phone, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView speakerDetailsName, @NonNull AppCompatImageView speakerImage,
      @NonNull AppCompatTextView tvCompanyName, @NonNull AppCompatTextView tvDesignation,
      @NonNull AppCompatTextView tvEmail, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvPhoneNo, @NonNull MaterialCardView whiteCard) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imgEdit = imgEdit;
    this.imgFav = imgFav;
    this.layoutItems = layoutItems;
    this.loader = loader;
    this.location = location;
    this.mail = mail;
    this.menus = menus;
    this.optionsCard = optionsCard;
    this.phone = phone;
    this.scrollView = scrollView;
    this.speakerDetailsName = speakerDetailsName;
    this.speakerImage = speakerImage;
    this.tvCompanyName = tvCompanyName;
    this.tvDesignation = tvDesignation;
    this.tvEmail = tvEmail;
    this.tvLocation = tvLocation;
    this.tvPhoneNo = tvPhoneNo;
    this.whiteCard = whiteCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelegateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDelegateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. When attachToParent is
    // true, the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_delegate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDelegateDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each of the nineteen lookups. For example, if everything through
    // tvEmail is present but tvLocation is absent, the checks stop there with id equal to
    // R.id.tvLocation, and tvPhoneNo and whiteCard are never searched.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is wrapped right away, so any failure inside AppBarBinding.bind surfaces
      // before the later lookups run.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.imgEdit;
      AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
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
      // Found as a plain View since only its binding is stored.
      View menus = ViewBindings.findChildViewById(rootView, id);
      if (menus == null) {
        break missingId;
      }
      LayoutProfileMenuBinding binding_menus = LayoutProfileMenuBinding.bind(menus);

      id = R.id.optionsCard;
      // A view with this id but of another class makes the assignment throw ClassCastException
      // rather than yielding null.
      MaterialCardView optionsCard = ViewBindings.findChildViewById(rootView, id);
      if (optionsCard == null) {
        break missingId;
      }

      id = R.id.phone;
      LinearLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.speakerDetailsName;
      AppCompatTextView speakerDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (speakerDetailsName == null) {
        break missingId;
      }

      id = R.id.speakerImage;
      AppCompatImageView speakerImage = ViewBindings.findChildViewById(rootView, id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDesignation;
      AppCompatTextView tvDesignation = ViewBindings.findChildViewById(rootView, id);
      if (tvDesignation == null) {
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

      id = R.id.tvPhoneNo;
      AppCompatTextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.whiteCard;
      MaterialCardView whiteCard = ViewBindings.findChildViewById(rootView, id);
      if (whiteCard == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the three nested bindings in place of the
      // raw views that were found. The cast requires a ConstraintLayout root.
      return new ActivityDelegateDetailsBinding((ConstraintLayout) rootView, binding_appBar, imgEdit,
          imgFav, layoutItems, binding_loader, location, mail, binding_menus, optionsCard, phone,
          scrollView, speakerDetailsName, speakerImage, tvCompanyName, tvDesignation, tvEmail,
          tvLocation, tvPhoneNo, whiteCard);
    }
    // Only reached by a break; the message carries the resource name of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
