/*
 * Draws a five-step loan progress bar made of five stage icons joined by four line images, all
 * found by id once the layout is inflated. setProgress(n) switches the first n icons, and the n-1
 * lines that go with them, to their selected drawables. It only ever sets selected images and
 * never restores the others. The fields are filled only in onFinishInflate, so the view must come
 * from an inflated layout.
 */
package com.renlatix.xdzs.account.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlatix.xdzs.R;

/**
 * 贷款进度查询视图
 *
 */
public class ProgressQueryView extends LinearLayout {
	
	/**
	 * Stage icons in order: apply, review, contract, payout, end; lineIconN turns selected
	 * together with stage N+1.
	 */
	private ImageView applyIcon;
	private ImageView reviewIcon;
	private ImageView contractIcon;
	private ImageView payoutIcon;
	private ImageView endIcon;
	private ImageView lineIcon1;
	private ImageView lineIcon2;
	private ImageView lineIcon3;
	private ImageView lineIcon4;
	
	public ProgressQueryView(Context context) {
		super(context);
	}
	
	public ProgressQueryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// Lookups run after super so the inflated children are attached; before this, every field
		// is null and setProgress must not be called.
		applyIcon = (ImageView) findViewById(R.id.img1);
		reviewIcon = (ImageView) findViewById(R.id.img2);
		contractIcon = (ImageView) findViewById(R.id.img3);
		payoutIcon = (ImageView) findViewById(R.id.img4);
		endIcon = (ImageView) findViewById(R.id.img5);
		
		lineIcon1 = (ImageView) findViewById(R.id.line1);
		lineIcon2 = (ImageView) findViewById(R.id.line2);
		lineIcon3 = (ImageView) findViewById(R.id.line3);
		lineIcon4 = (ImageView) findViewById(R.id.line4);
	}
	
	/**
	 * 设置当前进度状态
	 * @param stage 当前完成阶段
	 */
	public void setProgress(int stage) {
		switch (stage) {
			case 1 : {
				applyIcon.setImageResource(R.drawable.application_select);
				break;
			}
			case 2 : {
				applyIcon.setImageResource(R.drawable.application_select);
				reviewIcon.setImageResource(R.drawable.shenhe_select);
				lineIcon1.setImageResource(R.drawable.line_select);
				break;
			}
			case 3 : {
				applyIcon.setImageResource(R.drawable.application_select);
				reviewIcon.setImageResource(R.drawable.shenhe_select);
				contractIcon.setImageResource(R.drawable.hetongqianyue_select);
				lineIcon1.setImageResource(R.drawable.line_select);
				lineIcon2.setImageResource(R.drawable.line_select);
				break;
			}
			case 4 : {
				applyIcon.setImageResource(R.drawable.application_select);
				reviewIcon.setImageResource(R.drawable.shenhe_select);
				contractIcon.setImageResource(R.drawable.hetongqianyue_select);
				payoutIcon.setImageResource(R.drawable.waitfangkuan_select);
				lineIcon1.setImageResource(R.drawable.line_select);
				lineIcon2.setImageResource(R.drawable.line_select);
				lineIcon3.setImageResource(R.drawable.line_select);
				break;
			}
			case 5 : {
				applyIcon.setImageResource(R.drawable.application_select);
				reviewIcon.setImageResource(R.drawable.shenhe_select);
				contractIcon.setImageResource(R.drawable.hetongqianyue_select);
				payoutIcon.setImageResource(R.drawable.waitfangkuan_select);
				endIcon.setImageResource(R.drawable.end_select);
				lineIcon1.setImageResource(R.drawable.line_select);
				lineIcon2.setImageResource(R.drawable.line_select);
				lineIcon3.setImageResource(R.drawable.line_select);
				lineIcon4.setImageResource(R.drawable.line_select);
				break;
			}
		}
	}
	
}
