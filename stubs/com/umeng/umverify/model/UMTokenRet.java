// Stand-in for the one-key login SDK (see com.umeng.umverify.UMVerifyHelper): a result as the
// listeners' JSON text carries it.
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * fromJson reads four keys by name: a missing key gives empty text, and non-object JSON throws.
 */
public class UMTokenRet {
    private String code = "";
    private String msg = "";
    private String token = "";
    private String vendorName = "";

    public static UMTokenRet fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        UMTokenRet ret = new UMTokenRet();
        ret.code = o.optString("code");
        ret.msg = o.optString("msg");
        ret.token = o.optString("token");
        ret.vendorName = o.optString("vendorName");
        return ret;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getVendorName() {
        return vendorName;
    }
}
