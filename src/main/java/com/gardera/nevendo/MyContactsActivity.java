/*
 * Shows the user's contacts in two tabs, each a ContactsFragment configured with a type code, and
 * wires the toolbar icons, the scan button and a banner. setupViewPager must run before
 * tabLayout.setupWithViewPager so the tabs take their titles from the adapter. The shared
 * GlobalStuffs.contactType decides whether the second tab is shown first.
 */
package com.gardera.nevendo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.gardera.nevendo.fragments.ContactsFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

public class MyContactsActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_contacts);
        AppCompatTextView tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setText("My Contacts");
        findViewById(R.id.ivleftIcon).setOnClickListener(v -> onBackPressed());
        // The imageView7 icon opens UserBadge.
        findViewById(R.id.imageView7).setOnClickListener(v -> startActivity(new Intent(MyContactsActivity.this, UserBadge.class)));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        ST.SetUpTab(tabLayout);

        // Flips the scan button container: hidden when it is visible, visible otherwise.
        if(Arrays.asList("my_contacts".split(",")).contains("my_contacts")){
            findViewById(R.id.llBtScan).setVisibility(findViewById(R.id.llBtScan).getVisibility()== View.VISIBLE?View.GONE:View.VISIBLE);
        }
        findViewById(R.id.btScan).setOnClickListener(view -> GlobalStuffs.CaptureActivity(MyContactsActivity.this));
        GlobalStuffs.setBannerAds("my_contacts", MyContactsActivity.this);
    }

    /**
     * Tab 0 "Favourite" gets type "10" and tab 1 "Scanned" gets type "20". setType is called
     * before the adapter hands the fragments to the pager.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        ContactsFragment contactsFragment = new ContactsFragment();
        contactsFragment.setType("10");
        ContactsFragment contactsFragment2 = new ContactsFragment();
        contactsFragment2.setType("20");
        adapter.addFragment(contactsFragment, "Favourite");
        adapter.addFragment(contactsFragment2, "Scanned");
        viewPager.setAdapter(adapter);
        // When contactType is "scan" the pager starts on index 1, the "Scanned" tab; any other
        // value leaves it on index 0.
        if (GlobalStuffs.contactType.contentEquals("scan")){
            viewPager.setCurrentItem(1);
        }

    }
}
