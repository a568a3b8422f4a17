/*
 * Binds the row_date_on_chat layout, whose ConstraintLayout root holds one required text view,
 * text_gchat_date_other. inflate builds the view tree and passes it to bind, which throws if that
 * view is absent.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;

public final class RowDateOnChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textGchatDateOther;

  private RowDateOnChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textGchatDateOther) {
    this.rootView = rootView;
    this.textGchatDateOther = textGchatDateOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDateOnChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDateOnChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so a parent only provides layout parameters. addView
    // below attaches the row when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_date_on_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDateOnChatBinding bind(@NonNull View rootView) {
    // Only one lookup is needed, so the failure case is handled inline rather than through a
    // labelled block.
    int id = R.id.text_gchat_date_other;
    AppCompatTextView textGchatDateOther = ViewBindings.findChildViewById(rootView, id);
    if (textGchatDateOther == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Unlike the LinearLayout rows, this cast requires a ConstraintLayout root and throws
    // ClassCastException for any other type.
    return new RowDateOnChatBinding((ConstraintLayout) rootView, textGchatDateOther);
  }
}
