/*
 * Gson target for the loan config answer: a ret code, and data holding an id and a list of
 * entries, each with a money_num string.
 */
package com.example.yqzyb.main.registered.bean;

import java.util.List;

/**
 * 借款配置信息
 */
public class BasicConfigBean {

	private int ret;
	private DataBean data;

	public int getRet() {
		return ret;
	}

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		private String id;
		private List<ListBean> list;

		public String getId() {
			return id;
		}

		public List<ListBean> getList() {
			return list;
		}

		public static class ListBean {
			private String money_num;

			public String getMoney_num() {
				return money_num;
			}
		}
	}
}
