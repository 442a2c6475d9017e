/*
 * Overrides error with an empty body, so error responses are ignored unless subclasses override
 * it.
 */
package com.xp.core.common.http.okhttp;

import org.json.JSONObject;

public abstract class SimpleErrorResultListener extends SimpleCodeResultListener {

    @Override
    public void error(int id, JSONObject jsonObject, Object tag) {

    }
}
