/*
 * Gson target for the product detail answer: ret holds the status code and data holds the
 * product's display strings, all as text. Fields left out of the JSON stay 0 or null; there are no
 * setters.
 */
package com.example.yqzyb.main.loan.bean;

/**
 * 产品详情
 */
public class ProdInfoBean {

	private int ret;
	private DataBean data;

	public int getRet() {
		return ret;
	}

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		private String name;
		private String money_str;// 额度范围
		private String deadline;// 期限
		private String rate;// 利率
		private String rate_type;// 利率周期：日、月

		public String getName() {
			return name;
		}

		public String getMoney_str() {
			return money_str;
		}

		public String getDeadline() {
			return deadline;
		}

		public String getRate() {
			return rate;
		}

		public String getRate_type() {
			return rate_type;
		}
	}
}
