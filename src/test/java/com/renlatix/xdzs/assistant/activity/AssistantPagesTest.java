/*
 * Opens each page reached from the assistant tab and checks its behaviour. The help list keeps one
 * answer open at a time, the contact phone link carries no underline, the news list loads in pages
 * and ends with a toast, and feedback needs text before sending. open builds the main screen,
 * switches to the assistant tab, clicks a row and returns the started activity with its proper
 * type. assertOpen checks answer visibility across every list row.
 */
package com.renlatix.xdzs.assistant.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.loans.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** 任务 17–20：信贷帮助、联系我们、官方公告、意见反馈（均从贷助手页的行打开） */
public class AssistantPagesTest extends AppTest {

	/**
	 * Each call builds a new MainActivity. The row id must belong to the assistant tab, because
	 * the click happens after switching to it.
	 */
	private static <T extends Activity> T open(int row, Class<T> type) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.buttom_title_loansAssistant);
		click(main, row);
		return next(main, type);
	}

	/**
	 * open is a row position, or -1 for none. That row must show its answer and every other row
	 * must have it GONE. Idling the main looper first lets the list apply the click before the
	 * check.
	 */
	private static void assertOpen(ListView list, int open) {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < list.getCount(); i++) {
			assertEquals(i == open ? View.VISIBLE : View.GONE,
					list.getChildAt(i).findViewById(R.id.ll_answer).getVisibility());
		}
	}

	@Test
	public void helpOpensOneAnswerAtATime() {
		ListView list = open(R.id.assistant_loans_help, LoansHelpActivity.class).findViewById(R.id.loanshelp_listview);
		assertEquals(3, list.getCount());
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertOpen(list, 0);
		assertEquals("答：我司提供的各产品均免抵押免担保。",
				((TextView) list.getChildAt(0).findViewById(R.id.answer)).getText().toString());
		// Opening row 2 while row 0 is open must close row 0. Clicking row 2 a second time closes
		// it, so assertOpen(list, -1) then expects every answer hidden.
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertOpen(list, 2);
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertOpen(list, -1);
	}

	@Test
	public void contactPhoneLinkHasNoUnderline() {
		ConnectUsActivity page = open(R.id.assistant_connect_us, ConnectUsActivity.class);
		Spanned text = (Spanned) ((TextView) page.findViewById(R.id.connect_us_phone_value)).getText();
		// The text must carry a tel: URLSpan for dialling and a NoUnderlineSpan that covers the
		// whole text, from 0 to its length.
		assertTrue(text.getSpans(0, text.length(), URLSpan.class)[0].getURL().startsWith("tel:"));
		Object span = text.getSpans(0, text.length(), ConnectUsActivity.NoUnderlineSpan.class)[0];
		assertEquals(0, text.getSpanStart(span));
		assertEquals(text.length(), text.getSpanEnd(span));
		// Applying every CharacterStyle span to a fresh paint shows their combined effect. The
		// paint must end with no underline, even though a URLSpan underlines by default.
		TextPaint paint = new TextPaint();
		for (CharacterStyle style : text.getSpans(0, text.length(), CharacterStyle.class)) {
			style.updateDrawState(paint);
		}
		assertFalse(paint.isUnderlineText());
	}

	/**
	 * The last adapter position is used as the list footer, and clicking its hint asks for the
	 * next page. Advancing the looper 300 ms lets the load start.
	 */
	private static void loadMore(CommuniqueActivity news) {
		ListAdapter adapter = news.listView.getAdapter();
		adapter.getView(adapter.getCount() - 1, null, news.listView).findViewById(R.id.xlistview_footer_hint).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	@Test
	public void newsPagesLoadAndItemOpensArticle() {
		CommuniqueActivity news = open(R.id.assistant_communique, CommuniqueActivity.class);
		waitFor(() -> news.adapter != null);
		// The first page holds 10 items and each load adds 10 more. A fourth request at 30 items
		// gives the no-more-data toast and leaves the count unchanged.
		assertEquals(10, news.adapter.getCount());
		assertEquals("个人信用报告查询渠道进一步拓宽", news.entry.getList().get(0).getTitle());
		loadMore(news);
		waitFor(() -> news.adapter.getCount() == 20);
		loadMore(news);
		waitFor(() -> news.adapter.getCount() == 30);
		loadMore(news);
		waitForToast("无更多数据");
		assertEquals(30, news.adapter.getCount());
		// Position 12 lies on the second loaded page. The detail page loads its text
		// asynchronously, so the test waits for the expected sentence.
		news.listView.performItemClick(null, 12, 12);
		CommuniqueDetailActivity detail = next(news, CommuniqueDetailActivity.class);
		waitFor(() -> detail.contentView.getText().toString().contains("专家建议每月还款额不宜超过月收入的一半。"));
	}

	@Test
	public void feedbackNeedsTextThenClears() {
		FeedBackActivity page = open(R.id.assistant_feedback, FeedBackActivity.class);
		// Sending with an empty box only shows a prompt toast. Sending real text shows a
		// not-available toast and empties the box.
		click(page, R.id.btn_right);
		assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
		EditText box = page.findViewById(R.id.feedbackEdit);
		box.setText("希望增加还款提醒");
		click(page, R.id.btn_right);
		assertEquals("功能未开通", ShadowToast.getTextOfLatestToast());
		assertEquals("", box.getText().toString());
	}
}
