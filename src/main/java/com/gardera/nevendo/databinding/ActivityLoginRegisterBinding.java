/*
 * Binds the registration form layout to typed references. Inflate builds the tree from
 * activity_login_register and passes it to bind, which requires a register button and six text
 * fields and stops at the first missing one with an exception that names it. The root must be a
 * RelativeLayout, and the private constructor only stores the views found.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class ActivityLoginRegisterBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout, so getRoot returns that type and bind rejects any other
   * root with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btregister;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtCountry;

  @NonNull
  public final EditText edtDesignation;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  private ActivityLoginRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btregister, @NonNull EditText edtCompany,
      @NonNull EditText edtCountry, @NonNull EditText edtDesignation, @NonNull EditText edtEmail,
      @NonNull EditText edtName, @NonNull EditText edtPhone) {
    this.rootView = rootView;
    this.btregister = btregister;
    this.edtCompany = edtCompany;
    this.edtCountry = edtCountry;
    this.edtDesignation = edtDesignation;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only lends layout params, then adds the root
   * itself when attachToParent is true; in that case parent must be non-null.
   */
  @NonNull
  public static ActivityLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No view is optional here: all seven lookups must succeed, in the order button, company,
   * country, designation, email, name, phone.
   */
  @NonNull
  public static ActivityLoginRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btregister;
      AppCompatButton btregister = ViewBindings.findChildViewById(rootView, id);
      if (btregister == null) {
        break missingId;
      }

      // The layout ids use underscores (edt_company) while the fields are camel case, so search
      // the layout for the underscored form, not the field name.
      id = R.id.edt_company;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_country;
      EditText edtCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtCountry == null) {
        break missingId;
      }

      id = R.id.edt_designation;
      EditText edtDesignation = ViewBindings.findChildViewById(rootView, id);
      if (edtDesignation == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // seven views were found.
      return new ActivityLoginRegisterBinding((RelativeLayout) rootView, btregister, edtCompany,
          edtCountry, edtDesignation, edtEmail, edtName, edtPhone);
    }
    // Example: if edt_email is missing, the first four checks pass, id stays R.id.edt_email, and
    // the message names it; edt_name and edt_phone are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
