/*
 * Covers the pages reached from the home grid, plus a few pages started directly. My loans lists
 * company loans first, followed by loans the user entered. Overdue query shows the last company
 * loan with its overdue rows. Share builds a chooser, and add loan checks its fields, saves, and
 * then the loan list refreshes. The amount filter keeps at most two decimals, and the application
 * tabs and spinners follow the selection. open clicks a grid cell by position on a new main
 * screen, and next returns the started page. text reads a view from an activity or from a freshly
 * built list row, and loan builds a company-loan record with fixed amounts.
 */
package com.renlatix.xdzs.loans.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.db.entity.UserInfoEntity;
import com.lidroid.xutils.http.ResponseInfo;
import com.viewpagerindicator.UnderlinePageIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** 任务 21–26：我的贷款、逾期查询、分享、新增贷款、贷款申请、申请项与计算器 */
public class LoansPagesTest extends AppTest {

	/** 从首页九宫格打开 */
	private static <T extends Activity> T open(int position, Class<T> type) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) main.findViewById(R.id.loans_gridview)).performItemClick(null, position, position);
		return next(main, type);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the row view afresh from the adapter instead of reading a child, so the row need not
	 * be laid out on screen.
	 */
	private static String text(ListView list, int row, int id) {
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/**
	 * Map.of gives an immutable map and rejects null values. Every record shares the same bank,
	 * contract amount, monthly amount and return state.
	 */
	private static Map<String, Object> loan(String platform, String product, String card) {
		return Map.of("platform", platform, "product", product, "bank", "工商银行", "bankCard", card,
				"contractAmount", 20000, "monthRepayAmount", 1800, "returnState", 2);
	}

	@Test
	public void myLoansListsCompanyAndOwnLoans() throws Exception {
		UserInfoEntity user = loggedIn("13800000021");
		// Two company loans go to the server and one own loan is posted through the add endpoint,
		// so the page must show three.
		server.addCompanyLoan("13800000021", loan("XDB", "信用贷", "6222001"));
		server.addCompanyLoan("13800000021", loan("XDB2", "车贷", "6222002"));
		post("/system/loan/addLoanInfo.do", "userId=" + user.getUserId() + "&platform=Own&contractAmount=3000"
				+ "&loanDateStr=2024-01-02&periods=6&firstRepayDateStr=2024-02-03&monthRepayAmount=520.5&bank=B&bankAcount=A&bankCard=1");
		MyLoansInfoActivity page = open(1, MyLoansInfoActivity.class);
		waitFor(() -> page.loans.size() == 3);
		ListView list = (ListView) page.findViewById(R.id.myloansinfo_listview);
		// Company loans come first, in the order they were added, then the user's own loan.
		assertEquals("贷款平台：XDB", text(list, 0, R.id.myloansinfo_item_platform));
		assertEquals("贷款平台：XDB2", text(list, 1, R.id.myloansinfo_item_platform));
		assertEquals("贷款平台：Own", text(list, 2, R.id.myloansinfo_item_platform));
		assertEquals("每月还款：520.5", text(list, 2, R.id.myloansinfo_item_monthrepay));
		assertEquals("首次还款日：2024-02-03", text(list, 2, R.id.myloansinfo_item_firstrepaydate));
		View row = list.getAdapter().getView(1, null, list);
		// The plan and notify buttons on a row only show toasts.
		row.findViewById(R.id.plan).performClick();
		assertEquals("计划", ShadowToast.getTextOfLatestToast());
		row.findViewById(R.id.notify).performClick();
		assertEquals("提醒", ShadowToast.getTextOfLatestToast());

		// 答复里只有一类贷款
		new MyLoansInfoCallback(page).onSuccess(new ResponseInfo<String>("{\"result_code\":1,\"loanInfos\":[{\"platform\":\"P\"}]}"));
		assertEquals(4, page.loans.size());
	}

	@Test
	public void overdueQueryShowsLoanAndRows() throws Exception {
		loggedIn("13800000022");
		// Both company loans share a platform. The page must show the product, bank and card of
		// the second one.
		server.addCompanyLoan("13800000022", loan("XDB", "信用贷", "6222001"));
		server.addCompanyLoan("13800000022", loan("XDB", "车贷", "6222002"));
		server.addOverdue("13800000022", Map.of("overduePeriod", 3, "repaymentAmount", 1800, "overdueDays", 12));
		server.addOverdue("13800000022", Map.of("overduePeriod", 4, "repaymentAmount", 1800, "overdueDays", 5));
		OverdueQueryActivity page = open(2, OverdueQueryActivity.class);
		waitFor(() -> page.overdues.size() == 2);
		assertEquals("贷款产品：车贷", text(page, R.id.overduequery_product));
		assertEquals("还款银行：工商银行", text(page, R.id.overduequery_bank));
		assertEquals("银行卡号：6222002", text(page, R.id.overduequery_card));
		ListView list = (ListView) page.findViewById(R.id.overduequery_listview);
		// Overdue rows keep the order the server holds them in: period 3 first, then the row that
		// is 5 days overdue.
		assertEquals("第3期", text(list, 0, R.id.overduequery_item_period));
		assertEquals("逾期5天", text(list, 1, R.id.overduequery_item_days));

		// 没有公司贷款：逾期不显示
		loggedIn("13800000023");
		server.addOverdue("13800000023", Map.of("overduePeriod", 1, "repaymentAmount", 100, "overdueDays", 1));
		OverdueQueryActivity empty = open(2, OverdueQueryActivity.class);
		// Here the overdue list was fetched but the shown list stays empty. Overdue rows are
		// dropped when there is no company loan, and the product label stays fully blank.
		waitFor(() -> empty.fetchedOverdues != null);
		assertEquals(0, empty.overdues.size());
		assertEquals("", text(empty, R.id.overduequery_product));

		// 有公司贷款、没有逾期记录时答复里没有 overdue
		new OverdueQueryCallback(empty).onSuccess(new ResponseInfo<String>("{\"result_code\":1,\"hdInfo\":{\"product\":\"车贷\"}}"));
		assertEquals("贷款产品：车贷", text(empty, R.id.overduequery_product));
	}

	@Test
	public void shareOffersWebsite() {
		SharedActivity page = open(0, SharedActivity.class);
		click(page, R.id.shared_btn);
		// The share button must start a chooser that wraps an ACTION_SEND intent whose text is the
		// website address.
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(AppConfig.WEBSITE_URL, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Clicks the field to open the date dialog, sets the date, confirms it, then idles so the
	 * field shows the result.
	 */
	private static void pickDate(AddLoanInfoActivity page, int id, int year, int month, int day) {
		click(page, id);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 从我的贷款的“新增”打开 */
	@Test
	public void addLoanSavesAndShowsInMyLoans() throws Exception {
		loggedIn("13800000024");
		server.addCompanyLoan("13800000024", loan("XDB", "信用贷", "6222001"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((GridView) main.findViewById(R.id.loans_gridview)).performItemClick(null, 1, 1);
		// The page is built from the intent the grid click started, so its controller can later be
		// paused, stopped and restarted on the same instance.
		ActivityController<MyLoansInfoActivity> mine = Robolectric.buildActivity(MyLoansInfoActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		MyLoansInfoActivity before = mine.get();
		waitFor(() -> before.loans.size() == 1);
		click(before, R.id.btn_right);
		// Pausing and stopping before the add page opens matches the page being covered. The later
		// restart then has to fetch the list again.
		mine.pause().stop();
		AddLoanInfoActivity page = next(before, AddLoanInfoActivity.class);
		// Field ids are kept as strings so that ids and values fit in one String[][]. Each id is
		// parsed back before the view lookup.
		String[][] fields = {{"" + R.id.addloaninfo_platform, "PaiPai"}, {"" + R.id.addloaninfo_contractamount, "5000.456"},
				{"" + R.id.addloaninfo_periods, "12"}, {"" + R.id.addloaninfo_mouthrepayamount, "450.5"},
				{"" + R.id.addloaninfo_bank, "ICBC"}, {"" + R.id.addloaninfo_bankacount, "Zhang"}};
		for (String[] field : fields) {
			((EditText) page.findViewById(Integer.parseInt(field[0]))).setText(field[1]);
		}
		pickDate(page, R.id.addloaninfo_loandate, 2024, 2, 5);
		pickDate(page, R.id.addloaninfo_firstrepaydate, 2024, 3, 5);
		// DatePickerDialog months count from zero, so month 2 shows as 03 and month 3 as 04.
		assertEquals("2024-03-05", text(page, R.id.addloaninfo_loandate));
		assertEquals("2024-04-05", text(page, R.id.addloaninfo_firstrepaydate));
		// The input filter cuts 5000.456 to 5000.45 rather than rounding it.
		assertEquals("5000.45", text(page, R.id.addloaninfo_contractamount));

		click(page, R.id.btn_right);
		// The bank card is still empty, so saving is refused with the not-empty toast and nothing
		// reaches the server.
		assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
		// loans is read once here and checked again after saving without a new read, so it must
		// reflect the server's later additions.
		JSONArray loans = server.user("13800000024").getJSONArray("loans");
		assertEquals(0, loans.size());

		((EditText) page.findViewById(R.id.addloaninfo_bankcard)).setText("62220");
		click(page, R.id.btn_right);
		waitForToast("贷款信息保存成功");
		// A successful save finishes the add page.
		assertTrue(page.isFinishing());
		assertEquals(1, loans.size());
		assertEquals("ICBC", loans.getJSONObject(0).getString("bank"));

		// 回到同一个我的贷款页：重新获取，每笔只出现一次
		mine.restart().resume();
		waitFor(() -> before.loans.size() == 2);
		ListView list = (ListView) before.findViewById(R.id.myloansinfo_listview);
		assertEquals("贷款平台：XDB", text(list, 0, R.id.myloansinfo_item_platform));
		assertEquals("贷款平台：PaiPai", text(list, 1, R.id.myloansinfo_item_platform));
		assertEquals("合同金额：5000.45", text(list, 1, R.id.myloansinfo_item_contractamount));
	}

	@Test
	public void amountKeepsAtMostTwoDecimals() {
		AddLoanInfoActivity page = Robolectric.buildActivity(AddLoanInfoActivity.class).setup().get();
		EditText amount = (EditText) page.findViewById(R.id.addloaninfo_mouthrepayamount);
		// Each pair is an input and the text expected after filtering. A third decimal digit is
		// dropped, so 12.345 becomes 12.34 and 0.999 becomes 0.99, and a leading dot is allowed.
		String[][] cases = {{"12", "12"}, {"12.3", "12.3"}, {"12.34", "12.34"}, {"12.345", "12.34"}, {"0.999", "0.99"}, {".5", ".5"}};
		for (String[] c : cases) {
			amount.setText(c[0]);
			assertEquals(c[1], amount.getText().toString());
		}
		// Appending 59 to 7.1 would give 7.159, which is cut to 7.15. The filter therefore also
		// limits typed additions, not only setText.
		amount.setText("7.1");
		amount.append("59");
		assertEquals("7.15", amount.getText().toString());
	}

	/** 没有页面打开贷款申请，直接启动 */
	@Test
	public void applicationTabsFollowPages() {
		LoanApplicationActivity page = Robolectric.buildActivity(LoanApplicationActivity.class).setup().get();
		ViewPager pager = (ViewPager) page.findViewById(R.id.loan_application_viewpager);
		Button loan = (Button) page.findViewById(R.id.loan_application_btn);
		Button login = (Button) page.findViewById(R.id.loan_application_login_btn);
		// A tab button is red when selected and black otherwise, and the indicator underline is
		// red as well.
		int red = page.getResources().getColor(R.color.red);
		int black = page.getResources().getColor(R.color.black);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals(red, ((UnderlinePageIndicator) page.findViewById(R.id.loan_application_viewoager_indicator)).getSelectedColor());

		// Button and pager stay in step both ways: clicking a button moves the pager, and moving
		// the pager recolours the buttons.
		click(page, R.id.loan_application_login_btn);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(red, login.getCurrentTextColor());
		assertEquals(black, loan.getCurrentTextColor());
		pager.setCurrentItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(red, loan.getCurrentTextColor());
		assertEquals(black, login.getCurrentTextColor());
		click(page, R.id.loan_application_login_btn);
		click(page, R.id.loan_application_btn);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(red, loan.getCurrentTextColor());
	}

	/** 下拉框列出数组，选中第 position 项，返回该项 */
	private static String pick(Activity page, int spinnerId, int arrayId, int position) {
		Spinner spinner = (Spinner) page.findViewById(spinnerId);
		String[] items = page.getResources().getStringArray(arrayId);
		// Before a choice is made, the spinner must hold exactly the string array's items, in the
		// same order.
		assertEquals(items.length, spinner.getCount());
		assertEquals(items[position], spinner.getItemAtPosition(position));
		// Spinner selection callbacks are posted, so the looper is idled before the stored value
		// is compared.
		spinner.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return items[position];
	}

	/** 没有页面打开这两页，直接启动 */
	@Test
	public void spinnersStoreThePick() {
		LoansItemActivity item = Robolectric.buildActivity(LoansItemActivity.class).setup().get();
		// Each pick must be stored in the page field that matches its spinner.
		assertEquals(pick(item, R.id.loans_item_type, R.array.loans_item_type, 1), item.selectedType);
		assertEquals(pick(item, R.id.loans_item_date, R.array.loans_item_date, 2), item.selectedDate);
		assertEquals(pick(item, R.id.loans_item_purpose, R.array.loans_item_purpose, 3), item.selectedPurpose);
		LoanCalculatorActivity calc = Robolectric.buildActivity(LoanCalculatorActivity.class).setup().get();
		assertEquals(pick(calc, R.id.calculator_type, R.array.loans_item_type, 3), calc.selectedType);
		assertEquals(pick(calc, R.id.calculator_deadline, R.array.loans_item_date, 4), calc.selectedDeadline);
	}
}
