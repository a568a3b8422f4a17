/*
 * Binds the views of the chat_app_bar layout: a back button, a round profile image, a Toolbar and
 * a title text. inflate builds the layout and passes its root to bind. bind finds the four
 * children by id and creates the binding only when all are present. There is no nested binding
 * here, so every field is a direct child view.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatAppBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appBarBackButton;

  /**
   * Typed as the circular image view from the de.hdodenhof library, so the layout must declare
   * that class at this id for the assignment to hold.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ChatAppBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appBarBackButton, @NonNull CircleImageView profileImage,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.appBarBackButton = appBarBackButton;
    this.profileImage = profileImage;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root, not the parent, as the object that bind
    // receives.
    View root = inflater.inflate(R.layout.chat_app_bar, parent, false);
    // The parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAppBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each assignment to id precedes its search so the error after the block can name the first
      // absent view; if only tvTitle is missing, three lookups succeed and the message names
      // tvTitle.
      id = R.id.appBarBackButton;
      AppCompatImageView appBarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (appBarBackButton == null) {
        break missingId;
      }

      // The field name is the camel-case form of the snake_case id profile_image.
      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ChatAppBarBinding((ConstraintLayout) rootView, appBarBackButton, profileImage,
          toolbar, tvTitle);
    }
    // Only a break leads here, and the resource name of the failing id becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
