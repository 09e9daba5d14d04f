/*
 * Drives the account page. Each resume refreshes the member badge, the phone number and the avatar
 * from the user info held by XDZSApp. Row clicks either open a detail activity or log the user out
 * through the hosting MainActivity. The view fields are set in bindViews and read in onResume and
 * in the avatar callback, so binding must happen before the fragment resumes. Umeng page tracking
 * starts on resume and ends on pause under the same page name.
 */
package com.renlatix.xdzs.account.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlatix.xdzs.R;
import com.renlatix.xdzs.account.activity.FollowUpActivity;
import com.renlatix.xdzs.account.activity.HistoryRecordActivity;
import com.renlatix.xdzs.account.activity.PersonInfoActivity;
import com.renlatix.xdzs.application.XDZSApp;
import com.renlatix.xdzs.config.AppConfig;
import com.renlatix.xdzs.db.entity.UserInfoEntity;
import com.renlatix.xdzs.framework.base.BaseFragment;
import com.renlatix.xdzs.loans.activity.MainActivity;
import com.renlatix.xdzs.widget.CircleImageView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人中心页面的显示处理类
 *
 */
public class AccountFragment extends BaseFragment{
    /**我的进度按钮*/
    private RelativeLayout progressLayout;
    /**历史记录按钮*/
    private RelativeLayout historyMemoryLayout;
    /**个人信息按钮*/
    private RelativeLayout personalInfoLayout;
    /**安全中心按钮*/
    private RelativeLayout safeLayout;
    /**更多服务按钮*/
    private RelativeLayout moreLayout;
    /**退出登录按钮*/
    private Button exitButton;
    /**用户会员级别图标*/
    private ImageView userLevelImage;
    /**用户手机号码文本框*/
    private TextView phoneNumText;
    /**用户头像*/
    CircleImageView userImage;
    /**
     * 界面构建
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Inflated without a parent, so the container is not used and the view is not attached by
        // this call.
        View view = inflater.inflate(R.layout.fragment_account, null);
        return view;
    }
    /**
     * 为界面添加动态数据
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onResume(){
        super.onResume();
        // Umeng pairs this call with onPageEnd in onPause by this exact name.
        MobclickAgent.onPageStart("AccountFragment");

        // Read on every resume, so changes made elsewhere, such as logging in or changing the
        // avatar, appear when the user returns; when it is null, nothing on the page is updated.
        UserInfoEntity userInfoEntity = XDZSApp.getInstance().getUserInfo();
        //根据登录用户的不同，个人中心部分内容进行不同显示
        if(userInfoEntity != null){
            //普通会员时设置不显示金冠
            if(userInfoEntity.getLevel() != 1){
                // Only level 1 shows the crown icon; any other value, e.g. 0 or 2, hides it but
                // keeps its space in the layout, since INVISIBLE is used rather than GONE.
                userLevelImage.setVisibility(View.INVISIBLE);
            }else{
                userLevelImage.setVisibility(View.VISIBLE);
            }
            //显示用户的手机号码
            phoneNumText.setText(userInfoEntity.getMobile());
            //设置用户头像默认图片
            BitmapUtils bitmapUtils = new BitmapUtils(getActivity());
            bitmapUtils.configDefaultLoadingImage(R.drawable.account_user_img);
            bitmapUtils.configDefaultLoadFailedImage(R.drawable.account_user_img);
            //设置如何保存图片
            bitmapUtils.configDefaultBitmapConfig(Bitmap.Config.RGB_565);
            //获取用户头像，并进行显示
            if(!TextUtils.isEmpty(userInfoEntity.getImageUrl())){
                // The stored path is relative: a value such as "/img/u1.png" is appended to
                // AppConfig.BASE_URL. An empty path sends no request, and the view keeps its
                // current image.
                bitmapUtils.display(userImage, AppConfig.BASE_URL + userInfoEntity.getImageUrl(),new AvatarLoadCallback());
            }

        }
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPageEnd("AccountFragment");
    }
    /**
     * 控件与按钮的实例化或声明及设置
     */
    @Override
    public void bindViews(View view) {
        /*控件、按钮的实例化*/
        progressLayout = (RelativeLayout) view.findViewById(R.id.account_progress_select);
        historyMemoryLayout = (RelativeLayout) view.findViewById(R.id.account_history_memory);
        personalInfoLayout = (RelativeLayout) view.findViewById(R.id.account_personal_info);
        safeLayout = (RelativeLayout) view.findViewById(R.id.account_safe);
        moreLayout = (RelativeLayout) view.findViewById(R.id.account_more);
        exitButton = (Button) view.findViewById(R.id.account_exit);
        userImage = (CircleImageView) view.findViewById(R.id.account_user_img);
        userLevelImage = (ImageView) view.findViewById(R.id.account_user_level);
        phoneNumText = (TextView) view.findViewById(R.id.account_user_phoneNum);
        /*控件、按钮的点击事件处理*/
        setClickListeners(progressLayout,historyMemoryLayout,personalInfoLayout,safeLayout,moreLayout, exitButton);
    }
    //"我的进度","历史浏览","个人信息","安全中心","更多服务","退出登录"按钮点击事件处理
    @Override
    public void onViewClicked(View v) {
        // Assumes the host is MainActivity; any other host makes this cast throw
        // ClassCastException.
        MainActivity activity = (MainActivity) getActivity();
        switch (v.getId()) {
            //进入进度查询界面
            case R.id.account_progress_select:
                activity.openActivity(activity, FollowUpActivity.class);
                break;
            //进入历史浏览界面
            case R.id.account_history_memory:
                activity.openActivity(activity, HistoryRecordActivity.class);
                break;
            //进入个人信息界面
            case R.id.account_personal_info:
                activity.openActivity(activity, PersonInfoActivity.class);
                break;
            //退出登录
            case R.id.account_exit:
                // Logout clears the cached user and the logged-in flag, then selects tab 0 and
                // shows its fragment, leaving the account page.
                XDZSApp.getInstance().setUserInfo(null);
                XDZSApp.getInstance().setLoggedIn(false);
                activity.updateTabButtons(0);
                activity.showFragment(0);
                break;
            default:
                break;
        }
    }

    //用户头像加载监听
    private class AvatarLoadCallback extends BitmapLoadCallBack<View> {
        /**
         * Sets the bitmap on the userImage field; the container passed in is the view that was
         * given to display.
         */
        @Override
        public void onLoadCompleted(View container, String uri, Bitmap bitmap,
                                    BitmapDisplayConfig config, BitmapLoadFrom from) {
            //头像显示，并进行裁剪
            userImage.setImageBitmap(bitmap);
        }
        /**
         * Left empty, so the failure drawable passed in is not applied here.
         */
        @Override
        public void onLoadFailed(View container, String uri, Drawable drawable) {

        }

    }
}
