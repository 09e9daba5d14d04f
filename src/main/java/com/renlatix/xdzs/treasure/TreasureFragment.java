/*
 * Fragment that only inflates the fragment_treasure layout; its binding, loading and click hooks
 * do nothing.
 */
package com.renlatix.xdzs.treasure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.base.BaseFragment;

public class TreasureFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the layout's root are not applied when
        // inflating.
        View view = inflater.inflate(R.layout.fragment_treasure, null);
        return view;
    }

    @Override
    public void bindViews(View layout) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onViewClicked(View v) {

    }
}
