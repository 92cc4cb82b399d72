/*
 * Validates the four signup fields, then runs two asynchronous Firebase calls one after the other.
 * The first creates the email/password account; on success, the second writes a ProfileClass for
 * the new uid to users/{uid}. The progress dialog is shown before the first call, and every
 * completion path dismisses it. RegisterGender opens only after the document is stored.
 */
package com.veldelix.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veldelix.Models.ProfileClass;
import com.veldelix.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Creates the account and its users/{uid} document, then starts the registration steps with
 * RegisterGender, which update that document.
 */
public class SignupActivity extends AppCompatActivity
{

    private FirebaseAuth firebaseAuth;
    private FirebaseFirestore firebaseFirestore;

    EditText name, age, email, password;
    Button signupNow;

    /**
     * Created once in onCreate and reused for each attempt. Because it cannot be cancelled, the
     * user cannot interact with the form while a Firebase call is pending.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        statusBarChange();

        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait while your account is being created!");
        dialog.setCancelable(false);

        firebaseAuth = FirebaseAuth.getInstance();
        firebaseFirestore = FirebaseFirestore.getInstance();

        name = findViewById(R.id.userName);
        age = findViewById(R.id.userAge);
        email = findViewById(R.id.userEmail);
        password = findViewById(R.id.userPassword);
        signupNow = findViewById(R.id.signupNow);
        signupNow.setOnClickListener(view -> performSignup());
    }

    /**
     * The same checks as LoginActivity.performLogin, in the same order: non-empty fields, then
     * email format, then password length. Only the first failing check is reported.
     */
    private void performSignup()
    {
        // Every value is trimmed before the check, so a field holding only spaces counts as empty.
        if (name.getText().toString().trim().isEmpty() || age.getText().toString().trim().isEmpty()
                || email.getText().toString().trim().isEmpty() || password.getText().toString().trim().isEmpty())
        {
            showSnackBar("All fields are necessary!");
        }
        else if (!Patterns.EMAIL_ADDRESS.matcher(email.getText().toString().trim()).matches())
        {
            email.setError("Email is invalid!.");
            showSnackBar("Email is invalid!.");
        }
        else if (password.getText().toString().length() <= 5)
        {
            password.setError("Password must be at least 6 characters long.");
            showSnackBar("Password must be at least 6 characters long.");
        }
        else
        {
            dialog.show();
            // The email and password are sent trimmed. The listeners are registered with this
            // activity, so the Tasks API drops them if the activity stops before the task
            // completes.
            firebaseAuth.createUserWithEmailAndPassword(email.getText().toString().trim(), password.getText().toString().trim())
                    .addOnCompleteListener(SignupActivity.this, task ->
                    {
                        // Every failure of account creation shows the same message. The dialog is
                        // dismissed first so the form is usable again.
                        if (!task.isSuccessful())
                        {
                            dialog.dismiss();
                            showSnackBar("Sign up failed!\nThis email may already be registered.");
                            return;
                        }
                        // A successful createUserWithEmailAndPassword signs the new account in, so
                        // the current user's uid is that account's and becomes the document id in
                        // users.
                        String userId = firebaseAuth.getCurrentUser().getUid();
                        // "Nil" marks a profile without a picture; gender and marital status are
                        // set by the registration steps that follow.
                        ProfileClass profile = new ProfileClass(userId, name.getText().toString().trim(), null,
                                Integer.parseInt(age.getText().toString().trim()), "Nil", null, 0, null);
                        // set() writes the whole document, replacing any existing document with
                        // the same id.
                        firebaseFirestore.collection("users").document(userId).set(profile)
                                .addOnCompleteListener(SignupActivity.this, saved ->
                                {
                                    dialog.dismiss();
                                    if (saved.isSuccessful())
                                    {
                                        Intent goIntent = new Intent(SignupActivity.this, RegisterGender.class);
                                        // NEW_TASK together with CLEAR_TASK removes every earlier
                                        // activity in the task, so Back from RegisterGender cannot
                                        // return to signup or login.
                                        goIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(goIntent);
                                        finish();
                                    }
                                    else
                                    {
                                        // The account already exists at this point; only the
                                        // profile write failed.
                                        showSnackBar("Sign up failed!\nPlease try again.");
                                    }
                                });
                    });
        }
    }

    private void statusBarChange()
    {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black_90));
    }

    /**
     * Shows the message on the activity's content root for LENGTH_LONG, with a tinted background
     * and white text. snackbar_text is the Material library's id for the text view inside a
     * Snackbar.
     */
    private void showSnackBar(String message)
    {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        snackbar.setBackgroundTint(getResources().getColor(R.color.flat_yellow_1_transparent));
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }
}
