/*
 * Tests the progress and history pages reached from the account tab. accountTab logs in a new
 * number and gives the server two company loans for it before MainActivity is built, so both pages
 * load those loans over HTTP once opened.
 */
package com.renlatix.xdzs.account.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.loans.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** 任务 8、9：进度查询与历史记录 */
public class ProgressTest extends AppTest {

	static MainActivity accountTab(String mobile) throws Exception {
		loggedIn(mobile);
		// The first loan has a first repayment date and the second does not, which the history
		// test relies on.
		server.addCompanyLoan(mobile, Map.of("product", "车贷", "periods", 12, "contractAmount", 50000, "returnState", 5, "firstRepayDate", "2024-03-05"));
		server.addCompanyLoan(mobile, Map.of("product", "房贷", "periods", 24, "contractAmount", 80000, "returnState", 3));
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.buttom_title_account);
		return main;
	}

	static int image(FollowUpActivity page, int id) {
		// Resolves the drawable resource the ImageView was created from, so stage images are
		// compared by resource id.
		return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void progressShowsLatestLoanStage() throws Exception {
		MainActivity main = accountTab("13500000001");
		click(main, R.id.account_progress_select);
		FollowUpActivity page = next(main, FollowUpActivity.class);
		// A non-null loanInfo marks that the reply has arrived, and the images are checked only
		// after that.
		waitFor(() -> page.loanInfo != null);
		// Three stage images and the line before the third are lit, and the rest are normal. The
		// two loans differ in returnState (5 and 3), so these assertions fix which loan's state
		// the page shows.
		assertEquals(R.drawable.application_select, image(page, R.id.img1));
		assertEquals(R.drawable.shenhe_select, image(page, R.id.img2));
		assertEquals(R.drawable.hetongqianyue_select, image(page, R.id.img3));
		assertEquals(R.drawable.stage_normal, image(page, R.id.img4));
		assertEquals(R.drawable.stage_normal, image(page, R.id.img5));
		assertEquals(R.drawable.line_select, image(page, R.id.line2));
		assertEquals(R.drawable.line_normal, image(page, R.id.line3));
	}

	@Test
	public void historyListsCompanyLoans() throws Exception {
		MainActivity main = accountTab("13500000002");
		click(main, R.id.account_history_memory);
		HistoryRecordActivity page = next(main, HistoryRecordActivity.class);
		ListView list = page.findViewById(R.id.historyrecord_listview);
		// Both loans are listed, in the order they were added.
		waitFor(() -> list.getAdapter().getCount() == 2);
		for (int i = 0; i < 2; i++) {
			TextView product = list.getAdapter().getView(i, null, list).findViewById(R.id.historyrecord_list_item_product);
			assertEquals(i == 0 ? "车贷" : "房贷", product.getText().toString());
		}
		// 复用的行：没有首次还款日的贷款不显示上一笔的日期
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("2024-03-05", ((TextView) row.findViewById(R.id.historyrecord_list_item_toDate)).getText().toString());
		// The first loan's row is passed back as convertView, and its date field must then be
		// cleared rather than keep the first loan's date.
		TextView toDate = list.getAdapter().getView(1, row, list).findViewById(R.id.historyrecord_list_item_toDate);
		assertEquals("", toDate.getText().toString());
	}
}
