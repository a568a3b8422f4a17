/*
 * Registers a user from a six-field form. The button handler trims and checks each field, then
 * login posts them as form parameters and handles the JSON reply. A reply whose "status" is true
 * has its "info" entries written to shared preferences, marking the user as not a guest, before
 * NextActivity is called. A false status or an unparsable reply hides the progress dialog and
 * shows a message. The dialog is created in onCreate and shown by login, so login must run only
 * after onCreate.
 */
package com.gardera.nevendo;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginRegisterActivity extends AppCompatActivity {

    /**
     * Bound once in onCreate; the click handler reads their text at click time, not at bind time.
     */
    EditText edt_email,edt_designation,edt_phone,edt_name,edt_company,edt_country;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        edt_email = findViewById(R.id.edt_email);
        edt_phone = findViewById(R.id.edt_phone);
        edt_name = findViewById(R.id.edt_name);
        edt_company = findViewById(R.id.edt_company);
        edt_designation = findViewById(R.id.edt_designation);
        edt_country = findViewById(R.id.edt_country);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        // Fields are checked in the order email, name, phone, company, designation, country. The
        // first empty one stops the handler with its own message, so at most one message shows per
        // click. Values are trimmed first, so a field holding only spaces counts as empty.
        findViewById(R.id.btregister).setOnClickListener(v ->{
            String email = edt_email.getText().toString().trim();
            String phone = edt_phone.getText().toString().trim();
            String name = edt_name.getText().toString().trim();
            String company = edt_company.getText().toString().trim();
            String designation = edt_designation.getText().toString().trim();
            String country = edt_country.getText().toString().trim();
            if(email.contentEquals("")){
                GSC.toast(getApplicationContext(),"Enter Email");
                return;
            }
            if(name.contentEquals("")){
                GSC.toast(getApplicationContext(),"Enter Name");
                return;
            }
            if(phone.contentEquals("")){
                GSC.toast(getApplicationContext(),"Enter Valid Phone Number");
                return;
            }if(company.contentEquals("")){
                GSC.toast(getApplicationContext(),"Enter Company Name");
                return;
            }if(designation.contentEquals("")){
                GSC.toast(getApplicationContext(),"Enter Designation");
                return;
            }if(country.contentEquals("")){
                GSC.toast(getApplicationContext(),"Enter Country Name");
                return;
            }
            login(email,name,phone,company,designation,country);
        });
    }

    /**
     * Sends the six values as a POST to GlobalStuffs.socialMedialEmailURL. Volley delivers the
     * reply to the listeners below on the main thread, which lets them touch the dialog and
     * preferences directly.
     */
    public void login(final String email, final String name, final String phone, final String company,
                      final String designation, final String country){
        progressDialog.show();
        String urlLogin = GlobalStuffs.socialMedialEmailURL;
        Log.d("cat", "urlLogin"+urlLogin);
        StringRequest myReq = new StringRequest(Request.Method.POST,
                urlLogin,
                response -> {
                    Log.d("SendPatch" ,"response" +response);
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        // getBoolean throws JSONException if "status" is absent, which lands in
                        // the catch block below.
                        if(jsonObject1.getBoolean("status"))
                        {
                            JSONArray jsonArray = jsonObject1.getJSONArray("info");
                            for(int i =0;i<jsonArray.length();i++)
                            {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Every entry of "info" writes the same keys, so with several
                                // entries the last one's values remain. commit writes
                                // synchronously, before the message and NextActivity run.
                                SharedPreferences preferences = getApplicationContext().getSharedPreferences(GlobalStuffs.PREFNAME,0);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString(GlobalStuffs.PrefBadge,jsonObject.getString("badge"));
                                // The server's "delegate_id" is stored under the key "user_id".
                                editor.putString("user_id",jsonObject.getString("delegate_id"));
                                editor.putBoolean(GlobalStuffs.Prefguest, false);
                                editor.commit();
                                GSC.toast(getApplicationContext(),jsonObject1.getString("msg"));
                                NextActivity();
                            }
                        }
                        else
                        {
                            progressDialog.hide();
                            GSC.toast(getApplicationContext(),jsonObject1.getString("msg"));

                        }

                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("pat", "erorr" +e);
                        progressDialog.hide();
                        GSC.toast(getApplicationContext(),"Something went wrong, please try again");
                    }
                },
                error -> {
                    Log.d("SendPatch" ,"error" );
                    progressDialog.hide();
                    error.printStackTrace();

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                params.put("user_email",email);
                params.put("user_name",name);
                params.put("user_phone",phone);
                params.put("user_company",company);
                params.put("user_designation",designation);
                params.put("user_country",country);
                Log.d("params"," "+params.toString());

                return params;
            }
        };
        // Sets a 10000 ms timeout, with Volley's default retry count and backoff multiplier.
        myReq.setRetryPolicy(new DefaultRetryPolicy(10000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(myReq, "api");
    }

    private void NextActivity() {
    }
}
