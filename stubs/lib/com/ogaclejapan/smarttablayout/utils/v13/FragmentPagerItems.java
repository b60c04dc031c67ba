// Stand-in for SmartTabLayout utils-v13's com.ogaclejapan.smarttablayout.utils.v13.FragmentPagerItems
// (not served): the list of pages given to FragmentPagerItemAdapter.
package com.ogaclejapan.smarttablayout.utils.v13;

import android.content.Context;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    private final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
