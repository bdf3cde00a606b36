/*
 * Turns a loosely typed payload into a typed object or list by writing it to JSON with
 * ModelApp.getGson and reading it back as the requested type. The decrypt variants run that JSON
 * text through StringUtils.decrypt in between. No state is kept, since each getGson call builds a
 * new Gson.
 */
package com.elrotra.model.entities;

import com.elrotra.model.ModelApp;
import utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

public class APIDecryptor {
    protected <T> T decryptToObject(final Object midString, final Class<T> returnType) {
        return ModelApp.getGson().fromJson(StringUtils.decrypt(ModelApp.getGson().toJson(midString)), returnType);
    }

    /**
     * The TypeToken supplies the generic list type, which a Class object cannot carry.
     */
    protected <T> List<T> decryptToList(final Object midString, final TypeToken<ArrayList<T>> typeReference) {

        return ModelApp.getGson().fromJson(StringUtils.decrypt(ModelApp.getGson().toJson(midString)), typeReference.getType());
    }

    /**
     * Same round trip without decryption, which turns a generically parsed value such as a map
     * into returnType.
     */
    protected <T> T parseToObject(final Object midString, final Class<T> returnType) {

        return ModelApp.getGson().fromJson(ModelApp.getGson().toJson(midString), returnType);
    }

    protected <T> List<T> parseToList(final Object midString, final TypeToken<ArrayList<T>> typeReference)  {
        return ModelApp.getGson().fromJson(ModelApp.getGson().toJson(midString), typeReference.getType());
    }

}
