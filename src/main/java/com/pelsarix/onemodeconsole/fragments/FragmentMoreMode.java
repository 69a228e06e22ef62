/*
 * Shows two cards with counts of the signed-in user's liked and added entries, read live from the
 * Firebase Realtime Database, plus a tip line that changes every two seconds. Each card opens a
 * list fragment inside the host activity. Tips and dialog messages share one list of clickable
 * words, each linked to an activity, a web address or an explanation dialog. onCreateView
 * registers two database listeners and starts a handler chain. onDestroyView removes both
 * listeners and cancels the chain, so those two methods must stay paired.
 */
package com.pelsarix.onemodeconsole.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.pelsarix.onemodeconsole.Models.ClickableWord;
import com.pelsarix.onemodeconsole.R;
import com.pelsarix.onemodeconsole.Ui.Adder;
import com.pelsarix.onemodeconsole.Ui.ClickableTextView;
import com.pelsarix.onemodeconsole.activities.DevInfoActivity;
import com.pelsarix.onemodeconsole.activities.RatingActivity;
import com.pelsarix.onemodeconsole.activities.RequestAddActivity;
import com.pelsarix.onemodeconsole.unit.WidUnit;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FragmentMoreMode extends Fragment {
    /**
     * Shows the tips and is hidden once either database node has data.
     */
    ClickableTextView textview;
    /**
     * Used only as the exclusive bound for random.nextInt, so values 0 to 11 are drawn, one for
     * each of the twelve branches in SetTips.
     */
    int tipCount=12;
    View view;
    /**
     * Shared by SetTips and clickableSpandlg. Every tip and dialog message is built against this
     * whole list.
     */
    List<ClickableWord> clickableWords;
    CardView card1;
    /**
     * Read once in onCreateView. onDestroyView uses the same value, so listeners are removed from
     * the same uid paths they were added to.
     */
    FirebaseUser fireuser;
    CardView card2;
    TextView Num_of_added;
    TextView Num_of_liked;
    Random random;
    /**
     * A single handler, so one removeCallbacksAndMessages call can cancel whichever of the two
     * runnables is pending.
     */
    private final Handler tipsHandler = new Handler();
    /**
     * Kept so onDestroyView can unregister them. They stay null when no user is signed in.
     */
    private ValueEventListener likedListener, addedListener;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= LayoutInflater.from(getContext()).inflate(R.layout.fragment_moreshort,container,false);
        fireuser= FirebaseAuth.getInstance().getCurrentUser();
        clickableWords=new ArrayList<>();
        card1=view.findViewById(R.id.cardview_msf1);
        card2=view.findViewById(R.id.cardview_msf2);
        Num_of_added=view.findViewById(R.id.num_of_added);
        Num_of_liked=view.findViewById(R.id.num_of_like);
        textview=view.findViewById(R.id.empty_list_text);
        textview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_question,0,0,0);
        if (fireuser!=null) {
            // addValueEventListener fires once with the current data and again on every later
            // change under user_liked/<uid>, so the count and card stay current until the view is
            // destroyed.
            likedListener = FirebaseDatabase.getInstance().getReference().child("user_liked").child(fireuser.getUid()).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // exists() is false when the user has no entry under this node. In that case
                    // card2 is hidden.
                    if (snapshot.exists()) {
                        textview.setVisibility(View.GONE);
                        card2.setVisibility(View.VISIBLE);
                        for (DataSnapshot snapshot2 : snapshot.getChildren()) {
                            // The count comes from the parent snapshot, so each pass of the loop
                            // writes the same text. With three children the label reads "3 Page
                            // Liked".
                            String count = String.valueOf(snapshot.getChildrenCount());
                            Num_of_liked.setText(count + " Page Liked");
                            card2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LikedListFragment likedListFragment = new LikedListFragment();
                                    Bundle bundle = new Bundle();
                                    // Both cards pass the same "dirlocation" value to their list
                                    // fragment.
                                    bundle.putString("dirlocation", "shrtcut_");
                                    likedListFragment.setArguments(bundle);
                                    // The new fragment replaces whatever is in cmain_relative of
                                    // the host activity. addToBackStack lets Back return to this
                                    // screen.
                                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.cmain_relative, likedListFragment).addToBackStack("").commit();
                                }
                            });
                        }
                    }else {
                        card2.setVisibility(View.GONE);
                    }
                }

                // On a cancelled read nothing changes, so the cards keep their last state.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
            // Same pattern as above, but for user_shortcut_cri. It drives card1 and opens
            // ShortcutListFragment.
            addedListener = FirebaseDatabase.getInstance().getReference().child("user_shortcut_cri").child(fireuser.getUid()).addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        textview.setVisibility(View.GONE);
                        card1.setVisibility(View.VISIBLE);
                        for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                            String count = String.valueOf(snapshot.getChildrenCount());
                            Num_of_added.setText(count + " Page Added");
                            card1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShortcutListFragment shortcutListFragment = new ShortcutListFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("dirlocation", "shrtcut_");
                                    shortcutListFragment.setArguments(bundle);
                                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.cmain_relative, shortcutListFragment).addToBackStack("").commit();
                                }
                            });
                        }
                    }else {
                        card1.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
        else {
            // Without a user, no listeners are registered. Both cards stay hidden and only the tip
            // line is shown.
            card1.setVisibility(View.GONE);
            card2.setVisibility(View.GONE);
        }
        random=new Random();
        // The first tip is shown immediately. runhandler1 then schedules the next one 2000 ms
        // later.
        SetTips(random.nextInt(tipCount));
        runhandler1();
        // This list is filled before the handler's first run, so every tip shown by the chain sees
        // all sixteen words.
        clickableWords=new ArrayList<>();
        // Words built with an ACTION_VIEW intent open their URI in whatever app handles it. Words
        // built with a class intent open an activity of this app.
        ClickableWord word = new ClickableWord("Github", clickableSpan(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://github.com/sampleuser"))));
        ClickableWord word1 = new ClickableWord("YouTube", clickableSpan(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://youtube.com/@exampledev"))));
        ClickableWord word2 = new ClickableWord("Rate", clickableSpan(new Intent(getContext(), RatingActivity.class)));
        ClickableWord word3 = new ClickableWord("Profile", clickableSpan(new Intent(getContext(), DevInfoActivity.class)));
        ClickableWord word4 = new ClickableWord("Telegram", clickableSpan(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://t.me/exampledev"))));
        ClickableWord word5 = new ClickableWord("Instagram", clickableSpan(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://instagram.com/demouser"))));
        ClickableWord word6 = new ClickableWord("+ icon", clickableSpan(new Intent(getContext(), Adder.class)));
        ClickableWord word7 = new ClickableWord("Query", clickableSpan(new Intent(getContext(), RequestAddActivity.class)));
        // Words built with clickableSpandlg open a dialog with the given text instead of starting
        // an activity.
        ClickableWord word8 = new ClickableWord("'X'", clickableSpandlg("X is an alphabatical word who is Avilable at 24th postion in A to Z"));
        ClickableWord word9 = new ClickableWord("Firends", clickableSpandlg("Friends "));
        ClickableWord word10 = new ClickableWord("Shared", clickableSpandlg("Transferd to another person or with friends"));
        ClickableWord word11 = new ClickableWord("Harmfull or Pornographical", clickableSpandlg("harmfull and dangrous Graphic who is not made for child. made for 18+ Users"));
        ClickableWord word12 = new ClickableWord("Follow", clickableSpandlg("Like any person and get their instraction in Your Life"));
        ClickableWord word13 = new ClickableWord("Read & Write is false", clickableSpandlg("No any one can read your data and can not do any modification in it."));
        ClickableWord word14 = new ClickableWord("Profile", clickableSpan(new Intent(getContext(), DevInfoActivity.class)));
        ClickableWord word15 = new ClickableWord("Click here", clickableSpan(new Intent(getContext(), Adder.class)));
        clickableWords.add(word);
        clickableWords.add(word1);
        clickableWords.add(word2);
        clickableWords.add(word3);
        clickableWords.add(word4);
        clickableWords.add(word5);
        clickableWords.add(word6);
        clickableWords.add(word7);
        clickableWords.add(word8);
        clickableWords.add(word9);
        clickableWords.add(word10);
        clickableWords.add(word11);
        clickableWords.add(word12);
        clickableWords.add(word13);
        clickableWords.add(word14);
        clickableWords.add(word15);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending runnable. This stops the tip chain, so SetTips never
        // runs against a destroyed view.
        tipsHandler.removeCallbacksAndMessages(null);
        if (fireuser != null) {
            // removeEventListener is called on the same paths the listeners were added to. The
            // check on fireuser matches the one that guarded registration, so the null listeners
            // of the signed-out case are never passed here.
            FirebaseDatabase.getInstance().getReference().child("user_liked").child(fireuser.getUid()).removeEventListener(likedListener);
            FirebaseDatabase.getInstance().getReference().child("user_shortcut_cri").child(fireuser.getUid()).removeEventListener(addedListener);
        }
        super.onDestroyView();
    }

    /**
     * Maps 0 to 11 to a fixed tip text. Any other value leaves the current text unchanged. For
     * example, which = 7 shows the tip about public links. Any exception is caught and ignored, so
     * a failing call also keeps the previous text.
     */
    public void SetTips(int which){
        try {
            if (which == 0) {
                textview.setTextWithClickableWords("Tips : Click here and add more links", clickableWords);
            } else if (which == 1) {
                textview.setTextWithClickableWords("Tips : You Can see your liked and added in home screen links here.", clickableWords);
            } else if (which == 2) {
                textview.setTextWithClickableWords("Tips : You can add Query if you have any question or suggestion", clickableWords);
            } else if (which == 3) {
                textview.setTextWithClickableWords("Tips : It's Importent that choose a vailed option befor uploading your links", clickableWords);
            } else if (which == 4) {
                textview.setTextWithClickableWords("Tips : By mistake if you Exit without Setupt Complete, then Your Data Saved for Temprory, you can add that link by clicking on + icon.", clickableWords);
            } else if (which == 5) {
                textview.setTextWithClickableWords("Tips : Read & Write is false if you have not publish or share with other.", clickableWords);
            } else if (which == 6) {
                textview.setTextWithClickableWords("Tips : You can not add any Harmfull or Usefull link in public who contains 'X' keyword", clickableWords);
            } else if (which == 7) {
                textview.setTextWithClickableWords("Tips : You can not add any Harmfull or Pornographical link in public", clickableWords);
            } else if (which == 8) {
                textview.setTextWithClickableWords("Tips : It's Better idea that you should add shortcut in home screen for quick access", clickableWords);
            } else if (which == 9) {
                textview.setTextWithClickableWords("Tips : In case your old url icon automaticaly added in your new url then you can change them by long clicking on items and choose the option 'More Details : YOUR_URL_NAME' & Long Press on That Image after that Image Automaticaly reset and then click on next and and click on Upload", clickableWords);
            } else if (which == 10) {
                textview.setTextWithClickableWords("Tips : You can Follow Us on Github & can Join our Offical Telegram group & can Subscribe Our YouTube Channel & can Rate this App & can Follow us on Instagram", clickableWords);
            } else if (which == 11) {
                textview.setTextWithClickableWords("We are Glad You are Using our Services You Can Visit Our Profile.", clickableWords);
            }
        }catch (Exception e){
        }
    }

    /**
     * runhandler1 and runhandler2 each post the other after 2000 ms, so a new random tip appears
     * every two seconds. For example, six seconds after start three more tips have been shown. The
     * same tip can be drawn twice in a row. The chain stops when the view is destroyed.
     */
    public void runhandler1(){
            // Handler() binds to the Looper of the thread that made this fragment, the main
            // thread, so the chain may touch views.
            tipsHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SetTips(random.nextInt(tipCount));
                    runhandler2();
                }
            }, 2000);
    }
    /**
     * Mirror of runhandler1. Together the two methods keep exactly one runnable pending at a time.
     */
    public void runhandler2(){
            tipsHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    SetTips(random.nextInt(tipCount));
                    runhandler1();
                }
            }, 2000);

    }
    /**
     * Builds a span that opens a dialog explaining a word. The text is built from message and the
     * same clickableWords list used by the tips.
     */
    public ClickableSpan clickableSpandlg(String message){
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The dialog is built on each tap from the fragment's current context. It has no
                // buttons, so it is dismissed by tapping outside it or pressing Back.
                MaterialAlertDialogBuilder dlg=new MaterialAlertDialogBuilder(getContext());
                dlg.setMessage(WidUnit.addClickablePart(message,clickableWords));
                dlg.show();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The superclass applies the link colour and underline. The next line sets
                // underline again explicitly.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }
    /**
     * Wraps a prebuilt intent. The same Intent object is started on every tap of that word.
     */
    public ClickableSpan clickableSpan(Intent intents){
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Uses the fragment's startActivity, so the tap must happen while the fragment is
                // attached.
                startActivity(intents);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
    }
}
