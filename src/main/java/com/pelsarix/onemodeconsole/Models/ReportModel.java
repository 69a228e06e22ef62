/*
 * Represents one report record for Firebase Realtime Database as ten public string fields, with
 * toMap producing a map keyed by the constants at the top. userid is always placed in the map.
 * Each other field is placed only when non-null, so a partly filled report yields a map with just
 * those keys. Getters and setters cover every field except userid and act on the same public
 * fields.
 */
package com.pelsarix.onemodeconsole.Models;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class ReportModel {
    /**
     * Each key string is identical to the field it names; for example ACTION_RESION is
     * "action_resion" for the field action_resion.
     */
    private static final String UserID = "userid";
    private static final String ACTION_TIMES = "action_time";
    private static final String USER_Name = "username";
    private static final String ACTION_LINK = "action_link";
    private static final String ACTION_LINK_NAME = "action_link_name";
    private static final String ACTION_LINK_ID = "action_link_id";
    private static final String ACTION_ID = "action_id";
    private static final String ACTION_RESION = "action_resion";
    private static final String REPORT_ID = "report_id";
    private static final String REPORT_TYPE = "report_type";

    public String userid;
    public String action_time;
    public String username;
    public String action_link;
    public String action_link_name;
    public String action_link_id;
    public String action_id;
    public String action_resion;
    public String report_id;
    public String report_type;


    /**
     * The last three parameters are report_id, report_type and action_resion, while the field
     * order puts action_resion before report_id. Every parameter is a String, so a positional
     * mix-up still compiles.
     */
    public ReportModel(String userid, String action_time, String username, String action_link,
                      String action_link_name, String action_link_id, String action_id, String report_id, String report_type, String action_resion) {
        this.userid = userid;
        this.action_time = action_time;
        this.username = username;
        this.action_link = action_link;
        this.action_link_name = action_link_name;
        this.action_link_id = action_link_id;
        this.action_id = action_id;
        this.action_resion = action_resion;
        this.report_id = report_id;
        this.report_type = report_type;

    }

    /**
     * Package-private empty constructor; outside this package only the ten-argument constructor is
     * reachable.
     */
    ReportModel() {
    }

    /**
     * Excluded from property mapping. Example: userid "u1" with only report_type "spam" set gives
     * two entries, userid and report_type. With userid null, the userid key is still present with
     * a null value.
     */
    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        // Unlike the other fields, this one is written without a null check.
        result.put(UserID, userid);
        if (action_time != null)
            result.put(ACTION_TIMES, action_time);
        if (report_type != null)
            result.put(REPORT_TYPE, report_type);
        if (username != null)
            result.put(USER_Name, username);
        if (action_link != null)
            result.put(ACTION_LINK, action_link);
        if (action_link_name != null)
            result.put(ACTION_LINK_NAME, action_link_name);
        if (action_link_id != null)
            result.put(ACTION_LINK_ID, action_link_id);
        if (action_id != null)
            result.put(ACTION_ID, action_id);
        if (action_resion != null)
            result.put(ACTION_RESION, action_resion);
        if (report_id != null)
            result.put(REPORT_ID, report_id);

        return result;
    }

    public String getreport_type() {
        return report_type;
    }

    public void setreport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getreport_id() {
        return report_id;
    }

    public void setreport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getusername() {
        return username;
    }

    public void setusername(String username) {
        this.username = username;
    }

    public String getaction_time() {
        return action_time;
    }

    public void setaction_time(String action_time) {
        this.action_time = action_time;
    }

    public String getaction_link() {
        return action_link;
    }

    public void setaction_link(String action_link) {
        this.action_link = action_link;
    }

    public String getaction_link_name() {
        return action_link_name;
    }

    public void setaction_link_name(String action_link_name) {
        this.action_link_name = action_link_name;
    }

    public String getaction_link_id() {
        return action_link_id;
    }

    public void setaction_link_id(String action_link_id) {
        this.action_link_id = action_link_id;
    }

    public String getaction_id() {
        return action_id;
    }

    public void setaction_id(String action_id) {
        this.action_id = action_id;
    }

    public String getaction_resion() {
        return action_resion;
    }

    public void setaction_resion(String action_resion) {
        this.action_resion = action_resion;
    }

}
