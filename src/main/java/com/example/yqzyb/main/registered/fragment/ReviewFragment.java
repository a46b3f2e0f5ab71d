/*
 * Shows the under-review layout; tapping its send view calls setfragment() on the hosting
 * activity, which must be a MainActivity for the cast to succeed.
 */
package com.example.yqzyb.main.registered.fragment;

import android.view.View;
import android.widget.TextView;

import com.example.yqzyb.BaseFragment;
import com.example.yqzyb.MainActivity;
import com.example.yqzyb.R;

public class ReviewFragment extends BaseFragment {

	private TextView textView;

	@Override
	protected int getLayoutID() {
		return R.layout.activity_review;
	}

	@Override
	protected void initView(View v) {
		textView = (TextView) v.findViewById(R.id.send);
	}

	@Override
	protected void initListener() {
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MainActivity activity = (MainActivity) getActivity();
				activity.setfragment();
			}
		});
	}
}
