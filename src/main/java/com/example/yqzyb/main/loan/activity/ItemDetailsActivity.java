/*
 * Shows one product's name, amount range, term and rate. onCreate binds the four text views, then
 * posts a signed Prod.getProdInfo request for the intent's "id" extra. The answer returns to
 * MyHandler as message 1, and setData fills the views only when ret is 200.
 */
package com.example.yqzyb.main.loan.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.example.yqzyb.R;
import com.example.yqzyb.main.loan.bean.ProdInfoBean;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 产品详情页面
 */
public class ItemDetailsActivity extends Activity {

	private TextView name, money_str, deadline, rate;

	private Handler handler = new MyHandler(this);

	/**
	 * Holds the activity weakly, so an answer that arrives after the activity is gone is dropped
	 * rather than keeping it alive.
	 */
	private static class MyHandler extends Handler {
		private WeakReference<ItemDetailsActivity> weakReference = null;

		public MyHandler(ItemDetailsActivity activity) {
			weakReference = new WeakReference<ItemDetailsActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			ItemDetailsActivity activity = weakReference.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
			case 1:// 获取产品详情
				if (msg.obj != null) {
					ProdInfoBean bean = (ProdInfoBean) msg.obj;
					if (bean.getRet() == 200) {
						activity.setData(bean.getData());
					}
				}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_item_details);
		name = (TextView) findViewById(R.id.name);
		money_str = (TextView) findViewById(R.id.money_str);
		deadline = (TextView) findViewById(R.id.deadline);
		rate = (TextView) findViewById(R.id.rate);
		// The views are bound before this call because the answer writes into them.
		requstData(getIntent().getStringExtra("id"));
	}

	private void setData(ProdInfoBean.DataBean data) {
		name.setText(data.getName());
		money_str.setText(data.getMoney_str());
		deadline.setText(data.getDeadline());
		// Rate and period are joined with a slash, so "0.05%" and "日" show as "0.05%/日".
		rate.setText(data.getRate() + "/" + data.getRate_type());
	}

	/**
	 * 获取产品详情
	 */
	private void requstData(String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		// The sign is the MD5 of "id", the id and "serviceProd.getProdInfo" concatenated.
		map.put("sign", Http.md5_encrypt("id" + id
				+ Http.getServce("Prod.getProdInfo")));
		Http.post(this, CallUrls.PRODINFO, map, handler, ProdInfoBean.class, 1);
	}
}
