/*
 * Hosts the register and login pages in a swipeable pager with two tab buttons and an underline
 * indicator. initData needs initViews to have run first, or viewPager and indicator are null.
 * Tapping a tab button moves the pager. Page changes reach TabPageChangeListener through the
 * indicator and call selectTab to recolour the buttons. Both taps and swipes therefore end in the
 * same colouring.
 */
package com.renlatix.xdzs.login.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.framework.base.BaseFragment;
import com.renlatix.xdzs.login.fragment.LoginFragment;
import com.renlatix.xdzs.login.fragment.RegisterFragment;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    
    private Button registerTabButton;
    private Button loginTabButton;
    private ViewPager viewPager;
    private UnderlinePageIndicator indicator;
    /**
     * TabSwitchHandler passes a message's arg1 to selectTab, so a message with arg1 0 or 1
     * recolours the tabs on this handler's thread.
     */
    private Handler handler = new TabSwitchHandler(this);


    @Override
    public void initContentView() {
        setTranslucent( true );
        setContentView(R.layout.activity_login);
        
    }//end method initContentView

    @Override
    public void initData() {

    	//注册界面
        RegisterFragment registerFragment = new RegisterFragment();
        //登录界面
        LoginFragment loginFragment = new LoginFragment();
        // List order fixes page positions: register is 0 and login is 1. This matches btn1, btn2
        // and the cases in selectTab.
        List<BaseFragment> list = new ArrayList<BaseFragment>();
        list.add(registerFragment);
        list.add(loginFragment);
        viewPager.setAdapter(new LoginPagerAdapter(getSupportFragmentManager(), list));
        indicator.setViewPager(viewPager);
        // After setViewPager the indicator listens to the pager itself and forwards page events,
        // so the listener is set on the indicator.
        indicator.setOnPageChangeListener(new TabPageChangeListener(this));
        // With fading off, the underline stays shown instead of fading out after a scroll.
        indicator.setFades(false);
    }
    @Override
    protected void onResume(){
    	super.onResume();
    	 // Umeng page and session statistics
    	 MobclickAgent.onPageStart( "LoginActivity");
    	 MobclickAgent.onResume( this );
    } 
    @Override
    protected void onPause(){
    	  super.onPause();
    	  MobclickAgent.onPageEnd( "LoginActivity");
    	  MobclickAgent.onPause( this );
    	 
    }
    @Override
    public void initViews() {
        registerTabButton = (Button)findViewById(R.id.btn1);
        loginTabButton = (Button)findViewById(R.id.btn2);
        
        indicator = (UnderlinePageIndicator)findViewById(R.id.login_viewoager_indicator);
        indicator.setSelectedColor(getResources().getColor(R.color.red));
        viewPager = (ViewPager)findViewById(R.id.login_viewpager);
        setClickListeners(registerTabButton, loginTabButton);
    }

    /**
     * Colours the tab at position red and the other black; any other position leaves colours
     * unchanged. Example: swiping to page 1 turns btn2 red and btn1 black.
     */
    public void selectTab(int position){
        switch (position) {
        case 0:
            registerTabButton.setTextColor(getResources().getColor(R.color.red));
            loginTabButton.setTextColor(getResources().getColor(R.color.black));
            break;
        case 1:
            loginTabButton.setTextColor(getResources().getColor(R.color.red));
            registerTabButton.setTextColor(getResources().getColor(R.color.black));
        // Case 1 has no break but falls into default, which only breaks, so nothing more runs.
        default:
            break;
        }
    }
    
    @Override
    public void widgetClick(View v) {
        switch ( v.getId() ){
            case R.id.btn1:
                // Only the pager moves here; the button colours change when the pager reports the
                // new page through onPageSelected.
                viewPager.setCurrentItem(0);
                break;
            case R.id.btn2:
                viewPager.setCurrentItem(1);
                break;
        }//end switch
    }

    /**
     * Non-static inner class, so each adapter keeps a reference to the activity. Count and page
     * order come straight from the given list.
     */
    public class LoginPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public LoginPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the list's own fragment instances. FragmentPagerAdapter keeps created
            // fragments in the FragmentManager and calls getItem only when none exists for a
            // position.
            return fragments.get(position);
        }
    }
    
}
