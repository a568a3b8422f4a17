/*
 * Binds the profile screen. inflate produces the activity_my_profile tree, and bind looks up, in a
 * fixed order, the update button, eight AppCompatTextView fields, four LinearLayouts, the profile
 * picture and the included loader and toolbar, then calls the private constructor. loader and
 * toolbar1 hold nested bindings built from included views, and parent is the root itself. The
 * object holds no other state; callers read the public fields and use getRoot as the screen's top
 * view.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EventButton btupdate;

  @NonNull
  public final AppCompatTextView etCountry;

  @NonNull
  public final AppCompatTextView etEmail;

  @NonNull
  public final AppCompatTextView etName;

  @NonNull
  public final AppCompatTextView etPhoneNo;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llForEvents;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout lllv;

  /**
   * Holds a LoaderBinding, not a View: bind passes the view found under R.id.loader to
   * LoaderBinding.bind and stores what it returns.
   */
  @NonNull
  public final LoaderBinding loader;

  /**
   * The same object as rootView, exposed publicly under this name; bind fills it by casting the
   * root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final CircleImageView profilePic;

  /**
   * Holds the AppBarBinding that bind builds from the view found under R.id.toolbar1.
   */
  @NonNull
  public final AppBarBinding toolbar1;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhoneNo;

  /**
   * Takes the root plus seventeen views and nested bindings, in the same order bind resolves them,
   * and only stores them without checks.
   */
  private ActivityMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EventButton btupdate, @NonNull AppCompatTextView etCountry,
      @NonNull AppCompatTextView etEmail, @NonNull AppCompatTextView etName,
      @NonNull AppCompatTextView etPhoneNo, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llForEvents, @NonNull LinearLayout llProfile, @NonNull LinearLayout lllv,
      @NonNull LoaderBinding loader, @NonNull ConstraintLayout parent,
      @NonNull CircleImageView profilePic, @NonNull AppBarBinding toolbar1,
      @NonNull AppCompatTextView tvCompany, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhoneNo) {
    this.rootView = rootView;
    this.btupdate = btupdate;
    this.etCountry = etCountry;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhoneNo = etPhoneNo;
    this.llDetails = llDetails;
    this.llForEvents = llForEvents;
    this.llProfile = llProfile;
    this.lllv = lllv;
    this.loader = loader;
    this.parent = parent;
    this.profilePic = profilePic;
    this.toolbar1 = toolbar1;
    this.tvCompany = tvCompany;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
    this.tvPhoneNo = tvPhoneNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): there is no container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is added separately below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfileBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btupdate and etCountry are found but etEmail is not, the break leaves id equal
    // to R.id.etEmail. The exception after the block names that resource, and the remaining
    // lookups never run.
    missingId: {
      id = R.id.btupdate;
      EventButton btupdate = ViewBindings.findChildViewById(rootView, id);
      if (btupdate == null) {
        break missingId;
      }

      id = R.id.etCountry;
      AppCompatTextView etCountry = ViewBindings.findChildViewById(rootView, id);
      if (etCountry == null) {
        break missingId;
      }

      id = R.id.etEmail;
      AppCompatTextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      AppCompatTextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhoneNo;
      AppCompatTextView etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llForEvents;
      LinearLayout llForEvents = ViewBindings.findChildViewById(rootView, id);
      if (llForEvents == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.lllv;
      LinearLayout lllv = ViewBindings.findChildViewById(rootView, id);
      if (lllv == null) {
        break missingId;
      }

      id = R.id.loader;
      // The included loader is found as a plain View and only then passed to LoaderBinding.bind,
      // so a missing loader is reported by id here, before LoaderBinding is called.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      // parent needs no lookup because it is the root itself. This cast runs before profilePic is
      // searched, so a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.profilePic;
      CircleImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      View toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }
      AppBarBinding binding_toolbar1 = AppBarBinding.bind(toolbar1);

      id = R.id.tvCompany;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      AppCompatTextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object passed as parent.
      return new ActivityMyProfileBinding((ConstraintLayout) rootView, btupdate, etCountry, etEmail,
          etName, etPhoneNo, llDetails, llForEvents, llProfile, lllv, binding_loader, parent,
          profilePic, binding_toolbar1, tvCompany, tvEmail, tvName, tvPhoneNo);
    }
    // getResourceName turns the numeric id into its resource name for the message. This line is
    // reached only through one of the breaks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
