/*
 * Holds one edit record as public string fields that Firebase Realtime Database reads and writes
 * by field name. @IgnoreExtraProperties makes reading skip stored keys that have no matching
 * field. The eleven-argument constructor takes values in an order unlike the field order, so
 * callers must pass them positionally as declared. The empty constructor lets the database build
 * an instance by class.
 */
package com.pelsarix.onemodeconsole.Models;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class EditModel {

    public String editor_user_id;
    public String edit_id;
    public String editor_name;
    public String editor_user_email;
    public String editedlink_name;
    public String editor_user_image;
    public String edit_time;
    public String editedlink;
    public String editor_requests;
    public String edited_time;
    public String project_Id;


    /**
     * edit_id comes first and editor_user_id third; because all parameters are strings, swapping
     * them still compiles.
     */
    public EditModel(
            String edit_id, String editor_name, String editor_user_id, String edit_time, String editor_user_email,
            String editor_requests,String editor_user_image, String editedlink, String editedlink_name, String project_Id, String edited_time
    ) {
        this.editor_user_id = editor_user_id;
        this.edit_id = edit_id;
        this.editor_name = editor_name;
        this.editor_user_email = editor_user_email;
        this.edit_time = edit_time;
        this.editedlink = editedlink;
        this.editedlink_name = editedlink_name;
        this.editor_user_image = editor_user_image;
        this.editor_requests = editor_requests;
        this.edited_time = edited_time;
        this.project_Id = project_Id;

    }

    public String getedited_time() {
        return edited_time;
    }

    public String getedit_time() {
        return edit_time;
    }

    public EditModel() {
        // Default constructor required for calls to DataSnapshot.getValue(EditModel.class)
    }

}
