/*
 * Renders items of one section type in a RecyclerView straight from the "data" array of a JSON
 * object, without building model objects. The type string given at construction picks both the row
 * layout in onCreateViewHolder and the fallback drawable in getDefaultImage, so every row shares
 * one layout. onBindViewHolder reads "img", "file" and "title" from each entry, loads the image
 * with Picasso, and makes the image and title open the file URL. RoundedTransformation is a
 * Picasso transformation that crops a bitmap to a rounded rectangle.
 */
package com.gardera.nevendo.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.nevendo.GlobalStuffs;
import com.gardera.nevendo.R;
import com.gardera.nevendo.model.ExhibitorModelData;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ExhibitorNewAdapter extends RecyclerView.Adapter<ExhibitorNewAdapter.ViewHolder> {
    Activity activity;
    SharedPreferences pref;
    Boolean guest;
    JSONObject json;
    GlobalStuffs globalStuffs = new GlobalStuffs();
    String type;

    ArrayList<ExhibitorModelData> list = new ArrayList<>();

    /**
     * The JSON object is held by reference and read on every count and bind. The guest flag is
     * read once, here.
     */
    public ExhibitorNewAdapter(Activity activity, String type, JSONObject jsonArray) {
        this.activity = activity;
        this.json = jsonArray;
        this.type = type;
        pref = activity.getSharedPreferences(GlobalStuffs.PREFNAME, 0);
        guest = pref.getBoolean(GlobalStuffs.Prefguest, false);
    }

    @Override
    public int getItemCount() {
        try {
            return json.getJSONArray("data").length();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // "products_view" and "gallery_view" share the product layout; "docs_view" and any
        // unmatched type use the file layout.
        if (type.contentEquals("links_view")) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_link, parent, false));
        } else if (type.contentEquals("products_view") || type.contentEquals("gallery_view")) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_product, parent, false));
        } else if (type.contentEquals("delegates")) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_delegate, parent, false));
        } else if (type.contentEquals("docs_view")) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_file, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exhibitor_file, parent, false));
        }
    }

    /**
     * Treats null, the empty string and the literal text "null" as no value, so a field sent as
     * the text "null" counts as absent.
     */
    private boolean getValue(String message) {
        if (message == null || message.contentEquals("") || message.contentEquals("null")) {
            return false;
        }
        return true;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            JSONObject jData = json.getJSONArray("data").getJSONObject(position);
            // isNull is checked first because Android's getString turns a JSON null into the text
            // "null"; here such a field becomes Java null instead.
            String img = jData.isNull("img") ? null : jData.getString("img");
            String file = jData.isNull("file") ? null : jData.getString("file");
            String title = jData.isNull("title") ? null : jData.getString("title");
            Log.w("Img", position + " " + img);
            if (getValue(img)) {
                Picasso.get().load(img).into(holder.img);
            } else {
                // The default drawable serves as both the load source and the placeholder.
                Picasso.get()
                        .load(getDefaultImage(type))
                        .placeholder(getDefaultImage(type))
                        .into(holder.img);
            }
            // Listeners are set or cleared on every bind because holders are recycled. Without the
            // clear, a row with no file would keep the previous row's link.
            if (getValue(file)) {
                String finalFile = file;
                holder.img.setOnClickListener(v -> GlobalStuffs.openURL(activity, finalFile));
                if (holder.title != null) {
                    holder.title.setOnClickListener(v -> GlobalStuffs.openURL(activity, finalFile));
                }
            } else {
                holder.img.setOnClickListener(null);
                if (holder.title != null) {
                    holder.title.setOnClickListener(null);
                }
            }
            // The title falls back to the file URL, then to empty text. Layouts without a title
            // view skip this step.
            if (holder.title != null && getValue(title)) {
                holder.title.setText(title);
            } else if (holder.title != null && getValue(file)) {
                holder.title.setText(file);
            } else if (holder.title != null) {
                holder.title.setText("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the row keeps whatever its recycled holder last showed, and the
            // whole object is logged.
            Log.w("e", json.toString());
        }
    }

    /**
     * "products_view" has no case here, so like any unmatched type it gets z_novideo.
     */
    private int getDefaultImage(String type) {
        switch (type) {
            case "links_view":
                return R.drawable.z_novideo;
            case "delegates":
                return R.drawable.pfnoimage;
            case "docs_view":
                return R.drawable.ic_pdf;
            case "gallery_view":
                return R.drawable.pfnoimage;

        }
        return R.drawable.z_novideo;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView img;
        /**
         * findViewById returns null when the inflated layout lacks that id, which is why title is
         * null-checked before use.
         */
        AppCompatTextView title, subtitle;

        public ViewHolder(View view) {
            super(view);
            img = (AppCompatImageView) view.findViewById(R.id.img);
            title = (AppCompatTextView) view.findViewById(R.id.title);
            subtitle = (AppCompatTextView) view.findViewById(R.id.subtitle);

        }
    }

    /**
     * Draws the source through a clamped BitmapShader into a new ARGB_8888 bitmap of the same
     * size, so only pixels inside the rounded rectangle are painted and the rest stay transparent.
     * The rectangle is inset by margin on every side: a 200x100 source with margin 10 gives the
     * rectangle (10,10)-(190,90), with corner radius radius.
     */
    public class RoundedTransformation implements Transformation {
        private final int radius;
        private final int margin;

        public RoundedTransformation(int radius, int margin) {
            this.radius = radius;
            this.margin = margin;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);
            // createBitmap returns a new bitmap here, so the source is recycled; Picasso expects
            // that when a transformation returns a different bitmap.
            if (source != output) {
                source.recycle();
            }
            return output;
        }

        @Override
        public String key() {
            return "rounded(r=" + radius + ", m=" + margin + ")";
        }
    }

}
