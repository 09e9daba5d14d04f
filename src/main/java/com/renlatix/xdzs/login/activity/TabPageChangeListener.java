/*
 * Forwards the pager's selected page to LoginActivity.selectTab so the tab buttons follow swipes
 * and taps. Scroll offsets and scroll state changes are ignored.
 */
package com.renlatix.xdzs.login.activity;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final LoginActivity activity;

    TabPageChangeListener(LoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}//end class
