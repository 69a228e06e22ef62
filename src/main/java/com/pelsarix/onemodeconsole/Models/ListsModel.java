/*
 * Describes one project entry stored in Firebase Realtime Database: public fields carry the
 * values, and toMap turns the main ones into a key-to-value map using the key constants at the
 * top. Only owner_user_id is put unconditionally. The other eight mapped fields appear only when
 * non-null, and the two mode flags, istdir and nddir never appear. The getters and setters read
 * and write those same public fields, so either route changes the same state.
 */
package com.pelsarix.onemodeconsole.Models;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

@IgnoreExtraProperties
public class ListsModel {
    /**
     * Key strings used by toMap; each equals the name of the field it is paired with there.
     */
    private static final String UserID = "owner_user_id";
    private static final String PROJECT_ID = "project_Id";
    private static final String Name = "project_name";
    private static final String TIMES = "upload_time";
    private static final String PAGE_LINKS = "add_page_link";
    private static final String VISIBILITY = "visibility";
    private static final String OWNER_NAME = "owner_name";
    private static final String OWNER_EMAIL = "owner_email";
    private static final String IC_LAUNCHER = "launcher_icon";

    public String owner_user_id;
    public String project_Id;
    public String project_name;
    public String upload_time;
    public String add_page_link;
    public String visibility;
    public String owner_name;
    public String owner_email;
    public String launcher_icon;
    public String isDeaktopmodeEnable;
    public String isNightmodeEnable;
    public String istdir;
    public String nddir;


    /**
     * Parameters follow neither the field order nor the toMap order. All are strings, so a swap
     * compiles, for example passing project_Id where visibility belongs.
     */
    public ListsModel(String project_name, String upload_time, String owner_user_id, String add_page_link,
                      String visibility, String project_Id, String launcher_icon, String owner_name, String owner_email, String isDeaktopmodeEnable, String isNightmodeEnable, String istdir, String nddir) {
        this.project_name = project_name;
        this.upload_time = upload_time;
        this.owner_user_id = owner_user_id;
        this.add_page_link = add_page_link;
        this.visibility = visibility;
        this.project_Id = project_Id;
        this.launcher_icon = launcher_icon;
        this.owner_name = owner_name;
        this.owner_email = owner_email;
        this.isDeaktopmodeEnable = isDeaktopmodeEnable;
        this.isNightmodeEnable = isNightmodeEnable;
        this.istdir = istdir;
        this.nddir = nddir;
    }

    /**
     * Package-private, so code outside this package must use the full constructor.
     */
    ListsModel() {
    }

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        // Put even when null, so the map always contains this key.
        result.put(UserID, owner_user_id);
        if (upload_time != null)
            result.put(TIMES, upload_time);
        if (project_name != null)
            result.put(Name, project_name);
        if (add_page_link != null)
            result.put(PAGE_LINKS, add_page_link);
        if (visibility != null)
            result.put(VISIBILITY, visibility);
        if (project_Id != null)
            result.put(PROJECT_ID, project_Id);
        if (launcher_icon != null)
            result.put(IC_LAUNCHER, launcher_icon);
        if (owner_name != null)
            result.put(OWNER_NAME, owner_name);
        if (owner_email != null)
            result.put(OWNER_EMAIL, owner_email);

        return result;
    }

    public String getProjectName() {
        return project_name;
    }

    public void setProjectName(String project_name) {
        this.project_name = project_name;
    }

    public String getupload_time() {
        return upload_time;
    }

    public void setupload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    public String getowner_user_id() {
        return owner_user_id;
    }

    public void setowner_user_id(String owner_user_id) {
        this.owner_user_id = owner_user_id;
    }

    public String getwebpagelink() {
        return add_page_link;
    }

    /**
     * Writes add_page_link, the value that getwebpagelink reads back and that toMap sends under
     * add_page_link.
     */
    public void setupwebpageLink(String add_page_link) {
        this.add_page_link = add_page_link;
    }

    public String getvisibility() {
        return visibility;
    }

    public void setvisibility(String visibility) {
        this.visibility = visibility;
    }

    public String getProject_Id() {
        return project_Id;
    }

    public void setProject_Id(String project_Id) {
        this.project_Id = project_Id;
    }

    public String getlauncher_icon() {
        return launcher_icon;
    }

    public void setlauncher_icon(String icon) {
        this.launcher_icon = icon;
    }

    public String getowner_name() {
        return owner_name;
    }

    public void setowner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public String getowner_email() {
        return owner_email;
    }

    public void setowner_email(String owner_email) {
        this.owner_email = owner_email;
    }

}
