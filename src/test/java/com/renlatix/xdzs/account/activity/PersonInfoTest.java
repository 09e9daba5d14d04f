/*
 * End-to-end tests for the personal-info pages. Each test logs in a distinct mobile number, builds
 * MainActivity, switches to the account tab and clicks through to a page. It then fills in fields,
 * presses the right title button, and checks either the validation toast or the record the server
 * stored. Child page results are fed back with receiveResult, so the parent page's update is
 * checked without a real activity stack. The helpers here are shared with RegionPickerTest.
 */
package com.renlatix.xdzs.account.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.db.entity.UserInfoEntity;
import com.renlatix.xdzs.loans.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** 任务 10、11、12、14、15：个人信息、身份认证、照片、工作信息、联系人 */
public class PersonInfoTest extends AppTest {

	/**
	 * Builds a fresh MainActivity on each call, switched to the account tab.
	 */
	static MainActivity accountTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		click(main, R.id.buttom_title_account);
		return main;
	}

	static PersonInfoActivity info() {
		return open(accountTab(), R.id.account_personal_info, PersonInfoActivity.class);
	}

	/**
	 * Clicks, then requires that exactly this page was started next.
	 */
	static <T extends Activity> T open(Activity from, int id, Class<T> type) {
		click(from, id);
		return next(from, type);
	}

	static IdentityAuthenticationActivity identity() {
		return open(info(), R.id.personalinfo_identity_authentication_img, IdentityAuthenticationActivity.class);
	}

	static void text(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	/**
	 * Reads the toast right after the click, so only messages shown synchronously can be asserted
	 * this way. Server replies use waitForToast instead.
	 */
	static void submit(Activity a, String toast) {
		click(a, R.id.btn_right);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private static int identityText(PersonInfoActivity info) {
		return info.findViewById(R.id.personalinfo_identity_authentication_tv).getVisibility();
	}

	@Test
	public void personInfoOpensItsPages() throws Exception {
		loggedIn("13800000010");
		PersonInfoActivity info = info();
		// Before identity is submitted, the hint text is visible.
		assertEquals(View.VISIBLE, identityText(info));
		// All three rows open from the same info page, and each open consumes one started intent.
		open(info, R.id.personalinfo_identity_authentication_img, IdentityAuthenticationActivity.class);
		open(info, R.id.personalinfo_workaddress_img, WorkplaceInfo.class);
		open(info, R.id.personalinfo_contacts_img, ConectsInfo.class);
	}

	@Test
	public void identityIsCheckedSubmittedAndShown() throws Exception {
		UserInfoEntity first = loggedIn("13800000011");
		PersonInfoActivity info = info();
		IdentityAuthenticationActivity id = open(info, R.id.personalinfo_identity_authentication_img,
				IdentityAuthenticationActivity.class);
		// The name is checked before the ID number, so an empty form reports the name first.
		submit(id, "姓名不能为空");
		text(id, R.id.identity_name, "张三");
		text(id, R.id.identityNum, "1101051949123100");
		// Sixteen digits, two short of the 18-character form used below, so the number is
		// rejected.
		submit(id, "身份证号不合法");
		text(id, R.id.identityNum, "11010519491231002X");
		AddSelectActivity picker = RegionPickerTest.picker(id, R.id.currentAddress_more);
		// Level 0 is the province, and picking only "北京" is enough for the picker to save here.
		RegionPickerTest.pick(picker, 0, "北京");
		RegionPickerTest.save(id, picker);
		// The typed street is appended to the picked region, so the server stores "北京" followed by
		// "中关村大街1号".
		text(id, R.id.address_show, "中关村大街1号");
		click(id, R.id.btn_right);
		waitForToast("信息提交成功");
		// On success the page finishes itself.
		assertTrue(id.isFinishing());
		JSONObject user = server.user("13800000011");
		assertEquals("张三", user.get("userName"));
		assertEquals("11010519491231002X", user.get("idCard"));
		assertEquals("北京中关村大街1号", user.get("address"));
		// Delivers the identity page's result to the info page, as its onActivityResult would
		// receive it.
		shadowOf(info).receiveResult(id.getIntent(), shadowOf(id).getResultCode(), shadowOf(id).getResultIntent());
		assertEquals(View.INVISIBLE, identityText(info));
		// A newly opened info page also hides the hint, so the verified state outlives the first
		// page.
		assertEquals(View.INVISIBLE, identityText(info()));
		// 另一个用户的 id 以前者结尾（如 5 与 15）：仍未认证
		loggedIn("13800000016").setUserId(Integer.parseInt("1" + first.getUserId()));
		// The hint is visible again, because verification belongs to the first user only.
		assertEquals(View.VISIBLE, identityText(info()));
	}

	@Test
	public void photoUploadsAsIdCardAndAvatar() throws Exception {
		loggedIn("13800000012");
		PhotoActivity photo = open(identity(), R.id.photograph, PhotoActivity.class);
		// Uploading before any photo is chosen only shows a prompt.
		click(photo, R.id.photo_upload_avatar);
		assertEquals("请先拍照或选择照片", ShadowToast.getTextOfLatestToast());
		click(photo, R.id.photo_take);
		// Answers the camera intent with a 24x20 bitmap under the "data" extra.
		shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(24, 20, Bitmap.Config.ARGB_8888)));
		click(photo, R.id.photo_upload_idcard);
		waitForToast("身份证上传成功");
		// Both uploads go through this one cache file, whose bytes must equal what the server
		// received for the stored idCardUrl.
		File file = new File(photo.getCacheDir(), "photo.jpg");
		JSONObject user = server.user("13800000012");
		assertArrayEquals(Files.readAllBytes(file.toPath()), server.upload(user.getString("idCardUrl")));

		Uri uri = Uri.parse("content://media/external/images/media/1");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// The content resolver serves a 30x40 PNG for this URI, so the gallery result below can be
		// read.
		shadowOf(photo.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		click(photo, R.id.photo_pick);
		shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(uri));
		click(photo, R.id.photo_upload_avatar);
		waitForToast("头像上传成功");
		// The app's current user takes the new imageUrl from the server's record.
		assertEquals(user.getString("imageUrl"), XDZSApp.getInstance().getUserInfo().getImageUrl());
		assertArrayEquals(Files.readAllBytes(file.toPath()), server.upload(user.getString("imageUrl")));
		ImageView avatar = (ImageView) accountTab().findViewById(R.id.account_user_img);
		// The account tab's avatar eventually shows the picked image, 30 pixels wide, rather than
		// the 24-pixel camera one.
		waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 30);
	}

	@Test
	public void workplaceSendsOnlyFilledFields() throws Exception {
		loggedIn("13800000014");
		WorkplaceInfo work = open(info(), R.id.personalinfo_workaddress_img, WorkplaceInfo.class);
		// With nothing filled in, submitting only shows a prompt.
		submit(work, "请输入信息");
		((Spinner) work.findViewById(R.id.companyNature)).setSelection(2);
		text(work, R.id.companyName, "某某科技");
		text(work, R.id.jobPosition, "工程师");
		AddSelectActivity picker = RegionPickerTest.picker(work, R.id.unitAddress_more_img);
		RegionPickerTest.pick(picker, 0, "北京");
		RegionPickerTest.save(work, picker);
		// Only the province "北京" was picked, so companyAddress holds just that.
		click(work, R.id.btn_right);
		waitForToast("信息提交成功");
		assertTrue(work.isFinishing());
		JSONObject user = server.user("13800000014");
		assertEquals("某某科技", user.get("company"));
		assertEquals("民营企业", user.get("companyNature"));
		assertEquals("工程师", user.get("companyPosition"));
		assertEquals("北京", user.get("companyAddress"));
		// Untouched fields must be absent from the stored record rather than saved as empty
		// values.
		for (String key : new String[] {"companyPhone", "education", "companyStreat", "userName"}) {
			assertFalse(key, user.containsKey(key));
		}
	}

	@Test
	public void contactsAreCheckedAndSaved() throws Exception {
		loggedIn("13800000015");
		PersonInfoActivity info = info();
		// Each row holds a name, a phone and a relation, and the relation text must be one of the
		// dialog's items.
		String[][] contacts = {{"李四", "13900000001", "配偶"}, {"王五", "15900000002", "朋友"}};
		for (String[] c : contacts) {
			ConectsInfo page = open(info, R.id.personalinfo_contacts_img, ConectsInfo.class);
			text(page, R.id.connectName, c[0]);
			// Validation order on submit: an empty phone first, then a missing relation, then the
			// phone format.
			submit(page, "不能为空");
			text(page, R.id.connectTelphone, "1390000");
			submit(page, "请选择与联系人的关系");
			click(page, R.id.relations_with_himself_more_img);
			RegionPickerTest.choose("与本人关系", c[2]);
			// "1390000" has seven digits, short of a full mobile number.
			submit(page, "手机电话号码不合法");
			text(page, R.id.connectTelphone, c[1]);
			click(page, R.id.btn_right);
			// A successful save finishes the page, and the next loop pass reopens it from the same
			// info page.
			waitFor(page::isFinishing);
		}
		// Contacts are kept in submission order, so index i matches contacts[i].
		JSONArray saved = server.user("13800000015").getJSONArray("contacts");
		assertEquals(2, saved.size());
		for (int i = 0; i < 2; i++) {
			JSONObject c = saved.getJSONObject(i);
			assertArrayEquals(contacts[i], new String[] {c.getString("contactName"), c.getString("phone"), c.getString("relation")});
		}
	}
}
