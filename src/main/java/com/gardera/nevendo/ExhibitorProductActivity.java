/*
 * Builds an exhibitor profile screen from a JSON document whose "main" array lists typed sections.
 * JsonParse turns each section into an ExhibitorModel with a list of ExhibitorModelData items and
 * appends it to the shared list field. It then calls setData, which walks that list in order and
 * inflates one row layout per section into the linear container. Text, list, chip, rating and
 * contact rows each get their own layout. Every row has a header whose tap shows or hides its
 * details and swaps the arrow icon through setDrawable.
 */
package com.gardera.nevendo;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.gardera.nevendo.adapter.ExhibitorProductAdapter;
import com.gardera.nevendo.model.ExhibitorModel;
import com.gardera.nevendo.model.ExhibitorModelData;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExhibitorProductActivity extends AppCompatActivity {
   /**
    * Container that receives every section row. It must be looked up in onCreate before JsonParse
    * runs, because setData adds views to it.
    */
   LinearLayout linear;
    /**
     * Sections in the same order as the JSON "main" array. JsonParse appends to this list and
     * setData reads it. Parsing twice without clearing it would render the earlier sections again.
     */
    ArrayList<ExhibitorModel> list=new ArrayList<ExhibitorModel>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitor_product);
        linear=findViewById(R.id.linear);

        // The document is a JSON object whose "main" array holds sections. Each section has a
        // type, a title and usually a "data" array of items. Contact and rate sections also carry
        // extra top-level fields.
        JsonParse(" { \"main\": [ { \"type\": \"text\", \"title\": \"Company Details\", \"data\": [ { \"title\": \"Sample Company Ltd\" } ] }, { \"type\": \"text\", \"title\": \"My Location\", \"data\": [ { \"title\": \"Address: 1 Sample Street, Sampletown 000000\" } ] }, { \"type\": \"file\", \"title\": \"Brochure\", \"data\": [ { \"img\": \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRhjR880a_21AK2zzCWLJdXWjoAuyO7iipcaHH2a2mMFBBZEnsw&s\", \"file\": \"http://file_link.com\" } ] }, { \"type\": \"delegate\", \"title\": \"Stall in Charge\", \"data\": [ { \"id\": 123, \"title\": \"JOHN DOE\", \"sub_title\": \"Software Enginner\", \"img\": \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRhjR880a_21AK2zzCWLJdXWjoAuyO7iipcaHH2a2mMFBBZEnsw&s\" },{ \"id\": 1234, \"title\": \"Jane Roe\", \"sub_title\": \"Software Enginner\", \"img\": \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRhjR880a_21AK2zzCWLJdXWjoAuyO7iipcaHH2a2mMFBBZEnsw&s\" } ] }, { \"type\": \"product\", \"subtype\": \"product\", \"title\": \"Products/Services\", \"data\": [ { \"id\": 123, \"title\": \"White Pepper\", \"img\": \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRhjR880a_21AK2zzCWLJdXWjoAuyO7iipcaHH2a2mMFBBZEnsw&s\" },{ \"id\": 1234, \"title\": \"Black Pepper\", \"img\": \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSYSKZRb615x0m2a0VdK_Z2HB-avAbzJrgdKXr6oCLRe1FzY5gv&s\" } ] }, { \"type\": \"product\", \"subtype\": \"gallery\", \"title\": \"Gallery\", \"data\": [ { \"id\": 123, \"title\": \"White Pepper Gallery\", \"img\": \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRhjR880a_21AK2zzCWLJdXWjoAuyO7iipcaHH2a2mMFBBZEnsw&s\" },{ \"id\": 1234, \"title\": \"Black Pepper Gallery\", \"img\": \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSYSKZRb615x0m2a0VdK_Z2HB-avAbzJrgdKXr6oCLRe1FzY5gv&s\" } ] }, { \"type\": \"link\", \"title\": \"Youtube Links\", \"data\": [ { \"id\": 123, \"title\": \"White Pepper videos\", \"img\": \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSYSKZRb615x0m2a0VdK_Z2HB-avAbzJrgdKXr6oCLRe1FzY5gv&s\", \"file\": \"http://url_link.com\" },{ \"id\": 1234, \"title\": \"Black Pepper Videos\", \"img\": \"https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcSYSKZRb615x0m2a0VdK_Z2HB-avAbzJrgdKXr6oCLRe1FzY5gv&s\", \"file\": \"http://url_link.com\" } ] }, { \"type\": \"tag\", \"title\": \"Certifications\", \"data\": [ { \"id\": 123, \"title\": \"SAP Certified\" },{ \"id\": 123, \"title\": \"CPA Certified\" },{ \"id\": 1234, \"title\": \"Management Certified\" },  { \"id\": 1234, \"title\": \"ISO Certified\" } ] }, { \"type\": \"contact\", \"title\": \"contact Details\", \"mobile\":\"123\", \"email\":\"contact@company.example\", \"website\":\"www.company.example\", \"address\":\"sample road\", \"data\": [ { \"id\": 123, \"title\": \"facebook\", \"file\":\"http://facebook.com\" },{ \"id\": 1234, \"title\": \"youtube\", \"file\":\"http://youtube.com\" },{ \"id\": 1234, \"title\": \"instagram\", \"file\":\"http://instagram.com\" },{ \"id\": 1234, \"title\": \"twitter\", \"file\":\"http://twitter.com\" },{ \"id\": 1234, \"title\": \"linkedin\", \"file\":\"http://linkedin.com\" } ] }, { \"type\": \"rate\", \"title\": \"Rate & feedback\", \"comment\":\"hello feedback\", \"rating\":\"3\", \"enabled\":\"10\"} ] } ");


    }

    /**
     * Parses the whole document into list, then always calls setData, even after a parse error.
     */
    private void JsonParse(String json) {
        try {
        JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonarray = jsonObject.getJSONArray("main");
        if (jsonarray.length() > 0) {
            int len = jsonarray.length();
            for (int i = 0; i < len; i++) {
                JSONObject json1 = jsonarray.getJSONObject(i);

                    ExhibitorModel model= new ExhibitorModel();
                  // getString throws if "type" or "title" is missing. That ends the loop, so
                  // sections after the bad one are dropped while earlier ones stay in list.
                  model.setType(json1.getString("type"));
                  model.setTitle(json1.getString("title"));
                  // isNull is true both for an absent key and for a JSON null, so optional fields
                  // are simply left unset on the model.
                  if(!json1.isNull("subtype"))
                      model.setSubtype(json1.getString("subtype"));
                    // Mobile, email, website and address are read only for contact sections. In
                    // any other section these keys are ignored.
                    if(model.getType().contentEquals("contact")) {
                        if(!json1.isNull("mobile"))
                            model.setMobile(json1.getString("mobile"));
                        if(!json1.isNull("email"))
                            model.setEmail(json1.getString("email"));
                        if(!json1.isNull("website"))
                            model.setWebsite(json1.getString("website"));
                        if(!json1.isNull("address"))
                            model.setAddress(json1.getString("address"));
                    }
                    // Comment, rating and enabled are read only for rate sections. They stay
                    // strings here and are converted when the row is built.
                    if(model.getType().contentEquals("rate")) {
                        if(!json1.isNull("comment"))
                            model.setComment(json1.getString("comment"));
                        if(!json1.isNull("rating"))
                            model.setRating(json1.getString("rating"));
                        if(!json1.isNull("enabled"))
                            model.setEnabled(json1.getString("enabled"));
                    }

                    // Each section gets its own item list. It stays empty, never null, when "data"
                    // is absent or empty, so setData can call size() and iterate it safely.
                    ArrayList<ExhibitorModelData> data=new ArrayList<ExhibitorModelData>();
                    if(!json1.isNull("data")) {
                        JSONArray mdata = json1.getJSONArray("data");
                        if (mdata.length() > 0) {
                            for (int j = 0; j < mdata.length(); j++) {
                                JSONObject dat2 = mdata.getJSONObject(j);
                                ExhibitorModelData edata = new ExhibitorModelData();
                                // Each item inherits its section's type, so the adapter can tell
                                // what kind of row it is drawing.
                                edata.setType(model.getType());
                                if (edata.getSubtype() != null)
                                    model.setSubtype(edata.getSubtype());

                                // getString turns a numeric value into text, so "id": 123 is
                                // stored as the string "123".
                                if (!dat2.isNull("id"))
                                    edata.setId(dat2.getString("id"));
                                if (!dat2.isNull("title"))
                                    edata.setTitle(dat2.getString("title"));
                                if (!dat2.isNull("sub_title"))
                                    edata.setSubtitle(dat2.getString("sub_title"));
                                if (!dat2.isNull("img"))
                                    edata.setImg(dat2.getString("img"));
                                if (!dat2.isNull("file"))
                                    edata.setFile(dat2.getString("file"));
                                data.add(edata);
                            }

                        }
                    }
                    model.setData(data);
                    list.add(model);
            }

        }
        } catch (JSONException e) {
            // The error is only logged. Whatever sections were parsed before the failure are still
            // rendered below.
            e.printStackTrace();
        }

        setData();
    }
    /**
     * Sets the header's trailing icon. isup true shows the down arrow used while the details are
     * visible; false shows the right arrow used while they are collapsed.
     */
    void setDrawable(AppCompatTextView tv,boolean isup)
    {

       tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, isup ? R.drawable.ic_keyboard_arrow_down_black_24dp : R.drawable.ic_keyboard_arrow_right_black_24dp, 0);

    }
    /**
     * Builds one row per model by matching its type string exactly. A type that matches no branch,
     * such as a misspelled one, adds no view.
     */
    private void setData() {
        for (int i = 0; i < list.size(); i++) {
            ExhibitorModel model=list.get(i);

            if(model.getType().contentEquals("text"))
            {
                View view=View.inflate(this,R.layout.row_exhibitor_type_text,null);
                AppCompatTextView tv_title=view.findViewById(R.id.tv_title);
                LinearLayout lldetails=view.findViewById(R.id.ll_details);
                tv_title.setText(model.getTitle());
                // A text section shows only its first item's title; any further items are ignored.
                if(model.getData().size()>0) {
                    AppCompatTextView tvTextDet=view.findViewById(R.id.tvTextDet);
                    tvTextDet.setText(model.getData().get(0).getTitle());

                }
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the details between VISIBLE and GONE. setDrawable then reads the
                        // new visibility, so the arrow always matches. The starting state comes
                        // from the row layout.
                        lldetails.setVisibility(lldetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        setDrawable(tv_title,lldetails.getVisibility() == View.VISIBLE);
                    }
                });
                linear.addView(view);
            }

            else if(model.getType().contentEquals("file") || model.getType().contentEquals("delegate") || model.getType().contentEquals("product") || model.getType().contentEquals("link"))
            {
                View view=View.inflate(this,R.layout.row_exhibitor_type_file,null);
                AppCompatTextView tv_title=view.findViewById(R.id.tv_title);
                LinearLayout lldetails=view.findViewById(R.id.ll_details);
                tv_title.setText(model.getTitle());
                RecyclerView recycler=view.findViewById(R.id.recycler);

                // Only link sections are given a vertical list here. The other types keep the
                // layout manager the recycler already has after inflation.
                if(model.getType().contentEquals("link"))
                    recycler.setLayoutManager(new LinearLayoutManager(ExhibitorProductActivity.this, LinearLayoutManager.VERTICAL, false));

                // The adapter receives the model's own item list.
                recycler.setAdapter(new ExhibitorProductAdapter(ExhibitorProductActivity.this,model.getData()));
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as in the text section.
                        lldetails.setVisibility(lldetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        setDrawable(tv_title,lldetails.getVisibility() == View.VISIBLE);
                    }
                });
                linear.addView(view);
            }
            else if(model.getType().contentEquals("tag"))
            {
                View view=View.inflate(this,R.layout.row_exhibitor_type_tag,null);
                AppCompatTextView tv_title=view.findViewById(R.id.tv_title);
                LinearLayout lldetails=view.findViewById(R.id.ll_details);
                tv_title.setText(model.getTitle());
                ChipGroup chipGroup=view.findViewById(R.id.chipGroup);

                // One Chip is added per item. For example, four certification items give four
                // chips in the group.
                if(model.getData().size()>0) {
                    for (ExhibitorModelData menu : model.getData()) {
                        Chip rb = new Chip(this);
                        rb.setText(menu.getTitle());
                        chipGroup.addView(rb);
                    }
                }

                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as in the text section.
                        lldetails.setVisibility(lldetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        setDrawable(tv_title,lldetails.getVisibility() == View.VISIBLE);
                    }
                });
                linear.addView(view);
            }
            else if(model.getType().contentEquals("rate"))
            {
                View view=View.inflate(this,R.layout.row_exhibitor_type_rate,null);
                AppCompatTextView tv_title=view.findViewById(R.id.tv_title);
                LinearLayout lldetails=view.findViewById(R.id.ll_details);
                tv_title.setText(model.getTitle());
                AppCompatRatingBar ratingBar=view.findViewById(R.id.ratingBar);
                AppCompatEditText edt_rating=view.findViewById(R.id.edt_rating);
                AppCompatButton btSend=view.findViewById(R.id.btSend);
                btSend.setOnClickListener(v->{

                });

                // Float.valueOf turns "3" into 3.0 stars. If the rating is missing or not a
                // number, the exception is caught and the bar keeps its layout default.
                try{
                ratingBar.setRating(Float.valueOf(model.getRating()));
            } catch (Exception e)
            {
                e.printStackTrace();
            }
                if(model.getComment()!=null)
                    edt_rating.setText(model.getComment());
                // The exact string "10" in enabled makes the bar editable and shows the send
                // button. Any other value makes the bar display-only and hides the button.
                ratingBar.setIsIndicator(!model.getEnabled().contentEquals("10"));
                btSend.setVisibility(model.getEnabled().contentEquals("10")?View.VISIBLE:View.GONE);
                tv_title.setOnClickListener(v->{
                    // Same toggle as in the text section.
                    lldetails.setVisibility(lldetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    setDrawable(tv_title,lldetails.getVisibility() == View.VISIBLE);
                });
                linear.addView(view);
            }
            else if(model.getType().contentEquals("contact"))
            {
                View view=View.inflate(this,R.layout.row_exhibitor_type_contact,null);
                AppCompatTextView tv_title=view.findViewById(R.id.tv_title);
                LinearLayout lldetails=view.findViewById(R.id.ll_details);
                tv_title.setText(model.getTitle());
                AppCompatTextView tv_contact_mobile=view.findViewById(R.id.tv_contact_mobile);
                AppCompatTextView tv_contact_email=view.findViewById(R.id.tv_contact_email);
                AppCompatTextView tv_contact_web=view.findViewById(R.id.tv_contact_web);
                AppCompatTextView tv_contact_address=view.findViewById(R.id.tv_contact_address);
                // Each contact field is shown only if it is non-null and non-empty; otherwise its
                // view is hidden, so blank lines take no space.
                if(model.getMobile()!=null && !model.getMobile().contentEquals(""))
                    tv_contact_mobile.setText(model.getMobile());
                else
                    tv_contact_mobile.setVisibility(View.GONE);
                if(model.getEmail()!=null && !model.getEmail().contentEquals(""))
                    tv_contact_email.setText(model.getEmail());
                else
                    tv_contact_email.setVisibility(View.GONE);
                if(model.getWebsite()!=null && !model.getWebsite().contentEquals(""))
                    tv_contact_web.setText(model.getWebsite());
                else
                    tv_contact_web.setVisibility(View.GONE);
                if(model.getAddress()!=null && !model.getAddress().contentEquals(""))
                    tv_contact_address.setText(model.getAddress());
                else
                    tv_contact_address.setVisibility(View.GONE);

                LinearLayout llsocial=view.findViewById(R.id.llsocial);
                Resources r = getResources();
                DisplayMetrics d = r.getDisplayMetrics();
                // Converts 28dp and 5dp to pixels, truncating toward zero. At density 2.0 that is
                // 56px and 10px; at 1.5 it is 42px and 7px, where 7.5 truncates to 7.
                int imgsize = (int)(28F * d.density);
                int pad = (int)(5F * d.density);

                // One square icon is added per social item, in data order. Each icon has the same
                // margin on all four sides.
                for(ExhibitorModelData social:model.getData()){
                    AppCompatImageView imageView=new AppCompatImageView(this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgsize, imgsize);
                    params.setMargins(pad, pad, pad, pad);
                    imageView.setLayoutParams(params);
                    // Icons are picked by an exact, case-sensitive match on the item title.
                    // Instagram also gets a background drawable behind its icon.
                    if(social.getTitle().contentEquals("facebook"))
                        imageView.setImageResource(R.drawable.ic_social_fb);
                    else if(social.getTitle().contentEquals("twitter"))
                        imageView.setImageResource(R.drawable.ic_social_twitter);
                    else if(social.getTitle().contentEquals("youtube"))
                        imageView.setImageResource(R.drawable.ic_social_youtube);
                    else if(social.getTitle().contentEquals("instagram")) {
                        imageView.setBackgroundResource(R.drawable.social_instagram);
                        imageView.setImageResource(R.drawable.ic_social_instagram);
                    }
                    else if(social.getTitle().contentEquals("linkedin"))
                        imageView.setImageResource(R.drawable.ic_social_linkedin);
                    else if(social.getTitle().contentEquals("mobile"))
                        imageView.setImageResource(R.drawable.ic_phone);
                    else {
                        // Any unrecognised title falls back to a generic website icon tinted with
                        // btcolor.
                        imageView.setImageResource(R.drawable.ic_website_icon);
                        imageView.setColorFilter(getResources().getColor(R.color.btcolor));
                    }

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Hands this item's file string to GlobalStuffs.OpenUrl. The loop
                            // variable is captured per icon, so each icon opens its own entry.
                            new GlobalStuffs().OpenUrl(ExhibitorProductActivity.this,social.getFile());
                        }
                    });
                    llsocial.addView(imageView);
                }

                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same toggle as in the text section.
                        lldetails.setVisibility(lldetails.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                        setDrawable(tv_title,lldetails.getVisibility() == View.VISIBLE);
                    }
                });
                linear.addView(view);
            }
        }


    }
}
