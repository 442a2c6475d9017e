package com.xp.api.http.tool;

import com.xp.core.common.http.okhttp.HttpTool;

public class AddressHttpTool extends BaseHttpTool {

    private static AddressHttpTool addressHttpTool;

    private AddressHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    public static AddressHttpTool getInstance(HttpTool httpTool) {
        if (addressHttpTool == null) {
            addressHttpTool = new AddressHttpTool(httpTool);
        }
        return addressHttpTool;
    }
}
