/*
 * Shows a list of ExhibitorModelData in a RecyclerView, choosing one row layout for all rows from
 * the first item's type. Binding loads the image and, depending on the type, the title and
 * subtitle. Clicking a row opens the file URL for "file" items or starts DelegateDetailsActivity
 * for "delegate" items. The list is held by reference, so the owner must notify the adapter after
 * changing it.
 */
package com.gardera.nevendo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.nevendo.DelegateDetailsActivity;
import com.gardera.nevendo.GlobalStuffs;
import com.gardera.nevendo.R;
import com.gardera.nevendo.model.ExhibitorModelData;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ExhibitorProductAdapter extends RecyclerView.Adapter<ExhibitorProductAdapter.ViewHolder> {
    Activity activity;
    SharedPreferences pref;
    Boolean guest;

    GlobalStuffs globalStuffs = new GlobalStuffs();

    ArrayList<ExhibitorModelData> list;

    public ExhibitorProductAdapter(Activity activity, ArrayList<ExhibitorModelData> list) {
        this.activity = activity;
        this.list = list;
        pref = activity.getSharedPreferences(GlobalStuffs.PREFNAME, 0);
        guest = pref.getBoolean(GlobalStuffs.Prefguest, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are created only while getItemCount is above zero, so list.get(0) exists here.
        // If item 0 is "product", every row gets the product layout, whatever its own type.
        if (list.get(0).getType().contentEquals("file")) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_file, parent, false));
        } else if (list.get(0).getType().contentEquals("delegate")) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_delegate, parent, false));
        } else if (list.get(0).getType().contentEquals("product")) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_product, parent, false));
        } else if (list.get(0).getType().contentEquals("link")) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_link, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_file, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExhibitorModelData modelData = list.get(position);
        String imgPath = modelData.getImg();
        // Picasso rejects an empty or blank path but accepts null, which loads nothing, so a blank
        // path is turned into null.
        if (imgPath != null && imgPath.trim().isEmpty()) {
            imgPath = null;
        }
        Picasso.get().load(imgPath).into(holder.img);
        // "file" items set no text here.
        if (modelData.getType().contentEquals("delegate")) {
            holder.title.setText(modelData.getTitle());
            holder.subtitle.setText(modelData.getSubtitle());
        } else if (modelData.getType().contentEquals("product")) {
            holder.title.setText(modelData.getTitle());
        } else if (list.get(0).getType().contentEquals("link")) {
            holder.title.setText(modelData.getTitle() != null && !modelData.getTitle().contentEquals("") ? modelData.getTitle() : modelData.getFile());
        }
        // Types other than "file" and "delegate", such as "product" and "link", do nothing on
        // click.
        holder.itemView.setOnClickListener(v -> {
            if (modelData.getType().contentEquals("file")) {
                globalStuffs.OpenUrl(activity, modelData.getFile());
            } else if (modelData.getType().contentEquals("delegate")) {
                Intent newActivity = new Intent(activity, DelegateDetailsActivity.class);
                activity.startActivity(newActivity);
            }
        });
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView img;
        AppCompatTextView title, subtitle;

        public ViewHolder(View view) {
            super(view);
            img = (AppCompatImageView) view.findViewById(R.id.img);
            title = (AppCompatTextView) view.findViewById(R.id.title);
            subtitle = (AppCompatTextView) view.findViewById(R.id.subtitle);

        }
    }
}
