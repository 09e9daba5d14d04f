/*
 * Tests the province, city and district picker and the loader behind it. The UI helpers open the
 * picker from a page, open the dialog for one level, wait until a dialog with that level's title
 * is showing, click the named row, and hand the picker's result back to the opening page.
 * PersonInfoTest reuses these helpers. regionQueries drives RegionLoader directly and collects its
 * answers by message code.
 */
package com.renlatix.xdzs.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.renlatix.xdzs.AppTest;
import com.renlatix.xdzs.R;
import com.renlatix.xdzs.account.db.Region;
import com.renlatix.xdzs.account.db.RegionLoader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 任务 13：省市区选择，及其省、市、区县的查询 */
public class RegionPickerTest extends AppTest {

	/**
	 * Both arrays are indexed by level: 0 is province, 1 is city and 2 is district.
	 */
	private static final int[] MORE = {R.id.province_more_img, R.id.city_more_img, R.id.counties_more_img};
	private static final String[] TITLES = {"省", "市", "区/县"};

	static AddSelectActivity picker(Activity from, int moreId) {
		return PersonInfoTest.open(from, moreId, AddSelectActivity.class);
	}

	static void pick(AddSelectActivity picker, int level, String name) {
		click(picker, MORE[level]);
		choose(TITLES[level], name);
	}

	static void choose(String title, String item) {
		waitFor(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// Dialogs may appear only after background loading, so the wait matches on title as
			// well as visibility.
			return d != null && d.isShowing() && title.equals(shadowOf(d).getTitle().toString());
		});
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListAdapter items = dialog.getListView().getAdapter();
		int i = 0;
		// Linear search for the row whose item equals the name.
		while (!item.equals(items.getItem(i))) {
			i++;
		}
		shadowOf(dialog).clickOnItem(i);
		// Picking a row must close the dialog.
		assertFalse(dialog.isShowing());
	}

	static void save(Activity from, AddSelectActivity picker) {
		click(picker, R.id.btn_right);
		assertTrue(picker.isFinishing());
		// Passes the picker's result code and data to the opener, as its onActivityResult would
		// receive them.
		shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	@Test
	public void pickerHandsAddressToIdentity() throws Exception {
		loggedIn("13800000013");
		IdentityAuthenticationActivity id = PersonInfoTest.identity();
		AddSelectActivity picker = picker(id, R.id.currentAddress_more);
		// Levels are enforced in order: asking for a city before a province, or a district before
		// a city, shows a prompt.
		click(picker, R.id.city_more_img);
		assertEquals("请先选择省", ShadowToast.getTextOfLatestToast());
		pick(picker, 0, "广东省");
		click(picker, R.id.counties_more_img);
		assertEquals("请先选择省市", ShadowToast.getTextOfLatestToast());
		pick(picker, 1, "广州市");
		pick(picker, 2, "天河区");
		save(id, picker);
		// The opener shows the three names joined without separators.
		assertEquals("广东省广州市天河区", ((TextView) id.findViewById(R.id.currentAddress)).getText().toString());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void regionQueries() {
		Map<Integer, List<Region>> got = new HashMap<>();
		// The handler runs on the main looper, so waitFor's idling delivers the loader's messages.
		// Message codes 1, 2 and 3 carry provinces, cities and districts.
		RegionLoader loader = new RegionLoader(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				got.put(msg.what, (List<Region>) msg.obj);
			}
		});
		loader.loadProvinces();
		List<Region> provinces = await(got, 1);
		// 34 top-level regions. Guangdong's parent id is "1", and no city appears among them.
		assertEquals(34, provinces.size());
		Region guangdong = find(provinces, "广东省");
		assertEquals("1", guangdong.getParentId());
		assertEquals(null, find(provinces, "广州市"));
		loader.loadCities(guangdong.getId());
		List<Region> cities = await(got, 2);
		// The cities are only Guangdong's children: no other province's city and no district
		// appear.
		assertTrue(find(cities, "深圳市") != null && find(cities, "北京市") == null && find(cities, "天河区") == null);
		loader.loadChildRegions(find(cities, "广州市").getId());
		List<Region> districts = await(got, 3);
		// Guangzhou has 11 districts, none of them from another city.
		assertEquals(11, districts.size());
		assertTrue(find(districts, "天河区") != null && find(districts, "东城区") == null);
		// An unknown parent id still sends a message, carrying an empty list.
		loader.loadCities("0");
		assertTrue(await(got, 2).isEmpty());
	}

	private static List<Region> await(Map<Integer, List<Region>> got, int what) {
		waitFor(() -> got.containsKey(what));
		// Removing the answer makes a later await on the same code wait for a fresh message, as
		// the second loadCities needs.
		return got.remove(what);
	}

	private static Region find(List<Region> regions, String name) {
		// Returns the first region with this name, or null.
		for (Region r : regions) {
			if (r.getName().equals(name)) {
				return r;
			}
		}
		return null;
	}
}
