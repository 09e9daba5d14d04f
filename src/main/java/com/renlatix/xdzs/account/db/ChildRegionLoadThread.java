package com.renlatix.xdzs.account.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import java.util.ArrayList;

/**
 * 加载某市下的区县，结果以what=3发给handler
 */
class ChildRegionLoadThread extends Thread{
	final RegionLoader loader;
	private final String parentId;
	
	ChildRegionLoadThread(RegionLoader loader, String parentId) {
		this.loader = loader;
		this.parentId = parentId;
	}
	
	@Override
	public void run() {
		DatabaseHelper dbHelper = new DatabaseHelper(loader.context);
		dbHelper.open();
		SQLiteDatabase database = dbHelper.getDatabase();
		ArrayList<Region> list = new ArrayList<Region>();
		try {
			Cursor cursor = database.rawQuery("SELECT id,name FROM REGION WHERE parent_id=?", new String[]{parentId});
			Region region;
			while(cursor.moveToNext()){
				region = new Region();
				region.setId(cursor.getString(0));
				region.setName(cursor.getString(1));
				region.setParentId(parentId);
				list.add(region);
			}
			dbHelper.close();
			database.close();
			
			Message msg = new Message();
			msg.what = 3;
			msg.obj = list;
			loader.handler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
