/*
 * Binds the app_bar layout, whose root is an EventToolBar holding two image views, a circular
 * profile image and two text views. It is used on its own through inflate, and as the nested bar
 * inside other bindings, which find the included view and pass it to bind. bind finds each
 * required child in turn and throws, naming the first missing id, before any binding is built.
 */
package com.gardera.nevendo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardera.nevendo.R;
import com.gardera.nevendo.lib.EventToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AppBarBinding implements ViewBinding {
    @NonNull
    private final EventToolBar rootView;

    @NonNull
    public final AppCompatImageView imageView7;

    @NonNull
    public final AppCompatImageView ivleftIcon;

    @NonNull
    public final CircleImageView profileImage;

    /**
     * Same object as rootView; it is exposed under this name as well as through getRoot.
     */
    @NonNull
    public final com.gardera.nevendo.lib.EventToolBar toolbar1;

    @NonNull
    public final AppCompatTextView tvReport;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    private AppBarBinding(@NonNull EventToolBar rootView, @NonNull AppCompatImageView imageView7,
                          @NonNull AppCompatImageView ivleftIcon, @NonNull CircleImageView profileImage,
                          @NonNull EventToolBar toolbar1, @NonNull AppCompatTextView tvReport,
                          @NonNull AppCompatTextView tvToolbarTitle) {
        this.rootView = rootView;
        this.imageView7 = imageView7;
        this.ivleftIcon = ivleftIcon;
        this.profileImage = profileImage;
        this.toolbar1 = toolbar1;
        this.tvReport = tvReport;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    @Override
    @NonNull
    public EventToolBar getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // Attaching is done by hand below, so the inflater uses parent only to build layout
        // params.
        View root = inflater.inflate(R.layout.app_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId:
        {
            id = R.id.imageView7;
            AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.ivleftIcon;
            AppCompatImageView ivleftIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivleftIcon == null) {
                break missingId;
            }

            // The resource id is profile_image while the field is profileImage, and the id name is
            // the one that appears in any missing-view message.
            id = R.id.profile_image;
            CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            // The toolbar is the root itself, so it is taken by casting rather than by lookup,
            // because findChildViewById searches only below rootView. The cast throws
            // ClassCastException if the included view is not an EventToolBar.
            com.gardera.nevendo.lib.EventToolBar toolbar1 = (com.gardera.nevendo.lib.EventToolBar) rootView;

            id = R.id.tvReport;
            AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            return new AppBarBinding((EventToolBar) rootView, imageView7, ivleftIcon, profileImage,
                    toolbar1, tvReport, tvToolbarTitle);
        }
        // getResourceName turns the last id tried into its full resource name for the message. For
        // example, a missing tvReport yields a name ending in id/tvReport.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
