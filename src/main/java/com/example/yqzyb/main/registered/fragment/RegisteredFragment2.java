/*
 * Loan-request screen that fetches a product configuration from the server and lets the user pick
 * an amount and a term before opening that product's details. initView sets the default radio
 * choices and calls requstData, which posts a signed request whose reply comes back on MyHandler
 * as message 1. The handler stores productID and the amounts on the fragment. The radio listeners
 * overwrite money_ and term_. The send button only opens ItemDetailsActivity once productID has
 * been filled in. The two dialog builders send the user to MainActivity screens or to
 * PersonalInformationActivity.
 */
package com.example.yqzyb.main.registered.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.yqzyb.BaseFragment;
import com.example.yqzyb.MainActivity;
import com.example.yqzyb.MyApplication;
import com.example.yqzyb.R;
import com.example.yqzyb.main.loan.activity.ItemDetailsActivity;
import com.example.yqzyb.main.registered.activity.PersonalInformationActivity;
import com.example.yqzyb.main.registered.bean.BasicConfigBean;
import com.example.yqzyb.net.CallUrls;
import com.example.yqzyb.net.Http;
import com.example.yqzyb.util.data.DateUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisteredFragment2 extends BaseFragment {

	private TextView num_tv;

	private SeekBar seekBar;

	private TextView send;// 确定按钮

	private String money = "";
	private String term = "";
	private String money2 = "";
	private String term2 = "";

	private RadioButton radio0, radio1, radio2, radio3;

	private String productID = "";// 返回的productID值

	private long createTime = 0;

	/**
	 * Receives the config response from Http.post; requstData passes what = 1, which matches the
	 * only case handled here.
	 */
	private Handler handler = new MyHandler(this);

	/**
	 * Defaults match the radios checked in initView: radio0 stands for 500 and radio3 for 14.
	 */
	Long money_ = 500L;// 借款金额
	int term_ = 14;// 借款期限

	private static class MyHandler extends Handler {
		/**
		 * A weak reference lets the fragment be collected while a network reply is still pending;
		 * handleMessage then finds null and drops the message.
		 */
		private WeakReference<RegisteredFragment2> weakReference = null;

		public MyHandler(RegisteredFragment2 fragment) {
			weakReference = new WeakReference<RegisteredFragment2>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			RegisteredFragment2 fragment = weakReference.get();
			if (fragment == null) {
				return;
			}
			switch (msg.what) {
			case 1:// 获取借款配置信息
				if (msg != null && msg.obj != null) {
					BasicConfigBean baseData = (BasicConfigBean) msg.obj;
					// Only a ret of 200 fills productID; on any other code productID stays empty
					// and the send button does nothing.
					if (baseData.getRet() == 200) {
						fragment.productID = baseData.getData().getId();
						// The guard keeps setRadioText's data.get(1) in range; with fewer than two
						// entries the amounts are left unchanged.
						if (baseData.getData().getList().size() >= 2) {
							fragment.setRadioText(baseData.getData()
									.getList());
						}
					}
				}
				break;

			}
		}
	}

	/**
	 * 设置借款信息
	 * 
	 * @param data
	 */
	private void setRadioText(List<BasicConfigBean.DataBean.ListBean> data) {
		// money is fixed rather than read from the list; only money2 comes from the second list
		// entry.
		money = "10000";
		money2 = data.get(1).getMoney_num();
	}

	/**
	 * 结果框
	 */
	private void sendResultDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("温馨提示");
		boolean isTime = false;
		// A createTime of 0 means no application time is known, so the neutral "submitted" message
		// is shown.
		if (createTime != 0) {
			// createTime is in seconds; three minutes are added, then the sum is converted to
			// milliseconds. Example: createTime 1000 gives a deadline of (1000 + 180) * 1000 =
			// 1,180,000 ms.
			long time_ = (createTime + 3 * 60) * 1000;
			long currentTime = System.currentTimeMillis();

			if (currentTime > time_) {
				isTime = true;
				builder.setMessage("抱歉，您的借款申请审核未通过！");
			} else {
				builder.setMessage("您的借款申请已提交审核，建议您同时尝试多种借款渠道，可大幅提升借款成功率！");
				isTime = false;
			}
		} else {
			builder.setMessage("您的借款申请已提交审核，请稍后到个人中心查看审核结果！");
			isTime = false;
		}
		// Once the deadline has passed, the "personal center" button is left out and only the
		// positive button is shown.
		if (!isTime) {
			builder.setNegativeButton("去个人中心", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					((MainActivity) getActivity()).setfragment2();
				}
			});
		}
		String positiveButton = "";
		if (isTime) {
			positiveButton = "试试门槛低的";
		} else {
			positiveButton = "去尝试更多";
		}
		builder.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				((MainActivity) getActivity()).setfragment();
			}
		});
		builder.show();
	}

	/**
	 * 弹出框
	 */
	private void initDialog(boolean needAuth) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("温馨提示");
		String positiveButton = "";
		// Without needAuth the dialog reports a rejection and its button switches MainActivity via
		// setfragment; with needAuth it asks for identity verification.
		if (!needAuth) {
			positiveButton = "试试门槛低的";
			if (!TextUtils
					.isEmpty(DateUtil.getIntervalFromNowTime(createTime))) {
				builder.setMessage("抱歉，您的借款申请审核未通过！");
			} else {
				builder.setMessage("抱歉，您的借款申请审核未通过！");
			}
		} else {
			positiveButton = "确定";
			builder.setMessage("抱歉，您还没有完成身份认证，是否要完成认证？");
		}
		// Only the verification prompt gets a cancel button, and that button just dismisses the
		// dialog.
		if (needAuth) {
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
		}
		builder.setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (needAuth) {
					startActivity(new Intent(getActivity(),
							PersonalInformationActivity.class));
				} else {
					((MainActivity) getActivity()).setfragment();
				}
			}
		});
		builder.show();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.fragment_registered2;
	}

	@Override
	protected void initView(View v) {

		send = (TextView) v.findViewById(R.id.send);
		radio0 = (RadioButton) v.findViewById(R.id.radio0);
		radio1 = (RadioButton) v.findViewById(R.id.radio1);
		radio2 = (RadioButton) v.findViewById(R.id.radio2);
		radio3 = (RadioButton) v.findViewById(R.id.radio3);

		// Checking radio0 and radio3 makes the UI agree with the field defaults before any click
		// has happened.
		radio0.setChecked(true);
		radio3.setChecked(true);

		// The request is sent from initView, so every fresh view triggers a new config fetch.
		requstData();
	}

	@Override
	protected void initListener() {

		radio0.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				money_ = 500L;
			}
		});

		radio1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				money_ = 1000L;
			}
		});

		radio2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				term_ = 7;
			}
		});

		radio3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				term_ = 14;
			}
		});

		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// productID stays empty until a successful config reply arrives, so taps before
				// then are ignored.
				if (!TextUtils.isEmpty(productID)) {
					Intent it = new Intent(getActivity(),
							ItemDetailsActivity.class);
					it.putExtra("id", productID);
					startActivity(it);
				}
			}
		});
	}
	
	/**
	 * 获取基本配置信息
	 */
	private void requstData() {
		Map<String, Object> map = new HashMap<>();
		map.put("product_id", MyApplication.getAppPackageID());
		// The sign is the MD5 of "product_id", then the package ID, then the string Http.getServce
		// returns for "Apply.getBasicConfig", joined in that order.
		String secode = Http.md5_encrypt("product_id"
				+ MyApplication.getAppPackageID()
				+ Http.getServce("Apply.getBasicConfig"));
		map.put("sign", secode);
		// The final argument 1 becomes the message code checked in MyHandler.
		Http.post(getActivity(), CallUrls.BASIC_CONFIG2, map, handler,
				BasicConfigBean.class, 1);
	}
}
