/*
 * Hosts one fragment in R.id.container, chosen by the server's apply status. onCreate calls
 * setfragment2, which posts a signed check request through Http. The answer comes back on the main
 * thread to MyHandler as message 1, which picks the review, review-failure or loan-form fragment
 * and hands it to showFragment. setfragment swaps straight to the loan form without asking the
 * server.
 */
package com.example.yqzyb;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.example.yqzyb.main.registered.bean.CheckIfApplyBean;
import com.example.yqzyb.main.registered.fragment.RegisteredFragment2;
import com.example.yqzyb.main.registered.fragment.ReviewFailureFragment;
import com.example.yqzyb.main.registered.fragment.ReviewFragment;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends FragmentActivity {

	private Handler handler = new MyHandler(this);

	/**
	 * Static, and holding the activity only weakly, so a pending answer doesn't keep a finished
	 * activity alive; once the activity is collected, the answer is dropped.
	 */
	private static class MyHandler extends Handler {
		private WeakReference<MainActivity> weakReference = null;

		public MyHandler(MainActivity activity) {
			weakReference = new WeakReference<MainActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			MainActivity mainActivity = weakReference.get();
			if (mainActivity == null) {
				return;
			}
			switch (msg.what) {
			case 1:// 是否已申请
				// The loan form is the default. It stays when the request failed (obj null), when
				// ret isn't 200, or when status is anything but "1" or "2", such as "0".
				Fragment fragment = new RegisteredFragment2();
				if (msg.obj != null) {
					CheckIfApplyBean bean = (CheckIfApplyBean) msg.obj;
					if (bean.getRet() == 200) {
						String status = bean.getData().getStatus();
						if ("1".equals(status)) {// 审核中
							fragment = new ReviewFragment();
						} else if ("2".equals(status)) {// 审核未通过
							fragment = new ReviewFailureFragment();
						}
					}
				}
				mainActivity.showFragment(fragment);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setfragment2();
	}

	/**
	 * 去申请借款
	 */
	public void setfragment() {
		showFragment(new RegisteredFragment2());
	}

	/**
	 * 查询申请状态并显示审核结果
	 */
	public void setfragment2() {
		Map<String, Object> map = new HashMap<>();
		map.put("product_id", MyApplication.getAppPackageID());
		// The sign is the MD5 of "product_id", the id and "serviceApply.checkifapply" joined
		// without separators.
		map.put("sign", Http.md5_encrypt("product_id"
				+ MyApplication.getAppPackageID()
				+ Http.getServce("Apply.checkifapply")));
		Http.post(this, CallUrls.CHECK_IF_APPLY, map, handler,
				CheckIfApplyBean.class, 1);
	}

	private void showFragment(Fragment fragment) {
		// commitAllowingStateLoss lets the replace go through even when the answer arrives after
		// state was saved, where commit would throw.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container, fragment).commitAllowingStateLoss();
	}
}
