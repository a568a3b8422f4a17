/*
 * Lists venue locations by name. Tapping a row that has both coordinates opens a map through a
 * geo: intent, and each row's padding depends on its position so the list has wider outer edges.
 */
package com.gardera.nevendo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.nevendo.R;
import com.gardera.nevendo.model.VenueNavigationModal;

import java.util.ArrayList;

public class ViewNavigationAdapter extends RecyclerView.Adapter<ViewNavigationAdapter.ViewHolder> {

    Activity activity;
    ArrayList<VenueNavigationModal> arrayList;

    public ViewNavigationAdapter(Activity activity, ArrayList<VenueNavigationModal> nameList) {
        this.activity = activity;
        this.arrayList = nameList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_venue_navigation,parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VenueNavigationModal modal = arrayList.get(position);
        holder.tv_venue.setText(modal.getName());
        holder.itemView.setOnClickListener(v -> {
            // Nothing happens when either coordinate is empty. With latitude "12.9", longitude
            // "77.6" and name "Hall A", the URI is geo:12.9,77.6?q=12.9,77.6(Hall A), which asks
            // for a labelled pin at that point.
            if(!modal.getLatitude().contentEquals("") && !modal.getLongitude().contentEquals("")){
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("geo:" + modal.getLatitude() + "," + modal.getLongitude() + "?q=" + modal.getLatitude() + "," + modal.getLongitude() + "(" +modal.getName()+")"));
                activity.startActivity(intent);
            }
        });

        // Padding is in pixels and is set on every bind because holders are recycled. The first
        // row gets 20 top and 5 bottom, the last row 5 top and 20 bottom, and the others 5 and 5.
        // A single row matches the first case, so it gets 20 top and 5 bottom.
        if(position == 0){
            holder.itemView.setPadding(20,20,20,5);
        }else if(position == arrayList.size()-1){
            holder.itemView.setPadding(20,5,20,20);
        }else {
            holder.itemView.setPadding(20,5,20,5);
        }
    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView tv_venue;
        ImageView img_image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_image = itemView.findViewById(R.id.img_image);
            tv_venue = itemView.findViewById(R.id.tv_venue);
        }
    }
}
