/*
 * Turns region lists posted to it into single-choice dialogs on the owning AddSelectActivity: what
 * 1, 2 and 3 carry the province, city and district/county lists. Each case replaces the activity's
 * shared regions list and builds a name array in the same order. It then shows a dialog whose
 * listener later reads regions by the picked position, so regions must stay unchanged while that
 * dialog is open.
 */
package com.renlatix.xdzs.account.activity;

import android.os.Handler;
import android.os.Message;

import com.renlatix.xdzs.account.db.Region;
import com.renlatix.xdzs.utils.ChoiceDialogs;

import java.util.ArrayList;

class AddSelectHandler extends Handler {

  final AddSelectActivity activity;

  AddSelectHandler(AddSelectActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
	  String s[];
    int i;
    switch (message.what) {
    case 1:
    	activity.regions = (ArrayList<Region>) message.obj;
		// Name i comes from regions.get(i), so position which in the dialog maps back to
		// regions.get(which).
		s = new String[activity.regions.size()];
		for (i = 0; i < activity.regions.size(); i++) {
			s[i] = activity.regions.get(i).getName();
		}
		ChoiceDialogs.createChoiceDialog(activity, "省", s, new ProvinceChoiceListener(this)).show();
		break;
    case 2: 
	        System.out.println("城市列表what======" + message.what);
	        activity.regions = (ArrayList<Region>) message.obj;
			s = new String[activity.regions.size()];
			for (i = 0; i < activity.regions.size(); i++) {
				s[i] = activity.regions.get(i).getName();
			}
			ChoiceDialogs.createChoiceDialog(activity, "市", s, new CityChoiceListener(this)).show();
			break;
    case 3:
    	activity.regions = (ArrayList<Region>) message.obj;
		s = new String[activity.regions.size()];
		for (i = 0; i < activity.regions.size(); i++) {
			s[i] = activity.regions.get(i).getName();
		}
		ChoiceDialogs.createChoiceDialog(activity, "区/县", s, new CountiesChoiceListener(this)).show();
		break;
    // Any other what value, such as 0 or 4, is ignored.
    default:
    	break;
    }
  }
  
}
