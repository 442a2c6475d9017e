/*
 * Builds form parameters for shipping-address requests and hands them, with the caller's
 * ResultListener, to the shared HttpTool. Each per-user call first asks checkSessionIdNull and
 * sends nothing when sessionId is null or empty, so in that case the listener is never called from
 * here. Parameter maps start from sessionMap, and addressMap adds the address fields for add and
 * edit. Region and refund-address lookups go out without a session.
 */
package com.xp.api.http.tool;

import com.xp.api.http.api.AddressCloudApi;
import com.xp.core.common.http.okhttp.HttpTool;
import com.xp.core.common.http.okhttp.ResultListener;

import java.util.HashMap;
import java.util.Map;

//收货地址HTTP请求
public class AddressHttpTool extends BaseHttpTool {

    /**
     * Shared instance, created by the first getInstance call.
     */
    private static AddressHttpTool addressHttpTool;

    private AddressHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Only the HttpTool from the first call is kept; the argument of any later call is ignored
     * once the instance exists.
     */
    public static AddressHttpTool getInstance(HttpTool httpTool) {
        if (addressHttpTool == null) {
            addressHttpTool = new AddressHttpTool(httpTool);
        }
        return addressHttpTool;
    }

    /**
     * Builds a fresh mutable map per request, so callers can add keys without affecting other
     * requests.
     */
    private Map<String, String> sessionMap(String sessionId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sessionId", sessionId);
        return map;
    }

    /*
     * 收货地址列表
     * */
    public void httpAddressList(String sessionId, String pageNumber, String pageSize, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = sessionMap(sessionId);
            // Paging values are sent exactly as the caller's strings, with no parsing or defaults
            // here.
            map.put("pageNumber", pageNumber);
            map.put("pageSize", pageSize);
            httpTool.httpLoad(AddressCloudApi.MY_ADDRESS_LIST, map, resultListener);
        }
    }

    /*
     * 添加收货地址
     * */
    public void httpAddressAdd(String sessionId, String name, String mobile, String code, String sheng, String shi, String qu,
                               String address, int isChoice, int areaId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            httpTool.httpLoad(AddressCloudApi.ADD_ADDRESS, addressMap(sessionId, name, mobile, code, sheng, shi, qu, address, isChoice, areaId), resultListener);
        }
    }

    /*
     * 修改收货地址
     * */
    public void httpAddressUpdate(String sessionId, int id, String name, String mobile, String code, String sheng, String shi, String qu,
                                  String address, int isChoice, int areaId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            // Edit sends the same fields as add plus the record id as a decimal string; for
            // example, id 7 becomes "7".
            Map<String, String> map = addressMap(sessionId, name, mobile, code, sheng, shi, qu, address, isChoice, areaId);
            map.put("id", String.valueOf(id));
            httpTool.httpLoad(AddressCloudApi.EDIT_ADDRESS, map, resultListener);
        }
    }

    /**
     * Converts ints to decimal strings via String.valueOf; for example, isChoice 1 and areaId 25
     * give "1" and "25". String arguments are put as given, null included.
     */
    private Map<String, String> addressMap(String sessionId, String name, String mobile, String code, String sheng, String shi, String qu,
                                           String address, int isChoice, int areaId) {
        Map<String, String> map = sessionMap(sessionId);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("sheng", sheng);
        map.put("shi", shi);
        map.put("qu", qu);
        map.put("address", address);
        map.put("isChoice", String.valueOf(isChoice));
        map.put("areaId", String.valueOf(areaId));
        return map;
    }

    /*
     * 收货地址详情
     * */
    public void httpAddressDetail(String sessionId, int id, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = sessionMap(sessionId);
            map.put("id", String.valueOf(id));
            httpTool.httpLoad(AddressCloudApi.ADDRESS_DETAIL, map, resultListener);
        }
    }

    /*
     * 删除收货地址
     * */
    public void httpAddressDelete(String sessionId, int id, ResultListener resultListener) {
        // Delete builds the same two-key map as the detail request: sessionId plus id.
        if (!checkSessionIdNull(sessionId)) {
            Map<String, String> map = sessionMap(sessionId);
            map.put("id", String.valueOf(id));
            httpTool.httpLoad(AddressCloudApi.DELETE_ADDRESS, map, resultListener);
        }
    }

    /*
     * 清空收货地址
     * */
    public void httpAllAddressDelete(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            httpTool.httpLoad(AddressCloudApi.DELETE_ALL_ADDRESS, sessionMap(sessionId), resultListener);
        }
    }

    /*
     * 默认收货地址
     * */
    public void httpDefaultAddress(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            httpTool.httpLoad(AddressCloudApi.DEFAULT_ADDRESS, sessionMap(sessionId), resultListener);
        }
    }

    /*
     * 签到收货地址
     * */
    public void httpAddressSign(String sessionId, ResultListener resultListener) {
        if (!checkSessionIdNull(sessionId)) {
            httpTool.httpLoad(AddressCloudApi.SIGN_ADDRESS, sessionMap(sessionId), resultListener);
        }
    }

    /*
     * 下级地区；parentId 为空时是省
     * */
    public void httpRegion(String parentId, ResultListener resultListener) {
        // There is no session check, so region lookups work before sign-in. parentId is put as
        // given.
        Map<String, String> map = new HashMap<String, String>();
        map.put("parentId", parentId);
        httpTool.httpLoad(AddressCloudApi.REGION, map, resultListener);
    }

    /*
     * 商家退货地址（配置项 thdz）
     * */
    public void httpRefundAddress(ResultListener resultListener) {
        Map<String, String> map = new HashMap<String, String>();
        // The name key is fixed to "thdz"; callers cannot choose another configuration item.
        map.put("name", "thdz");
        httpTool.httpLoad(AddressCloudApi.REFUND_ADDRESS, map, resultListener);
    }
}
