/*
 * Base for fragments: onCreateView inflates the layout from getLayoutID without attaching it,
 * passes the view to initView, then calls initListener, so listeners can rely on views bound in
 * initView.
 */
package com.example.yqzyb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 页面基类：加载布局后依次调用 initView 和 initListener
 */
public abstract class BaseFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutID(), container, false);
		initView(v);
		initListener();
		return v;
	}

	protected abstract int getLayoutID();

	protected abstract void initView(View v);

	protected abstract void initListener();
}
