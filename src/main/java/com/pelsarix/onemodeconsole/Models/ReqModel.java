/*
 * Carries one request record as seven public string fields and, in toMap, builds a map keyed by
 * the constants at the top, whose strings equal the field names. user_user_id is always mapped,
 * and the six other fields only when non-null. Getters and setters exist for every field except
 * user_user_id, and the time field is reached through get_time and set_time.
 */
package com.pelsarix.onemodeconsole.Models;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class ReqModel {
    private static final String UserID = "user_user_id";
    private static final String REQUEST_ID = "request_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_IMAGE = "user_image";
    private static final String REQUESTS = "requests";
    private static final String TIMES = "_time";

    public String user_user_id;
    public String request_id;
    public String user_name;
    public String user_email;
    public String user_image;
    public String requests;
    public String _time;


    /**
     * time comes first and is stored in _time. The rest of the order also differs from the field
     * order, so callers must pass arguments exactly as listed.
     */
    public ReqModel(
            String time, String user_user_id, String requests, String request_id, String user_name, String user_email, String user_image ) {
        this._time = time;
        this.user_user_id = user_user_id;
        this.requests = requests;
        this.request_id = request_id;
        this.user_name = user_name;
        this.user_email = user_email;
        this.user_image = user_image;


    }

    /**
     * Package-private, so other packages cannot create an empty request directly.
     */
    ReqModel() {
    }

    /**
     * Excluded from property mapping. Example: with only user_user_id "a" and requests "b" set,
     * the map has two entries. With every field null, it has one entry, user_user_id with a null
     * value.
     */
    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<String, Object>();
        result.put(UserID, user_user_id);
        if (_time != null)
            result.put(TIMES, _time);
        if (user_name != null)
            result.put(USER_NAME, user_name);
        if (requests != null)
            result.put(REQUESTS, requests);
        if (user_email != null)
            result.put(USER_EMAIL, user_email);
        if (request_id != null)
            result.put(REQUEST_ID, request_id);
        if (user_image != null)
            result.put(USER_IMAGE, user_image);

        return result;
    }

    public String getuser_image() {
        return user_image;
    }

    public void setuser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUserName() {
        return user_name;
    }

    public void setUserName(String userName) {
        this.user_name = userName;
    }

    public String get_time() {
        return _time;
    }

    public void set_time(String time) {
        this._time = time;
    }

    public String getrequests() {
        return requests;
    }

    public void setrequests(String requests) {
        this.requests = requests;
    }

    public String getuser_email() {
        return user_email;
    }

    public void setuser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getrequest_id() {
        return request_id;
    }

    public void setrequest_id(String request_id) {
        this.request_id = request_id;
    }

}
