package com.prisalia.xcelenciasmain.Services.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.prisalia.xcelenciasmain.Services.Fragment.HistroyProjects;
import com.prisalia.xcelenciasmain.Services.Fragment.OnGoingProjects;

/**
 * Supplies the pages of a ViewPager (MyProjects): ongoing projects, then history; the page count
 * comes from the caller.
 */
public class PagerFilter extends FragmentStatePagerAdapter {
    int tabCount;
    public PagerFilter(FragmentManager fm, int tabcount) {
        super(fm);
        this.tabCount = tabcount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 and 1 returns null, so a tabCount above 2 would hand the pager
        // a null page.
        switch (position) {
            case 0:
                return new OnGoingProjects();
            case 1:
                return new HistroyProjects();
            default:
                return null;
        }
    }
    @Override
    public int getCount() {
        return tabCount;
    }
}
