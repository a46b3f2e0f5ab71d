package com.example.yqzyb.main.registered.activity;

import android.app.Activity;

/**
 * 身份认证页面
 */
public class PersonalInformationActivity extends Activity {
}
