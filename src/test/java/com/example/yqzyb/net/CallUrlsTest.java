/*
 * Checks that CallUrls builds a full URL with the product, channel and service in the query, and
 * that CallUrlsNew appends the same path to each of its two bases.
 */
package com.example.yqzyb.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallUrlsTest {

    @Test
    public void callUrlsCarryProductChannelAndService() {
        assertEquals("http://mapi.lendapp.example:8081/?product_id=7&channel_id=official&service=Apply.checkifapply",
                CallUrls.CHECK_IF_APPLY.getUrl());
    }

    @Test
    public void callUrlsNewBuildOnTheirTwoBases() {
        // getUrl uses PFURL and getUrlHome uses PFURLHOME.
        assertEquals(CallUrlsNew.PFURL + "Apply/checkStatus", CallUrlsNew.STATUS.getUrl());
        assertEquals(CallUrlsNew.PFURLHOME + "Apply/checkStatus", CallUrlsNew.STATUS.getUrlHome());
    }
}
