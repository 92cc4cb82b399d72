/*
 * Shows a report-and-block dialog and, on a valid submit, writes a block record to Firestore, then
 * switches the dialog to a thank-you state after a fixed delay. Two showDialog overloads build the
 * same dialog; one stores an Activity and reports errors through showSnackBar, the other stores a
 * Context and uses showSnackBarWithContext. Each call overwrites the shared fields (user IDs,
 * Firestore instance and the activity or context), and the listeners read them later, when the
 * user acts. Submission is checked in order: a reason must be chosen, then the text box must be
 * non-empty, and only then does the write start.
 */
package com.veldelix.CustomDialogues;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.veldelix.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public class ReportBlockDialogue
{

    /**
     * Assigned on every showDialog call, so the submit listeners read the instance fetched by the
     * most recent call.
     */
    private FirebaseFirestore firebaseFirestore;
    /**
     * Set only by the Context overload and read only by showSnackBarWithContext and its submit
     * listener.
     */
    Context context;
    /**
     * Set only by the Activity overload and read by showSnackBar, so that helper depends on the
     * Activity overload having run first.
     */
    Activity activity;
    /**
     * Each showDialog call replaces this starting value. The submit handlers compare against the
     * same fixed ID to decide whether the write is skipped.
     */
    String currentUser = "eiHtYg66fYXw1V9BKrs2lnFIgT63";
    String blockUser;

    /**
     * Builds the dialog, binds its views, wires the reason, close and submit listeners, then shows
     * it. Nothing is written until submit passes both checks.
     */
    public void showDialog(Activity activity, String currentUser, String blockUser)
    {


        this.activity = activity;
        this.currentUser = currentUser;
        this.blockUser = blockUser;
        firebaseFirestore = FirebaseFirestore.getInstance();


        final Dialog myDialogue = new Dialog(this.activity);
        myDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancel turned off, back presses and outside touches do not close the dialog, so the
        // close text is the only way out.
        myDialogue.setCancelable(false);
        myDialogue.setContentView(R.layout.report_block_remove);
        // The window's default background is replaced with transparent so only the layout's own
        // drawn shape is visible.
        myDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



        // A one-element array lets the lambda below store the checked button, because a lambda
        // cannot reassign a local variable.
        final RadioButton[] reasonRadioButton = new RadioButton[1];
        RadioGroup reasonRadioGroup = myDialogue.findViewById(R.id.reasonsGroup);
        EditText inputReason = myDialogue.findViewById(R.id.inputReason);
        Button submitButton = myDialogue.findViewById(R.id.submit);
        TextView warning = myDialogue.findViewById(R.id.chooseAction);
        TextView close = myDialogue.findViewById(R.id.closeDialogue);
        TextView heading = myDialogue.findViewById(R.id.dialogueHeading);
        LinearLayout chooseOption = myDialogue.findViewById(R.id.chooseOption);
        ConstraintLayout writeReason = myDialogue.findViewById(R.id.writeReason);
        ProgressBar reportProgress = myDialogue.findViewById(R.id.reportProgress);



        // Choosing a reason copies that button's label into the text box, so the empty-text check
        // on submit passes after any choice unless the user clears the box.
        reasonRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
        {
            // find the radioButton by returned id
            reasonRadioButton[0] = myDialogue.findViewById(checkedId);
            String reason = reasonRadioButton[0].getText().toString();

            inputReason.setText(reason);
        });

        close.setOnClickListener(v ->
        {
            if(myDialogue.isShowing())
                myDialogue.dismiss();
        });

        submitButton.setOnClickListener(v ->
        {
            // RadioGroup returns -1 when nothing is checked. The warning goes both to a snackbar
            // and to the dialog's own text, which turns red.
            if(reasonRadioGroup.getCheckedRadioButtonId() == -1)
            {
                showSnackBar(activity.getString(R.string.select_a_reason));
                warning.setText(R.string.select_a_reason);
                warning.setTextColor(activity.getResources().getColor(R.color.colorRed));
            }

            else if(inputReason.getText().toString().isEmpty())
            {
                showSnackBar(activity.getString(R.string.write_comments));
                warning.setText(R.string.write_comments);
                warning.setTextColor(activity.getResources().getColor(R.color.colorRed));
            }

            else
            {
                // The progress bar is hidden again only on a failed write. On success it stays
                // visible while the views around it change.
                reportProgress.setVisibility(View.VISIBLE);
                // Set when the block write fails, so the thank-you state does not claim it worked.
                final boolean[] blockFailed = new boolean[1];

                // When currentUser matches the fixed ID (case ignored), no write is made, but the
                // thank-you state still appears after the delay.
                if(!currentUser.equalsIgnoreCase("eiHtYg66fYXw1V9BKrs2lnFIgT63"))
                {
                    // The document path is users/{currentUser}/blocked/{blockUser} with one field,
                    // "blocked", holding the blocked ID. Because set replaces the document,
                    // blocking the same pair twice still leaves a single document.
                    Map<String,Object> blockedUser = new HashMap<>();
                    blockedUser.put("blocked",blockUser);
                    firebaseFirestore
                            .collection("users")
                            .document(currentUser)
                            .collection("blocked")
                            .document(blockUser)
                            .set(blockedUser)
                            .addOnCompleteListener(task -> {
                                // Only failure is handled here. On success nothing runs, and the
                                // delayed runnable alone moves the dialog to the thank-you state.
                                if (!task.isSuccessful()) {
                                    blockFailed[0] = true;
                                    reportProgress.setVisibility(View.GONE);
                                    showSnackBar(activity.getString(R.string.block_failed));
                                }
                            });

                }

                // The thank-you state appears after a fixed 2000 ms unless the write has failed by
                // then. The handler is created on the click thread, which is the main thread, so the
                // views are touched there.
                new android.os.Handler().postDelayed(
                        () ->
                        {
                            if (blockFailed[0])
                                return;
                            heading.setText(R.string.thanks_for_feedback);
                            warning.setText(R.string.we_will_investigate);
                            chooseOption.setVisibility(View.GONE);
                            writeReason.setVisibility(View.GONE);
                        }

                        , 2000);
            }
        });


        myDialogue.show();
    }

    /**
     * Follows the same flow as the Activity overload but keeps a Context instead. Its error
     * snackbars cast that Context to Activity, so callers must pass an Activity.
     */
    public void showDialog(Context context,String currentUser, String blockUser)
    {


        this.context = context;
        this.currentUser = currentUser;
        this.blockUser = blockUser;
        firebaseFirestore = FirebaseFirestore.getInstance();


        final Dialog myDialogue = new Dialog(this.context);
        myDialogue.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialogue.setCancelable(false);
        myDialogue.setContentView(R.layout.report_block_remove);
        myDialogue.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));



        final RadioButton[] reasonRadioButton = new RadioButton[1];
        RadioGroup reasonRadioGroup = myDialogue.findViewById(R.id.reasonsGroup);
        EditText inputReason = myDialogue.findViewById(R.id.inputReason);
        Button submitButton = myDialogue.findViewById(R.id.submit);
        TextView warning = myDialogue.findViewById(R.id.chooseAction);
        TextView close = myDialogue.findViewById(R.id.closeDialogue);
        TextView heading = myDialogue.findViewById(R.id.dialogueHeading);
        LinearLayout chooseOption = myDialogue.findViewById(R.id.chooseOption);
        ConstraintLayout writeReason = myDialogue.findViewById(R.id.writeReason);
        ProgressBar reportProgress = myDialogue.findViewById(R.id.reportProgress);



        reasonRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
        {
            // find the radioButton by returned id
            reasonRadioButton[0] = myDialogue.findViewById(checkedId);
            String reason = reasonRadioButton[0].getText().toString();

            inputReason.setText(reason);
        });

        close.setOnClickListener(v ->
        {
            if(myDialogue.isShowing())
                myDialogue.dismiss();
        });

        submitButton.setOnClickListener(v ->
        {
            if(reasonRadioGroup.getCheckedRadioButtonId() == -1)
            {
                showSnackBarWithContext(this.context.getString(R.string.select_a_reason));
                warning.setText(R.string.select_a_reason);
                warning.setTextColor(this.context.getResources().getColor(R.color.colorRed));
            }

            else if(inputReason.getText().toString().isEmpty())
            {
                showSnackBarWithContext(this.context.getString(R.string.write_comments));
                warning.setText(R.string.write_comments);
                warning.setTextColor(this.context.getResources().getColor(R.color.colorRed));
            }

            else
            {
                reportProgress.setVisibility(View.VISIBLE);
                // Set when the block write fails, so the thank-you state does not claim it worked.
                final boolean[] blockFailed = new boolean[1];

                if(!currentUser.equalsIgnoreCase("eiHtYg66fYXw1V9BKrs2lnFIgT63"))
                {
                    Map<String,Object> blockedUser = new HashMap<>();
                    blockedUser.put("blocked",blockUser);
                    firebaseFirestore
                            .collection("users")
                            .document(currentUser)
                            .collection("blocked")
                            .document(blockUser)
                            .set(blockedUser)
                            .addOnCompleteListener(task -> {
                                if (!task.isSuccessful()) {
                                    blockFailed[0] = true;
                                    reportProgress.setVisibility(View.GONE);
                                    showSnackBarWithContext(this.context.getString(R.string.block_failed));
                                }
                            });

                }

                // The same 2000 ms rule applies: the thank-you state appears unless the write has
                // already reported failure.
                new android.os.Handler().postDelayed(
                        () ->
                        {
                            if (blockFailed[0])
                                return;
                            heading.setText(R.string.thanks_for_feedback);
                            warning.setText(R.string.we_will_investigate);
                            chooseOption.setVisibility(View.GONE);
                            writeReason.setVisibility(View.GONE);
                        }

                        , 2000);
            }
        });


        myDialogue.show();
    }

    /**
     * Anchors a long red snackbar with white text on the activity's content view. It reads the
     * activity field, so it relies on the Activity overload having set it.
     */
    private void showSnackBar(String text)
    {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);

        snackbar.setBackgroundTint(ContextCompat.getColor(activity, R.color.colorRed));

        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        snackbar.show();
    }

    /**
     * Does the same as showSnackBar but reaches the content view and colors through the context
     * field cast to Activity.
     */
    private void showSnackBarWithContext(String text)
    {
        Snackbar snackbar = Snackbar.make(((Activity)context).findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);

        snackbar.setBackgroundTint(ContextCompat.getColor(((Activity)context), R.color.colorRed));

        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(((Activity)context), R.color.white));
        snackbar.show();
    }
}
