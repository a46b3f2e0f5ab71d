/*
 * Each constant holds a service name that getUrl appends to the shared PFURL prefix, which ends in
 * "&service=". PFURL is built once when the enum class is first loaded. It uses the package and
 * channel IDs read from MyApplication at that moment.
 */
package com.example.yqzyb.net;

import com.example.yqzyb.MyApplication;

/**
 * url地址管理
 */
public enum CallUrls {

	/**
	 * An empty service name makes getUrl return PFURL alone, trimmed.
	 */
	GETHOME(""),
	SMS("Smsend.sendSms"),
	LOGIN("User.login"),
	ABOUT("Product.getProductInfo"),
	PROBLEM("Product.problem"),
	FEEDBACK("User.feedback"),
	PRODINFO("Prod.getProdInfo"),
	CLICKAPPLY("Prod.clickApply"),
	INDEXDATA("Index.getIndexData"),
	HOTLIST("Prod.gethotList"),
	GETLIST("Prod.getList"),
	GETTOKEN("Apply.getQiniuToken"),
	BASIC_CONFIG("Apply.getBasicConfig"),
	BASIC_CONFIG2("Apply.getHomeConfig"),
	CHECK_IF_APPLY("Apply.checkifapply"),
	SUB_INFO_FORM("Apply.subinfo_form"),
	PIC_FORM("Apply.pic_form"),
	SUB_INFO("Apply.sub_info"),
	APPLY_SUB_AAPPLY("Apply.sub_apply"),
	UPGRADE("Product.upgrade"),
	FREQUENCY("Start.frequency"),
	RAIDERS("Raiders.getList"),
	CONSULT("Consult.getList"),
	GETMSGLIST("User.getMsgList"),
	NEWHOME("NewHome.getData"),
	GETHOME2("Ad.GetHome"),
	HOMEAD("Prod.clickHomeAD"),
	GETBACKPRODUCT("Ad.GetBackProduct"),
	GETINIT("Ad.getInit"),
	MSGSTATE("User.MsgState"),
	TEST("http://203.0.113.10/Home/Login/index");

	public static String PFURL = "http://mapi.lendapp.example:8081/?product_id="
			+ MyApplication.getAppPackageID()+"&channel_id="+ MyApplication
			.getChannelID()+"&service=";

	private String url = "";

	CallUrls(String url) {
		this.url = url;
	}

	/**
	 * Constants are shared singletons, so changing one here alters the URL for every later caller
	 * in the process.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	// getUrl方法
	public String getUrl() {
		// Example: LOGIN gives PFURL followed by "User.login".
		return new StringBuffer(PFURL).append(this.url).toString().trim();
	}

}
