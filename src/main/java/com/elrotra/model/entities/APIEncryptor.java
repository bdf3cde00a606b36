/*
 * Wraps a request in a JSON object whose single "RequestJSON" property holds the encrypted JSON of
 * the request, written with null fields kept. A null request, like getEmptyRequest, gives the
 * unencrypted JSON text of an empty string instead.
 */
package com.elrotra.model.entities;

import com.elrotra.model.ModelApp;
import com.google.gson.JsonObject;

import utils.StringUtils;

public class APIEncryptor<T> {
    public JsonObject toRequest(final T request){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("RequestJSON", request == null ? ModelApp.getGson().toJson("") : StringUtils.encrypt(ModelApp.getGson().toJson(request)));
        return jsonObject;
    }

    public static JsonObject getEmptyRequest(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("RequestJSON", ModelApp.getGson().toJson(""));
        return jsonObject;
    }
}
