/*
 * Feedback screen with one edit box and a save button in the action bar. The activity's onSave
 * override checks the box and responds with a toast.
 */
package com.renlatix.xdzs.assistant.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @Description 意见反馈
 * 
 */

public class FeedBackActivity extends BaseActivity {

	// 意见反馈编辑框
	private EditText feedbackEdit;

	@Override
	public void initContentView() {
		setContentView(R.layout.activity_feedback);
		// actionbar标题
		setTitle("意见反馈");
		// Shows the action bar's right button with a save label; this activity handles the save
		// through its onSave override.
		setRightButton(true, "保存");
	}

	@Override
	public void initData() {

	}

	@Override
	public void initViews() {

		feedbackEdit = (EditText) findViewById(R.id.feedbackEdit);

		setClickListeners(feedbackEdit);
	}

	@Override
	protected void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("FeedBackActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd("FeedBackActivity");
		MobclickAgent.onPause(this);
	}


	@Override
	public void widgetClick(View v) {

	}

	// 重写actionbar保存事件
	@Override
	protected void onSave() {
		super.onSave();
		// Empty text shows a prompt to enter feedback. Non-empty text shows a toast and then
		// clears the box.
		boolean isEmpty = TextUtils.isEmpty(feedbackEdit.getText().toString());
		if (!isEmpty) {
			ToastUtil.show(this, "功能未开通", Toast.LENGTH_SHORT);
			// 清空编辑框
			feedbackEdit.setText(null);
		} else
			ToastUtil.show(this, "请输入意见", Toast.LENGTH_SHORT);

	}
}
