package com.pelsarix.onemodeconsole.Models;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Database record for a comment. Keys in stored data that have no matching field are ignored when
 * reading.
 */
@IgnoreExtraProperties
public class Comment {

    public String user_id;
    public String comment_id;
    public String user_name;
    public String user_email;
    public String user_image;
    public String link_id;
    public String istdir;
    public String nddir;
    public String _time;
    public String comment;

    /**
     * Parameter order differs from field order, and time is stored as _time. Callers must pass
     * arguments in this exact positional order.
     */
    public Comment(
            String user_id, String user_name, String comment, String comment_id,String user_image,String time,String user_email, String link_id, String istdir, String nddir) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.comment = comment;
        this.comment_id = comment_id;
        this.istdir = istdir;
        this.nddir = nddir;
        this.user_image = user_image;
        this._time = time;
        this.user_email = user_email;
        this.link_id = link_id;
    }

    public Comment() {
        // Default constructor required for calls to DataSnapshot.getValue(Comment.class)
    }

}
