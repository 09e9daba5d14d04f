/*
 * Hosts the app's four main tabs as fragments stacked in one container. It switches among them by
 * hiding all four and showing one rather than replacing them, so each fragment instance stays in
 * place. A tab click sets the title and calls showFragment and updateTabButtons with the same
 * index: 0 loans, 1 treasure, 2 account, 3 assistant. The account tab opens LoginActivity instead
 * when no user is logged in. Back presses on the loans tab follow a press-twice-to-exit rule.
 */
package com.renlatix.xdzs.loans.activity;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.account.fragment.AccountFragment;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.assistant.fragment.AssistantFragment;
import com.renlatix.xdzs.framework.activity.BaseActivity;
import com.renlatix.xdzs.framework.activity.manager.AppExitHelper;
import com.renlatix.xdzs.loans.fragment.LoansFragment;
import com.renlatix.xdzs.login.activity.LoginActivity;
import com.renlatix.xdzs.treasure.TreasureFragment;
import com.renlatix.xdzs.utils.PrefsUtil;
import com.renlatix.xdzs.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseActivity {

	/**
	 * Time of the last back press that showed the exit hint. It is zero at start, so the first
	 * press always shows the hint.
	 */
	private long lastBackPressTime;

	LoansFragment loansFragment;
	AssistantFragment assistantFragment;
	AccountFragment accountFragment;
	TreasureFragment treasureFragment;
	ImageButton loansButton, treasureButton, accountButton, assistantButton;

    View contentView;

	@Override
	public void initContentView() {
		setRightButtonVisible(false);
		setContentView(R.layout.activity_main);
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        setBackButtonVisible(false);

		setTitle("信贷宝");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MainActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void initViews() {
		loansButton = (ImageButton) findViewById(R.id.buttom_title_loans);
		treasureButton = (ImageButton) findViewById(R.id.buttom_title_treasure);
		accountButton = (ImageButton) findViewById(R.id.buttom_title_account);
		assistantButton = (ImageButton) findViewById(R.id.buttom_title_loansAssistant);

		loansFragment = new LoansFragment();
		treasureFragment = new TreasureFragment();
		accountFragment = new AccountFragment();
		assistantFragment = new AssistantFragment();

		// All four fragments are added once, in a single transaction that leaves only the loans
		// fragment visible. showFragment reuses these instances, so it needs this step to have run
		// first.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.frame, loansFragment);
		transaction.add(R.id.frame, treasureFragment);
		transaction.add(R.id.frame, accountFragment);
		transaction.add(R.id.frame, assistantFragment);
		transaction.hide(loansFragment).hide(treasureFragment).hide(accountFragment).hide(assistantFragment).show(loansFragment);
		transaction.commit();

		setClickListeners(loansButton, treasureButton, accountButton, assistantButton);

		// Disables the loans button to match the fragment shown at start.
		updateTabButtons(0);
	}

	@Override
	public void initData() {

	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		case R.id.buttom_title_loans:
			setTitle("信贷宝");
			showFragment(0);
			updateTabButtons(0);
			break;
		case R.id.buttom_title_treasure:
			setTitle("财富");
			showFragment(1);
			updateTabButtons(1);
			break;
		case R.id.buttom_title_account:
            PrefsUtil.init(getApplicationContext());
			// When no user is logged in, the title, fragment and tab buttons stay as they were, so
			// the previous tab remains selected while LoginActivity opens.
			if (XDZSApp.getInstance().isLoggedIn()) {
				setTitle("账户");
				showFragment(2);
				updateTabButtons(2);
			} else {
				openActivity(this, LoginActivity.class);
			}

			break;
		case R.id.buttom_title_loansAssistant:
			setTitle("贷助手");
			showFragment(3);
			updateTabButtons(3);
			break;
		default:
			break;
		}
	}

	/**
	 * Disables the button of the current tab and enables the other three, so a disabled button
	 * delivers no click for the tab already shown. An index outside 0 to 3 changes nothing.
	 */
	public void updateTabButtons(int index) {
		switch (index) {
		case 0:
			loansButton.setEnabled(false);
			treasureButton.setEnabled(true);
			accountButton.setEnabled(true);
			assistantButton.setEnabled(true);
			break;
		case 1:
			loansButton.setEnabled(true);
			treasureButton.setEnabled(false);
			accountButton.setEnabled(true);
			assistantButton.setEnabled(true);
			break;
		case 2:
			loansButton.setEnabled(true);
			treasureButton.setEnabled(true);
			accountButton.setEnabled(false);
			assistantButton.setEnabled(true);
			break;
		case 3:
			loansButton.setEnabled(true);
			treasureButton.setEnabled(true);
			accountButton.setEnabled(true);
			assistantButton.setEnabled(false);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with RESULT_OK is handled; the string extra under "result" is shown
		// in a short toast.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Toast.makeText(this, data.getExtras().getString("result"), Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Each call starts a new transaction that hides every tab fragment and then shows the chosen
	 * one. An unknown index commits a transaction with no operations, so the display is unchanged.
	 */
	public void showFragment(int index) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		switch (index) {
		case 0:
			transaction.hide(loansFragment);
			transaction.hide(treasureFragment);
			transaction.hide(accountFragment);
			transaction.hide(assistantFragment);
			transaction.show(loansFragment);
			break;
		case 1:
			transaction.hide(loansFragment);
			transaction.hide(treasureFragment);
			transaction.hide(accountFragment);
			transaction.hide(assistantFragment);
			transaction.show(treasureFragment);
			break;
		case 2:
			transaction.hide(loansFragment);
			transaction.hide(treasureFragment);
			transaction.hide(accountFragment);
			transaction.hide(assistantFragment);
			transaction.show(accountFragment);
			break;
		case 3:
			transaction.hide(loansFragment);
			transaction.hide(treasureFragment);
			transaction.hide(accountFragment);
			transaction.hide(assistantFragment);
			transaction.show(assistantFragment);
			break;

		default:
			break;
		}
		transaction.commit();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Double back press on the loans tab exits the app
			if (loansFragment.isVisible()) {
				// Example: a hint at time t sets lastBackPressTime to t. A second press at t+1500
				// ms is within 2000 ms and exits, while a press at t+2500 ms shows the hint again
				// and restarts the window.
				long currentTime = System.currentTimeMillis();
				if ((currentTime - lastBackPressTime) > 2000) {
					ToastUtil.show(this, "再按一次退出程序", Toast.LENGTH_SHORT);
					lastBackPressTime = currentTime;
				} else {
					AppExitHelper.exitApp(this);
				}

				// Both branches consume the event, so the default back handling never closes this
				// activity while the loans tab is visible.
				return true;
			}
		}
		// On the other tabs, and for other keys and key-up events, the default handling applies.
		return super.dispatchKeyEvent(event);
	}
}
