/*
 * Holds the views of one comment row in a RecyclerView list, found once by id when the holder is
 * built. It also keeps the database reference and listener that watch the row's edited state, so a
 * listener attached while binding can later be detached from the same reference.
 */
package com.pelsarix.onemodeconsole.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

class CommentViewHolder extends RecyclerView.ViewHolder {

    public ClickableTextView authorView;
    public ClickableTextView bodyView;
    public ImageView commenterImage;
    public LinearLayout linear;
    // The "edited" listener of the comment this row shows, kept so it can be removed.
    DatabaseReference editedReference;
    ValueEventListener editedListener;

    public CommentViewHolder(View itemView) {
        super(itemView);
        authorView = (ClickableTextView) itemView.findViewById(R.id.comment_author);
        bodyView = (ClickableTextView) itemView.findViewById(R.id.comment_body);
        commenterImage = (ImageView) itemView.findViewById(R.id.comment_photo);
        // The edited-by layout is assigned without a cast, relying on the generic return type of
        // findViewById.
        linear=itemView.findViewById(R.id.edited_by_linear);
    }
}
