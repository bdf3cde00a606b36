/*
 * Models the common response envelope: Gson fills Status, ServerDateTime, ErrorList and the raw
 * ResponseJSON. Callers then get typed results from getResponseList or getResponseObject. Each
 * call re-runs the matching parse method, which picks the decrypt path or the plain-parse path
 * from AppConfig.debugMode and caches the result.
 */
package com.elrotra.model.entities;

import com.elrotra.model.AppConfig;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

/**
 * Wraps an API response and decrypts or parses its ResponseJSON payload.
 */
public class BaseResponse<T> extends APIDecryptor
{
    @SerializedName("Status")
    @Expose
    private Integer status;
    @SerializedName("ServerDateTime")
    @Expose
    private String serverDateTime;
    /**
     * Declared as Object so Gson can hold whatever ResponseJSON contains, whether string, map or
     * list, for the inherited helpers to interpret later.
     */
    @SerializedName("ResponseJSON")
    @Expose
    private Object responseJson;
    @Expose
    @SerializedName("ErrorList")
    private List<String> errorList;
    List<T> responseList;
    T responseObject;

    public void parseResponseList(TypeToken<ArrayList<T>> typeToken)
    {
        responseList = AppConfig.debugMode
                ? decryptToList(responseJson, typeToken)
                : parseToList(responseJson, typeToken);
    }

    public void parseResponseObject(Class<T> clazz)
    {
        responseObject = AppConfig.debugMode
                ? decryptToObject(responseJson, clazz)
                : parseToObject(responseJson, clazz);
    }

    public List<T> getResponseList(TypeToken<ArrayList<T>> typeToken)
    {
        parseResponseList(typeToken);
        return responseList;
    }

    public List<String> getErrorList()
    {
        return errorList;
    }
    public String getErrorMessage()
    {
        // Returns only the first error, or an empty string when the list is null or empty; for
        // ["Bad date", "No access"] it yields "Bad date".
        return errorList != null && !errorList.isEmpty() ?errorList.get(0) :"";
    }

    public Object getResponseJson()
    {
        return responseJson;
    }

    public String getServerDateTime()
    {
        return serverDateTime;
    }

    public Integer getStatus()
    {
        return status;
    }

    public T getResponseObject(Class<T> clazz)
    {
        parseResponseObject(clazz);
        return responseObject;
    }

    public void setErrorList(List<String> errorList)
    {
        this.errorList = errorList;
    }

    public void setResponseJsonString(String responseJson)
    {
        this.responseJson = responseJson;
    }

    public void setServerDateTime(String serverDateTime)
    {
        this.serverDateTime = serverDateTime;
    }

    public void setStatus(Integer status)
    {
        this.status = status;
    }
}
