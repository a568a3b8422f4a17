/*
 * Builds an exhibitor detail screen. onCreate binds the stall header views and the container
 * `linear`. When JsonParse is called, it fills the header from a JSON object and appends one
 * collapsible section for each entry of its "main" array through AddExhibitorView. It then always
 * calls setData, which appends more sections from the ExhibitorModel objects in `list`, so those
 * appear below the JSON ones. Every section title toggles its ll_details body between VISIBLE and
 * GONE and calls setDrawable to swap the arrow. JsonParse must run after onCreate, because it
 * writes to views that are bound there.
 */
package com.gardera.nevendo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardera.nevendo.adapter.ExhibitorNewAdapter;
import com.gardera.nevendo.adapter.ExhibitorProductAdapter;
import com.gardera.nevendo.model.ExhibitorModel;
import com.gardera.nevendo.model.ExhibitorModelData;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExhibitorsDetailsNewActivity extends AppCompatActivity {

/**
 * Bound in onCreate and written by JsonParse, so they are null until onCreate has run.
 */
AppCompatTextView tv_stall_name,tv_stall_no,tv_stall_address;
    /**
     * Read only by setData, which renders the entries in list order; each entry's type string
     * picks the row layout, and an empty list adds nothing.
     */
    ArrayList<ExhibitorModel> list = new ArrayList<>();
    /**
     * Every section row, from both the JSON entries and `list`, is appended here in the order it
     * is built.
     */
    LinearLayout linear;
    SharedPreferences pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must supply the ids bound below, plus view_seperator, which JsonParse shows
        // or hides.
        setContentView(R.layout.activity_exhibitor_product);

        linear=findViewById(R.id.linear);
        tv_stall_no=findViewById(R.id.tv_stall_no);
        tv_stall_name=findViewById(R.id.tv_stall_name);
        tv_stall_address=findViewById(R.id.tv_stall_address);
        pref=getSharedPreferences(GlobalStuffs.PREFNAME,MODE_PRIVATE);

    }

    /**
     * Takes each header field only when its key is present and not JSON null, then builds sections
     * from "main", then calls setData. A missing or non-array "main" throws into the outer catch:
     * the header already set stays, no JSON sections are added, and setData still runs.
     */
    private void JsonParse(JSONObject jsonObject){
        try {
            // isNull is true both for an absent key and for an explicit null. For
            // {"stall_no":"B12"} the text reads "Stall No: B12" and the separator shows; without
            // it, the number and the separator are both hidden.
            if(!jsonObject.isNull("stall_no")) {
                tv_stall_no.setText("Stall No: " + jsonObject.getString("stall_no"));
                findViewById(R.id.view_seperator).setVisibility(View.VISIBLE);
            }
            else {
                tv_stall_no.setVisibility(View.GONE);
                findViewById(R.id.view_seperator).setVisibility(View.GONE);
            }

            // When "name" or "address" is absent, the view keeps whatever text the layout gave it.
            if(!jsonObject.isNull("name"))
                tv_stall_name.setText(jsonObject.getString("name"));

            if(!jsonObject.isNull("address"))
                tv_stall_address.setText(jsonObject.getString("address"));


            JSONArray jsonArray=jsonObject.getJSONArray("main");

            if (jsonArray.length()>0){
                for(int i = 0; i < jsonArray.length(); i++) {
                    // The per-entry try means an element that is not an object is logged and
                    // skipped, and the remaining entries are still added.
                    try {


                        JSONObject jsonObjectData=jsonArray.getJSONObject(i);

                        AddExhibitorView(jsonObjectData);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the `list` sections render whether or not the JSON parse
        // succeeded.
        setData();
    }

    /**
     * Appends at most one section for a JSON entry, chosen by an exact, case-sensitive match on
     * "type". "contacts" and unknown types add nothing. In each branch, linear.addView comes last,
     * so a JSONException part way through, for example a missing "title", leaves no partial row
     * behind.
     */
    private void AddExhibitorView(JSONObject jsonObject){
        try {
            String type = jsonObject.getString("type");

            if (type.contentEquals("text_view")) {
                View view = View.inflate(this, R.layout.row_exhibitor_type_text, null);
                AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
                LinearLayout ll_details = view.findViewById(R.id.ll_details);


                tv_title.setText(jsonObject.getString("title"));
                // JSON sections always start expanded, so setDrawable receives true and shows the
                // down arrow.
                ll_details.setVisibility(View.VISIBLE);
                setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);

                // getString returns the value in string form even when "data" holds a number or
                // boolean.
                if (!jsonObject.isNull("data")) {
                    AppCompatTextView tvTextDet = view.findViewById(R.id.tvTextDet);
                    tvTextDet.setText(jsonObject.getString("data"));

                }

                // Flips the body between VISIBLE and GONE, then syncs the arrow to the new state.
                tv_title.setOnClickListener(v -> {
                    ll_details.setVisibility(ll_details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);

                });

                linear.addView(view);
            } else if (type.contentEquals("docs_view") || type.contentEquals("gallery_view") || type.contentEquals("products_view") || type.contentEquals("delegates") || type.contentEquals("links_view")) {
                View view = View.inflate(this, R.layout.row_exhibitor_type_list, null);
                AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
                LinearLayout ll_details = view.findViewById(R.id.ll_details);


                tv_title.setText(jsonObject.getString("title"));
                ll_details.setVisibility(View.VISIBLE);
                setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);

                RecyclerView recyclerView = view.findViewById(R.id.recycler);

                // Only links_view is given a vertical LinearLayoutManager here.
                if (type.contentEquals("links_view")) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                }

                ExhibitorNewAdapter exhibitorNewAdapter = new ExhibitorNewAdapter(this, type, jsonObject);
                recyclerView.setAdapter(exhibitorNewAdapter);

                tv_title.setOnClickListener(v -> {
                    ll_details.setVisibility(ll_details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);

                });

                linear.addView(view);
            } else if (type.contentEquals("contacts")) {
                // Contacts get no view of their own here.
            } else if (type.contentEquals("certifications")) {
                // Certifications reuse the text layout but hide the plain text view. They render
                // each "title" from the "data" array as a chip. If "data" is not an array of
                // objects, the entry throws and is skipped entirely.
                View view = View.inflate(this, R.layout.row_exhibitor_type_text, null);
                AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
                LinearLayout ll_details = view.findViewById(R.id.ll_details);


                tv_title.setText(jsonObject.getString("title"));
                ll_details.setVisibility(View.VISIBLE);
                setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);

                if (!jsonObject.isNull("data")) {
                    AppCompatTextView tvTextDet = view.findViewById(R.id.tvTextDet);
                    tvTextDet.setVisibility(View.GONE);

                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // The ChipGroup is created in code and appended after the existing children of
                    // ll_details.
                    ChipGroup chipGroup = new ChipGroup(this);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        Chip chip = getChip(jsonObject1.getString("title"));
                        chipGroup.addView(chip);
                    }
                    ll_details.addView(chipGroup);
                }


                tv_title.setOnClickListener(v -> {
                    ll_details.setVisibility(ll_details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);

                });

                linear.addView(view);
            } else if(type.contentEquals("rating_view")){
                View view = View.inflate(this, R.layout.row_exhibitor_type_rate, null);
                AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
                LinearLayout ll_details = view.findViewById(R.id.ll_details);


                tv_title.setText(jsonObject.getString("title"));
                ll_details.setVisibility(View.VISIBLE);
                setDrawable(tv_title, ll_details.getVisibility()==View.VISIBLE);

                AppCompatEditText edt_rating = view.findViewById(R.id.edt_rating);
                AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);

                // An absent "enabled" leaves both inputs editable. Any other number disables them:
                // "enabled":10 keeps them editable, while "enabled":5 disables both. A non-numeric
                // value throws, and the whole entry is skipped.
                if(!jsonObject.isNull("enabled")) {
                    if (jsonObject.getInt("enabled")!=10) {
                        edt_rating.setEnabled(false);
                        ratingBar.setEnabled(false);
                    }
                }

                if(!jsonObject.isNull("comment")) {
                    edt_rating.setText(jsonObject.getString("comment"));
                }

                if(!jsonObject.isNull("rating")) {
                    // The JSON number is read as a double and narrowed to float for the RatingBar.
                    ratingBar.setRating((float) jsonObject.getDouble("rating"));
                }

                tv_title.setOnClickListener(v -> {
                    ll_details.setVisibility(ll_details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    setDrawable(tv_title, ll_details.getVisibility()==View.VISIBLE);

                });

                linear.addView(view);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a non-closable chip with an accent background and white text, used only for
     * certifications.
     */
    private Chip getChip(String name){
        Chip chip = new Chip(this);
        chip.setText(name);
        chip.setChipBackgroundColorResource(R.color.colorAccent);
        chip.setCloseIconVisible(false);
        chip.setTextColor(getResources().getColor(R.color.white));

        return chip;
    }

    /**
     * Sets only the end drawable, clearing the other three with 0: a down arrow when the body is
     * visible, a right arrow when it is collapsed.
     */
    void setDrawable(AppCompatTextView view, boolean isVisible){
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, (!isVisible) ? R.drawable.ic_keyboard_arrow_right_black_24dp:R.drawable.ic_keyboard_arrow_down_black_24dp, 0);
    }

    /**
     * Renders `list` with type names that differ from the JSON ones ("text", "file", "tag",
     * "rate", "contact"). Unmatched types add nothing. Unlike AddExhibitorView, these rows set
     * neither the body visibility nor the arrow at first, so both start as the layout defines
     * them, and the first tap flips from that state.
     */
    private void setData() {

        for(int i=0;i<list.size();i++){

                ExhibitorModel model = list.get(i);
                if (model.getType().contentEquals("text")) {
                    View view = View.inflate(this, R.layout.row_exhibitor_type_text, null);
                    AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
                    LinearLayout ll_details = view.findViewById(R.id.ll_details);


                    tv_title.setText(model.getTitle());
                    // Only the first data item's title is shown as the body text.
                    if (model.getData().size() > 0) {
                        AppCompatTextView tvTextDet = view.findViewById(R.id.tvTextDet);
                        tvTextDet.setText(model.getData().get(0).getTitle());
                    }

                    tv_title.setOnClickListener(v -> {
                        ll_details.setVisibility(ll_details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);

                    });

                    linear.addView(view);
                } else if (model.getType().contentEquals("file") || model.getType().contentEquals("delegate") || model.getType().contentEquals("product") || model.getType().contentEquals("link")) {
                    View view = View.inflate(this, R.layout.row_exhibitor_type_file, null);
                    AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
                    LinearLayout ll_details = view.findViewById(R.id.ll_details);


                    tv_title.setText(model.getTitle());

                    RecyclerView recyclerView = view.findViewById(R.id.recycler);

                    if (model.getType().contentEquals("link")) {
                        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    }

                    ExhibitorProductAdapter exhibitorProductAdapter = new ExhibitorProductAdapter(this, model.getData());
                    recyclerView.setAdapter(exhibitorProductAdapter);

                    tv_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ll_details.setVisibility(ll_details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                            setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);
                        }
                    });

                    linear.addView(view);
                } else if (model.getType().contentEquals("tag")) {

                    View view = View.inflate(this, R.layout.row_exhibitor_type_tag, null);
                    AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
                    LinearLayout ll_details = view.findViewById(R.id.ll_details);

                    tv_title.setText(model.getTitle());

                    // Tag chips use the default Chip style, not getChip's accent styling.
                    ChipGroup chipGroup = view.findViewById(R.id.chipGroup);
                    if (model.getData().size() > 0) {
                        for (int j = 0; j < model.getData().size(); j++) {
                            Chip chip = new Chip(this);
                            chip.setText(model.getData().get(j).getTitle());
                            chipGroup.addView(chip);
                        }
                    }

                    tv_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ll_details.setVisibility(ll_details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                            setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);

                        }
                    });

                    linear.addView(view);
                } else if (model.getType().contentEquals("rate")) {

                    View view = View.inflate(this, R.layout.row_exhibitor_type_rate, null);
                    AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
                    LinearLayout ll_details = view.findViewById(R.id.ll_details);
                    tv_title.setText(model.getTitle());

                    AppCompatRatingBar ratingBar = view.findViewById(R.id.ratingBar);
                    ;
                    AppCompatEditText edt_rating = view.findViewById(R.id.edt_rating);
                    ;
                    AppCompatButton btSend = view.findViewById(R.id.btSend);
                    btSend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                    // Any exception while converting the rating is logged, and the bar keeps its
                    // layout default.
                    try {
                        ratingBar.setRating(Float.valueOf(model.getRating()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (model.getComment() != null) {
                        edt_rating.setText(model.getComment());
                    }

                    // Only the exact string "10" makes the bar interactive and shows the send
                    // button; any other value makes it display-only and hides the button.
                    ratingBar.setIsIndicator(!model.getEnabled().contentEquals("10"));
                    btSend.setVisibility(model.getEnabled().contentEquals("10") ? View.VISIBLE : View.GONE);

                    tv_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ll_details.setVisibility(ll_details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                            setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);

                        }
                    });

                    linear.addView(view);
                } else if (model.getType().contentEquals("contact")) {
                    View view = View.inflate(this, R.layout.row_exhibitor_type_contact, null);
                    AppCompatTextView tv_title = view.findViewById(R.id.tv_title);
                    LinearLayout ll_details = view.findViewById(R.id.ll_details);

                    tv_title.setText(model.getTitle());

                    AppCompatTextView tv_contact_mobile = view.findViewById(R.id.tv_contact_mobile);
                    AppCompatTextView tv_contact_email = view.findViewById(R.id.tv_contact_email);
                    AppCompatTextView tv_contact_web = view.findViewById(R.id.tv_contact_web);
                    AppCompatTextView tv_contact_address = view.findViewById(R.id.tv_contact_address);

                    // Each contact line is shown only when its value is non-null and non-empty;
                    // otherwise that view is hidden.
                    if (model.getMobile() != null && !model.getMobile().contentEquals("")) {
                        tv_contact_mobile.setText(model.getMobile());
                    } else tv_contact_mobile.setVisibility(View.GONE);

                    if (model.getEmail() != null && !model.getEmail().contentEquals("")) {
                        tv_contact_email.setText(model.getEmail());
                    } else tv_contact_email.setVisibility(View.GONE);

                    if (model.getWebsite() != null && !model.getWebsite().contentEquals("")) {
                        tv_contact_web.setText(model.getWebsite());
                    } else tv_contact_web.setVisibility(View.GONE);

                    if (model.getAddress() != null && !model.getAddress().contentEquals("")) {
                        tv_contact_address.setText(model.getAddress());
                    } else tv_contact_address.setVisibility(View.GONE);

                    LinearLayout llsocial = view.findViewById(R.id.llsocial);

                    // dp values are converted to pixels and truncated: at density 2.0, dp5 is 10
                    // px and dp28 is 56 px.
                    int dp5 = (int) (5 * getResources().getDisplayMetrics().density);
                    int dp28 = (int) (28 * getResources().getDisplayMetrics().density);

                    // Adds one 28 dp icon with 5 dp margins per data item, picked by an exact
                    // match on its title. Instagram also gets a background, and any unmatched
                    // title gets the website icon tinted with btcolor.
                    for (ExhibitorModelData socialData : model.getData()) {
                        AppCompatImageView appCompatImageView = new AppCompatImageView(this);

                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp28, dp28);

                        params.setMargins(dp5, dp5, dp5, dp5);
                        appCompatImageView.setLayoutParams(params);
                        if (socialData.getTitle().contentEquals("facebook")) {
                            appCompatImageView.setImageResource(R.drawable.ic_social_fb);
                        } else if (socialData.getTitle().contentEquals("twitter")) {
                            appCompatImageView.setImageResource(R.drawable.ic_social_twitter);
                        } else if (socialData.getTitle().contentEquals("youtube")) {
                            appCompatImageView.setImageResource(R.drawable.ic_social_youtube);
                        } else if (socialData.getTitle().contentEquals("instagram")) {
                            appCompatImageView.setBackgroundResource(R.drawable.social_instagram);
                            appCompatImageView.setImageResource(R.drawable.ic_social_instagram);
                        } else if (socialData.getTitle().contentEquals("linkedin")) {
                            appCompatImageView.setImageResource(R.drawable.ic_social_linkedin);
                        } else if (socialData.getTitle().contentEquals("mobile")) {
                            appCompatImageView.setImageResource(R.drawable.ic_phone);
                        } else {
                            appCompatImageView.setImageResource(R.drawable.ic_website_icon);
                            appCompatImageView.setColorFilter(getResources().getColor(R.color.btcolor));
                        }

                        appCompatImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A tap passes that item's getFile value to GlobalStuffs.OpenUrl.
                                new GlobalStuffs().OpenUrl(ExhibitorsDetailsNewActivity.this, socialData.getFile());
                            }
                        });

                        llsocial.addView(appCompatImageView);
                    }

                    tv_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ll_details.setVisibility(ll_details.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                            setDrawable(tv_title, ll_details.getVisibility() == View.VISIBLE);
                        }
                    });

                    linear.addView(view);
                }
            }
    }

}
