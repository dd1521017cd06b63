/*
 * Supplies the pages of a tabbed ViewPager. Positions 0, 1 and 2 each get a newly created tab
 * fragment, and the page count is the tab count passed to the constructor. As a
 * FragmentStatePagerAdapter, it calls getItem whenever a page must be created.
 */
package com.prisalia.xcelenciasmain.PGRoom.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.prisalia.xcelenciasmain.PGRoom.Fragment.PgFragmentThree;
import com.prisalia.xcelenciasmain.PGRoom.Fragment.PgTabFragmentOne;
import com.prisalia.xcelenciasmain.PGRoom.Fragment.PgTabFragmentTwo;

public class PgPagerAdapter extends FragmentStatePagerAdapter {
    int mNumOfTabs;

    public PgPagerAdapter(FragmentManager fm, int NumOfTabs) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                PgTabFragmentOne tab1 = new PgTabFragmentOne();
                return tab1;
            case 1:
                PgTabFragmentTwo tab2 = new PgTabFragmentTwo();
                return tab2;
            case 2:
                PgFragmentThree tab3 = new PgFragmentThree();
                return tab3;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
