/*
 * Parses the JSON strings held in Json and checks that each has a list array. The checks cover the
 * expected size, the first entry and, for banks and products, the last entry.
 */
package com.example.yqzyb.main.information.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class JsonTest {

    private static JsonArray list(String json) {
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonArray("list");
    }

    @Test
    public void articles() {
        // Json.jsons must hold 8 articles, and the first article's image is the number 1.
        JsonArray list = list(Json.jsons);
        assertEquals(8, list.size());
        JsonObject first = list.get(0).getAsJsonObject();
        assertEquals("现金巴士新手教学，快上车！", first.get("title").getAsString());
        // The subtitle's first two characters are dropped, and the rest must parse as the integer
        // 2341.
        assertEquals(2341, Integer.parseInt(first.get("subtitle").getAsString().substring(2)));
        assertEquals(1, first.get("image").getAsInt());
    }

    @Test
    public void banks() {
        JsonArray list = list(Json.BankTelJson);
        assertEquals(31, list.size());
        assertEquals("中国工商银行", list.get(0).getAsJsonObject().get("name").getAsString());
        // Index 30 is the last of the 31 entries.
        assertEquals("800-830-2066", list.get(30).getAsJsonObject().get("tel").getAsString());
    }

    @Test
    public void products() {
        JsonArray list = list(Json.testJson);
        JsonObject first = list.get(0).getAsJsonObject();
        assertEquals("63", first.get("id").getAsString());
        assertEquals("玖富万卡", first.get("name").getAsString());
        assertEquals("月", first.get("rate_type").getAsString());
        // The product list is checked by its first and last entry only, so its size may change.
        assertEquals("名校贷-大额极速贷", list.get(list.size() - 1).getAsJsonObject().get("name").getAsString());
    }
}
