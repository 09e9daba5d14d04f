/*
 * Runs the same child-of-parentId query as its parent class and changes only the message code the
 * handler receives.
 */
package com.renlatix.xdzs.account.db;

/**
 * 加载某市下的区县，查询同CityLoadThread，结果以what=3发给handler
 */
class ChildRegionLoadThread extends CityLoadThread{
	
	ChildRegionLoadThread(RegionLoader loader, String parentId) {
		super(loader, parentId);
		what = 3;
	}
	
}
