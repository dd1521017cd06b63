/*
 * Hosts the two-tab list of the user's service orders. The tabs are added before the pager adapter
 * is built, so their count sizes it. The pager and tabs then follow each other both ways.
 */
package com.prisalia.xcelenciasmain.Services;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.prisalia.xcelenciasmain.R;
import com.prisalia.xcelenciasmain.Services.Adapter.PagerFilter;

/**
 * The user's service orders: an "Ongoing" tab (OnGoingProjects) and a "History" tab
 * (HistroyProjects), paged by PagerFilter.
 */
public class MyProjects extends AppCompatActivity {
    ImageView backarrow;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.services_my_projects);
        backarrow = (ImageView) findViewById(R.id.backarrow);
        // The back arrow just closes this screen.
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Ongoing"));
        tabLayout.addTab(tabLayout.newTab().setText("History"));
        viewPager = (ViewPager) findViewById(R.id.pager);
        // getTabCount() is 2 here only because both tabs were added above; building the adapter
        // first would give it 0 pages.
        viewPager.setAdapter(new PagerFilter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // With this listener and the next, a swipe updates the selected tab and a tab tap moves
        // the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
