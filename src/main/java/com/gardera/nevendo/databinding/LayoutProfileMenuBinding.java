/*
 * Binds the layout_profile_menu tree, rooted at a HorizontalScrollView, to twelve required child
 * views: five image views, five LinearLayouts, one LinearLayoutCompat and one text view. inflate
 * creates the tree and passes it to bind. bind resolves every child by id in a fixed sequence and
 * either returns a binding holding all twelve or throws, naming the first id it could not find.
 * The binding only holds references; nothing here sets listeners or content.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class LayoutProfileMenuBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final AppCompatImageView b2bIcon;

  @NonNull
  public final AppCompatImageView enquiryIcon;

  @NonNull
  public final AppCompatImageView formsIcon;

  @NonNull
  public final LinearLayout llB2b;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llContacts;

  /**
   * Unlike the other containers, this one is typed LinearLayoutCompat, so the view with this id in
   * the layout must be of that class for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat llMenuList;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final LinearLayout llVideoCall;

  @NonNull
  public final AppCompatImageView notesIcon;

  @NonNull
  public final AppCompatTextView tvB2b;

  @NonNull
  public final AppCompatImageView videoIcon;

  private LayoutProfileMenuBinding(@NonNull HorizontalScrollView rootView,
      @NonNull AppCompatImageView b2bIcon, @NonNull AppCompatImageView enquiryIcon,
      @NonNull AppCompatImageView formsIcon, @NonNull LinearLayout llB2b,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llContacts,
      @NonNull LinearLayoutCompat llMenuList, @NonNull LinearLayout llNotes,
      @NonNull LinearLayout llVideoCall, @NonNull AppCompatImageView notesIcon,
      @NonNull AppCompatTextView tvB2b, @NonNull AppCompatImageView videoIcon) {
    this.rootView = rootView;
    this.b2bIcon = b2bIcon;
    this.enquiryIcon = enquiryIcon;
    this.formsIcon = formsIcon;
    this.llB2b = llB2b;
    this.llChat = llChat;
    this.llContacts = llContacts;
    this.llMenuList = llMenuList;
    this.llNotes = llNotes;
    this.llVideoCall = llVideoCall;
    this.notesIcon = notesIcon;
    this.tvB2b = tvB2b;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout params. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the order of the steps below, and the first null ends the block. For example,
    // if llChat and videoIcon are both absent, the block exits at llChat with id equal to
    // R.id.llChat, so videoIcon is never reported.
    missingId: {
      id = R.id.b2bIcon;
      // The result is cast to the declared type at the assignment. A view of a different class
      // under this id throws ClassCastException here rather than being reported as missing.
      AppCompatImageView b2bIcon = ViewBindings.findChildViewById(rootView, id);
      if (b2bIcon == null) {
        break missingId;
      }

      id = R.id.enquiryIcon;
      AppCompatImageView enquiryIcon = ViewBindings.findChildViewById(rootView, id);
      if (enquiryIcon == null) {
        break missingId;
      }

      id = R.id.formsIcon;
      AppCompatImageView formsIcon = ViewBindings.findChildViewById(rootView, id);
      if (formsIcon == null) {
        break missingId;
      }

      id = R.id.llB2b;
      LinearLayout llB2b = ViewBindings.findChildViewById(rootView, id);
      if (llB2b == null) {
        break missingId;
      }

      id = R.id.llChat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.llContacts;
      LinearLayout llContacts = ViewBindings.findChildViewById(rootView, id);
      if (llContacts == null) {
        break missingId;
      }

      id = R.id.llMenuList;
      // This lookup passes only if the layout declares this id as a LinearLayoutCompat, not a
      // plain LinearLayout like the sibling containers.
      LinearLayoutCompat llMenuList = ViewBindings.findChildViewById(rootView, id);
      if (llMenuList == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.llVideoCall;
      LinearLayout llVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCall == null) {
        break missingId;
      }

      id = R.id.notesIcon;
      AppCompatImageView notesIcon = ViewBindings.findChildViewById(rootView, id);
      if (notesIcon == null) {
        break missingId;
      }

      id = R.id.tvB2b;
      AppCompatTextView tvB2b = ViewBindings.findChildViewById(rootView, id);
      if (tvB2b == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      AppCompatImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must be a HorizontalScrollView or
      // the cast throws ClassCastException.
      return new LayoutProfileMenuBinding((HorizontalScrollView) rootView, b2bIcon, enquiryIcon,
          formsIcon, llB2b, llChat, llContacts, llMenuList, llNotes, llVideoCall, notesIcon, tvB2b,
          videoIcon);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
